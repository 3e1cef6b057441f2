/*
 * Shows the chosen ClsFilter items as rows, each with a close icon. Binding only sets the name.
 * The close icon passes its position and ClsFilter to the listener's onItemClick, and the adapter
 * changes no data on that tap, so any change to the list and its notify call come from the
 * listener. A tap elsewhere on the row does nothing.
 */
package com.app.autocad.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.autocad.R;
import com.app.autocad.customui.TextViewRegular;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.modal.ClsFilter;

import java.util.List;

public class FilterSelectionAdapter extends RecyclerView.Adapter<FilterSelectionAdapter.Holder>{

    /**
     * Package-private and held by reference; setFilters replaces it without a notify call.
     */
    List<ClsFilter> filters;

    private OnRecyclerItemClick onItemClick;

    public List<ClsFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<ClsFilter> filters) {
        this.filters = filters;
    }

    public OnRecyclerItemClick getOnItemClick() {
        return onItemClick;
    }

    /**
     * The listener may be null; close taps are ignored until one is set.
     */
    public void setOnItemClick(OnRecyclerItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public FilterSelectionAdapter(List<ClsFilter> filters) {
        this.filters = filters;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter_selection, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the name is bound; the close icon needs no per-row state because its listener reads
        // the position at click time.
        ClsFilter clsFilter = filters.get(position);
        holder.txtTitle.setText(clsFilter.getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (filters == null) return 0;
        return filters.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextViewRegular txtTitle;
        @BindView(R.id.imgClose)
        ImageView imageView;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row being removed or laid out again has no position; its tap is ignored.
                    if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onItemClick.onItemClick(getAdapterPosition(),filters.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
