/*
 * Lists sub-category filters as rows with a name and a radio button, acting as a single-choice
 * list that may also have nothing chosen. The selected flag is kept on each SubCategory in the
 * list the constructor receives. Taps therefore change the caller's objects, and getSubcategory
 * reads the choice back from those flags.
 */
package com.app.autocad.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewRegular;
import com.app.autocad.modal.filter.SubCategory;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.Holder> {
    /**
     * Held by reference rather than copied, so selection changes show up in the caller's list;
     * null shows no rows.
     */
    List<SubCategory> filters;

    public SubCategoryAdapter(List<SubCategory> filters) {
        this.filters = filters;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subcategory, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SubCategory clsFilterCategory = filters.get(position);
        holder.txtTitle.setText(clsFilterCategory.getName());
        // The radio takes its state from the model flag on every bind, so a recycled row never
        // keeps the check state of the row it showed before.
        holder.radio.setChecked(clsFilterCategory.isSelected());
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextViewRegular txtTitle;
        @BindView(R.id.radio)
        RadioButton radio;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips this row's flag and clears every other flag, leaving at most one
                    // entry selected. Example: with rows 0 to 2 and row 1 selected, tapping row 1
                    // clears all three, while tapping row 2 leaves only row 2 selected.
                    for (int i = 0; i < filters.size(); i++) {
                        if (i == Holder.this.getAdapterPosition()) {
                            filters.get(i).setSelected(!filters.get(i).isSelected());
                        } else {
                            filters.get(i).setSelected(false);
                        }
                    }
                    // Rebinds every row because the flags of up to two rows may have changed.
                    notifyDataSetChanged();
                }
            });

            // The radio button takes its own clicks instead of passing them to the row, so it
            // repeats the same toggle; otherwise tapping the radio would leave the model flags
            // unchanged.
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < filters.size(); i++) {
                        if (i == Holder.this.getAdapterPosition()) {
                            filters.get(i).setSelected(!filters.get(i).isSelected());
                        } else {
                            filters.get(i).setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }


    public SubCategory getSubcategory(){
        if(filters==null){
            return null;
        }

        // Returns the first selected entry in list order, or null when none is selected; after a
        // tap, at most one entry is selected.
        for(int i =0;i<filters.size();i++){
            if(filters.get(i).isSelected()){
                return filters.get(i);
            }
        }

        return null;
    }
}
