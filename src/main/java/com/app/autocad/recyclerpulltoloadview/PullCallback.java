/*
 * Callbacks that PullToLoadView uses to query loading state and to report refresh, load-more and
 * scroll-direction events.
 */
package com.app.autocad.recyclerpulltoloadview;

import android.support.v7.widget.RecyclerView;

public interface PullCallback {
    public void onLoadMore();
    public boolean isLoading();
    public boolean hasLoadedAllItems();
    public void onRefresh();
    public void onScrollStateChanged(RecyclerView view, int i);
}
