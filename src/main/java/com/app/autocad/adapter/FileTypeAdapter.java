/*
 * Lists ClsFileType items as rows with a radio button, keeping the choice in the items' own
 * selected flags. A tap on the row or on its radio runs the same loop: the tapped item's flag
 * flips and every other flag is cleared, so after any tap at most one item is selected.
 * notifyDataSetChanged then rebinds all rows so each radio shows its item's flag, and getFileType
 * reads the choice back as the first selected item, or null.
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
import com.app.autocad.modal.ClsFileType;

import java.util.ArrayList;
import java.util.List;

public class FileTypeAdapter extends RecyclerView.Adapter<FileTypeAdapter.Holder> {

    List<ClsFileType> filters;

    public FileTypeAdapter(List<ClsFileType> filters) {
        this.filters = filters;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_file_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClsFileType clsFileType = filters.get(position);
        holder.txtTitle.setText(clsFileType.getName());
        // The radio is set from the model on every bind, so its own change on tap is overridden by
        // the rebind that follows.
        holder.radio.setChecked(clsFileType.isSelected());
    }

    @Override
    public int getItemCount() {
        if (filters == null) return 0;
        return filters.size();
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
                public void onClick(View view) {
                    // Example with three items and item 1 selected: tapping item 1 leaves none
                    // selected; tapping item 2 selects only item 2. If the position is
                    // NO_POSITION, no index matches and all flags are cleared.
                    for (int i = 0; i < filters.size(); i++) {
                        if (i == getAdapterPosition()) {
                            filters.get(i).setSelected(!filters.get(i).isSelected());
                        } else {
                            filters.get(i).setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // The radio handles its own clicks and does not pass them to the row, so it gets the
            // same listener.
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < filters.size(); i++) {
                        if (i == getAdapterPosition()) {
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

    /**
     * Swaps the list without notifying the RecyclerView.
     */
    public void setList(ArrayList<ClsFileType> list) {
        filters = list;
    }

    public ClsFileType getFileType() {
        if (filters == null) return null;
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).isSelected()) {
                return filters.get(i);
            }
        }
        return null;
    }
}
