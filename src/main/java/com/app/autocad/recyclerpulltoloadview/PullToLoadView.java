/*
 * A RelativeLayout that inflates a swipe-refresh wrapper around a RecyclerView plus a progress
 * bar, and turns gestures into PullCallback events. Pulling to refresh calls onRefresh. While
 * scrolling, the view compares first visible positions to find the direction. When moving toward
 * later items near the end of the list, it shows the progress bar and calls onLoadMore, unless the
 * callback reports a load in progress or that everything is loaded. The host calls
 * setPullCallback, and after each load it calls setComplete to hide both indicators.
 */
package com.app.autocad.recyclerpulltoloadview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;

public class PullToLoadView extends RelativeLayout {

    /**
     * Null marks the start of a new gesture for the next onScrolled call; it is reset on every
     * scroll-state change.
     */
    protected ScrollDirection mCurScrollingDirection;
    private RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * First visible adapter position from the previous onScrolled call, compared with the current
     * one to decide direction.
     */
    protected int mPrevFirstVisibleItem = 0;
    /**
     * dy of the first onScrolled after a state change. Later dy values that differ from it by 2 or
     * more trigger onScrollStateChanged callbacks.
     */
    protected int mPreviousScrolling;
    protected int scrollDirection;
    /**
     * How close to the end, in items, the progress bar appears; changed with setLoadMoreOffset.
     */
    private int mLoadMoreOffset = 1;
    /**
     * Items from the end at which onLoadMore fires; it is larger than mLoadMoreOffset, so a
     * request starts before the bar shows.
     */
    private int mLoadMoreSecondOffset = 5;
    /**
     * Gates only the progress bar and onLoadMore; direction tracking and onScrollStateChanged
     * callbacks run either way.
     */
    private boolean mIsLoadMoreEnabled = true;
    private SmoothProgressBar mProgressBar;
    private PullCallback mPullCallback;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * While true, onScrolled returns at once, so neither direction tracking, scroll callbacks nor
     * load-more run.
     */
    private boolean isDisableLoadMore = false;


    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children to this view, which lets the
        // findViewById calls below find them.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.loadview, this, true);

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        mRecyclerView = findViewById(R.id.recyclerView);
        mProgressBar = findViewById(R.id.progressBar);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onScrolled reads positions through this helper without a null check, so it has to exist
        // before the first scroll event arrives.
        mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(mRecyclerView);
    }

    private void init() {


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPullCallback != null) {
                    mPullCallback.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change (dragging, settling, idle) ends the gesture, so the next
                // onScrolled records fresh baselines.
                mCurScrollingDirection = null;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isDisableLoadMore)
                    return;

                if (mPullCallback == null) return;
                // The first event of a gesture only records baselines and sets direction to SAME,
                // so no load-more check fires on it.
                if (mCurScrollingDirection == null) {
                    mCurScrollingDirection = ScrollDirection.SAME;
                    mPreviousScrolling = dy;
                    mPrevFirstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                    scrollDirection = mPrevFirstVisibleItem;
                } else {
                    final int currentFirstVisibleItem =
                            mRecyclerViewHelper.findFirstVisibleItemPosition();

                    // Example: baseline dy 10 and now dy 12 differ by 2, so the callback fires;
                    // positive dy sends SCROLL_UP, and zero or negative dy sends SCROLL_DOWN.
                    if (Math.abs(mPreviousScrolling - dy) >= 2) {
                        if (dy > 0) {
                            mPullCallback.onScrollStateChanged(recyclerView, Constants.SCROLL_UP);
                        } else {
                            mPullCallback.onScrollStateChanged(recyclerView, Constants.SCROLL_DOWN);
                        }
                    }


                    // Direction comes from the first visible position, not from dy: going from
                    // position 4 to 6 is UP, 6 to 4 is DOWN, and no change is SAME.
                    if (currentFirstVisibleItem > mPrevFirstVisibleItem) {
                        scrollDirection = Constants.SCROLL_UP;
                        mCurScrollingDirection = ScrollDirection.UP;
                    } else if (currentFirstVisibleItem < mPrevFirstVisibleItem) {
                        scrollDirection = Constants.SCROLL_DOWN;
                        mCurScrollingDirection = ScrollDirection.DOWN;
                    } else {
                        mCurScrollingDirection = ScrollDirection.SAME;
                    }
                    mPrevFirstVisibleItem = currentFirstVisibleItem;

                }

                if (mIsLoadMoreEnabled) {
                    if (mCurScrollingDirection == ScrollDirection.UP) {

                        int visibleItemCount = mRecyclerViewHelper.getItemCount();
                        int firstItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                        // Spread between the last and first visible positions. Example: helper
                        // count 20, first 14, last 19 gives 5. Then 14+5-1 = 18 meets 20-1-1 = 18
                        // for the bar and 20-1-5 = 14 for loading.
                        int visibleThreshold = Math.abs(mRecyclerViewHelper.findLastVisibleItemPosition() - firstItem);

                        // show the progress bar when close to the last item, load more a bit earlier
                        if ((firstItem + visibleThreshold) - 1 >= (visibleItemCount - 1) - mLoadMoreOffset) {
                            // Keeps the bar hidden while the adapter is empty.
                            if (mRecyclerView.getAdapter().getItemCount() > 0) {
                                mProgressBar.setVisibility(View.VISIBLE);
                            }
                        }
                        // Without the isLoading and hasLoadedAllItems checks, every further scroll
                        // event near the end would call onLoadMore again.
                        if (!mPullCallback.isLoading() && !mPullCallback.hasLoadedAllItems() && (firstItem + visibleThreshold) - 1 >= (visibleItemCount - 1) - mLoadMoreSecondOffset) {
                            if (mRecyclerView.getAdapter().getItemCount() > 0 && mPullCallback != null) {
                                mPullCallback.onLoadMore();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides both indicators and stops all scroll handling until enableLoadMore is called;
     * enableLoadMore only clears the flag.
     */
    public void disableLoadMore() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        isDisableLoadMore = true;
    }

    public void enableLoadMore() {
        isDisableLoadMore = false;
    }

    /**
     * Call after each refresh or load finishes; the load-more flags stay as they are.
     */
    public void setComplete() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Does nothing without a callback. setRefreshing is posted to run on a later message loop
     * turn, while onRefresh runs immediately, so loading may start before the spinner shows.
     */
    public void initLoad() {
        if (mPullCallback != null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
            mPullCallback.onRefresh();
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setPullCallback(PullCallback mPullCallback) {
        this.mPullCallback = mPullCallback;
    }

    /**
     * Changes only when the progress bar shows; the onLoadMore offset stays at 5.
     */
    public void setLoadMoreOffset(int loadMoreOffset) {
        mLoadMoreOffset = loadMoreOffset;
    }

    /**
     * false skips the progress bar and onLoadMore, but onScrollStateChanged callbacks still fire.
     */
    public void isLoadMoreEnabled(boolean isLoadMoreEnabled) {
        mIsLoadMoreEnabled = isLoadMoreEnabled;
    }


    private void checkScrollDirection() {
    }
}
