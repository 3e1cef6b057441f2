/*
 * Shows Category names in a RecyclerView and marks with a red check the one whose name matches,
 * ignoring case, the string Utility.getStringValue returns for Constants.CATEGORY. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder. A tap on a row reports its
 * position to the OnRecyclerItemClick listener, which may be set or replaced at any time because
 * it is read when the tap happens. The list is held by reference, and setFilters swaps it without
 * notifying the RecyclerView.
 */
package com.app.autocad.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.customui.TextViewRegular;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.modal.filter.Category;
import com.app.autocad.utility.Utility;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    private List<Category> filters;

    private OnRecyclerItemClick onRecyclerItemClick;

    public CategoryAdapter(List<Category> filters) {
        this.filters = filters;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category,parent,false);
        return new Holder(view);
    }

    public OnRecyclerItemClick getOnRecyclerItemClick() {
        return onRecyclerItemClick;
    }

    public void setOnRecyclerItemClick(OnRecyclerItemClick onRecyclerItemClick) {
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    public List<Category> getFilters() {
        return filters;
    }

    public void setFilters(List<Category> filters) {
        this.filters = filters;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Category category = filters.get(position);
        holder.txtTitle.setText(category.getName());
        // The value is looked up again for every row bound, so a change to it shows as rows are
        // rebound.
        if (category.getName().equalsIgnoreCase(Utility.getStringValue(Constants.CATEGORY))){
            holder.imgDone.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE hides the check but keeps its space in the layout; the else branch is
            // needed because a recycled holder would otherwise keep the check shown for an earlier
            // row.
            holder.imgDone.setVisibility(View.INVISIBLE);
        }
        // Tints are applied on every bind: grey for the arrow, red for the check.
        Utility.giveTintEffect(holder.imgNext,ContextCompat.getColor(holder.imgNext.getContext(),R.color.arrow_grey));
        Utility.giveTintEffect(holder.imgDone,ContextCompat.getColor(holder.imgNext.getContext(),R.color.red));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if (filters == null) return 0;
        return filters.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextViewRegular txtTitle;
        @BindView(R.id.imgNext)
        ImageView imgNext;
        @BindView(R.id.imgDone)
        ImageView imgDone;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder. getAdapterPosition is read at click time,
            // so it reflects the row currently bound; a row laid out again has none, and its tap
            // is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onRecyclerItemClick.onItemClick(getAdapterPosition(),true);
                    }
                }
            });
        }
    }

}
