/*
 * Wraps one RecyclerView and forwards its item count and first and last visible positions to
 * whatever layout manager the list holds; instances come only from createHelper.
 */
package com.app.autocad.recyclerpulltoloadview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reads item positions from a RecyclerView's LinearLayoutManager (or GridLayoutManager).
 */
public class RecyclerViewPositionHelper {

    private final RecyclerView recyclerView;

    private RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        return new RecyclerViewPositionHelper(recyclerView);
    }

    /**
     * Cast anew on each call, so a swapped manager is followed; GridLayoutManager extends
     * LinearLayoutManager and passes, while any other manager throws ClassCastException.
     */
    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public int getItemCount() {
        return layoutManager().getItemCount();
    }

    /**
     * Returns RecyclerView.NO_POSITION, -1, when no item is laid out.
     */
    public int findFirstVisibleItemPosition() {
        return layoutManager().findFirstVisibleItemPosition();
    }

    public int findLastVisibleItemPosition() {
        return layoutManager().findLastVisibleItemPosition();
    }
}
