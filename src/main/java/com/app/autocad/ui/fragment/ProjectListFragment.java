/*
 * Shows a paged, pull-to-refresh list of projects fetched with Retrofit, and lets each row be
 * opened, liked, downloaded or emailed. onRefresh, onLoadMore, onResume and the search and filter
 * callbacks set page and isLoading and then call getProjects. getProjects builds its request in
 * getMap from page, search, flag and the category and file-type values stored by the filter
 * screens. Its callback replaces the list on page 0 and appends to it otherwise. On an empty or
 * failed answer it steps page back, so the next load asks for the same page again. A like is
 * applied to the row first and only then sent to the server.
 */
package com.app.autocad.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.adapter.ProjectAdapter;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.interfaces.OnSearchProduct;
import com.app.autocad.modal.ClsCommonResponse;
import com.app.autocad.modal.project.ClsProjectsResponse;
import com.app.autocad.modal.project.Product;
import com.app.autocad.network.RetrofitInterface;
import com.app.autocad.recyclerpulltoloadview.PullCallback;
import com.app.autocad.recyclerpulltoloadview.PullToLoadView;
import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectListFragment extends BaseFragment implements PullCallback, OnRecyclerItemClick, OnSearchProduct {

    Unbinder unbinder;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    /**
     * Zero-based page number sent as page_no. It can drop to -1 after a page-0 load comes back
     * empty or fails, and getMap clamps it back to 0 before the next request.
     */
    int page = 0;
    ProjectAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Raw list handed to the adapter, created on the first non-empty answer. Page 0 clears it and
     * later pages append to it, so the adapter always shows everything loaded so far.
     */
    ArrayList projects;
    /**
     * Set before each request and cleared by its callback. onLoadMore and onRefresh return early
     * while it is true, and the pull view reads it through isLoading().
     */
    boolean isLoading;
    /**
     * The list request in flight. A newer one cancels it, so a late answer cannot land on the page
     * or the query that replaced it.
     */
    Call<ClsProjectsResponse> projectsCall;

    /**
     * Taken from the newInstance argument and sent as return_type whenever it is not empty.
     */
    String flag;
    /**
     * Current keyword, null until the first search and "" after onClearSearch. It is always put in
     * the request map, even when null.
     */
    String search;

    public static ProjectListFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", param);
        ProjectListFragment fragment = new ProjectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString("flag");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationDrawerActivity) getActivity()).setOnSearchProduct(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_list, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        recyclerView = pullToLoadView.getRecyclerView();
        pullToLoadView.setPullCallback(this);
        // The spinner is shown at once, but the first load is started by onResume, not by init.
        pullToLoadView.mSwipeRefreshLayout.setRefreshing(true);


    }

    /**
     * The first call creates the adapter and attaches it. Later calls hand it the same list and
     * refresh every row.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new ProjectAdapter(projects);
            adapter.setOnRecyclerItemClick(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(projects);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Page is raised before the request. getProjects or its callback steps it back when
        // nothing is added.
        page++;
        getProjects();

    }

    @Override
    public void onRefresh() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // A refresh always restarts at page 0, so the response replaces the list instead of
        // appending to it.
        page = 0;
        getProjects();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Always false, so the pull view never stops asking for more. The end of the data shows
        // only as the "no more" toast and the page rollback.
        return false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onItemClick(int position, Object object) {
        Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
        // The container activity is told which fragment to show by simple class name, and gets the
        // tapped Product as param1.
        intent.putExtra("param", ProjectDetailFragment.class.getSimpleName());
        intent.putExtra("param1", (Product) object);

        startActivity(intent);
    }

    @Override
    public void onLikeProject(int position, Object object) {
        Product product = (Product) object;

        if (product.getProjectLike()) {
            // Unliking lowers the count but never below zero. A liked row showing 0 stays 0; an
            // unliked row with 3 goes to 4.
            product.setLikeCount(product.getLikeCount() == 0 ? 0 : product.getLikeCount() - 1);
        } else {
            product.setLikeCount(product.getLikeCount() + 1);
        }
        // The state flips after the count changes, and before likeProject runs. getLikeMap
        // therefore reads the new state and sends "like" right after a row becomes liked.
        product.setProjectLike(!product.getProjectLike());
        adapter.notifyDataSetChanged();

        likeProject(product);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page zero every time the fragment comes back, so filter values stored by another
        // screen take effect. This bypasses the isLoading check, and getProjects cancels a request
        // still running.
        isLoading = true;
        page = 0;
        getProjects();
    }

    @Override
    public void onDownloadProject(int position, Object object) {
        Utility.downloadFileDirectly(getActivity(), (Product) object, adapter, null);
    }

    @Override
    public void onSentEmail(int position, Object object) {
        Utility.downloadFileByEmail(getActivity(), (Product) object, adapter, null);
    }

    private void getProjects() {
        if (!Utility.isInternetConnectionAvailable(getContext())) {
            // undo the page step taken by the caller
            page--;
            isLoading = false;
            pullToLoadView.setComplete();
            Utility.openAlertDialog(getActivity(), R.string.alert_internet_connection_not_available);
            return;
        }
        if (projectsCall != null) {
            projectsCall.cancel();
        }
        // getMap reads page and search at this moment, so every caller must set them before
        // calling.
        projectsCall = RetrofitInterface.callToMethod().getListOfProduct(getMap());
        projectsCall.enqueue(new Callback<ClsProjectsResponse>() {
            @Override
            public void onResponse(Call<ClsProjectsResponse> call, Response<ClsProjectsResponse> response) {

                if (isDestory()) return;

                // Cleared before the answer is examined, so a pull is possible again whether or
                // not rows come back.
                isLoading = false;

                pullToLoadView.setComplete();
                ClsProjectsResponse responses = (ClsProjectsResponse) RetrofitInterface.handleResponse(getActivity(), response, null);
                if (responses != null) {
                    if (responses.getData() != null && responses.getData().getProduct() != null && responses.getData().getProduct().size() > 0) {
                        if (projects == null) {
                            projects = new ArrayList();
                        }
                        // On page 0 the old rows are dropped, so a refresh or a new search
                        // replaces the list rather than growing it.
                        if (page == 0) {
                            projects.clear();
                        }
                        projects.addAll(responses.getData().getProduct());
                        setAdapter();
                    } else {
                        // An empty page 0 under a keyword, a category or a file type clears the
                        // shown rows and reports no match. An empty page 0 with no filter and
                        // nothing loaded reports no match without clearing. Any later empty page
                        // reports that no more records exist.
                        if (page <= 0 && !Utility.isValueNull(search)) {
                            clearProject();
                            Toast.makeText(getContext(), R.string.no_metching_record_found, Toast.LENGTH_SHORT).show();
                        } else if (page <= 0 && Utility.getIntValue(Constants.CATEGORY_ID) != -1) {
                            clearProject();
                            Toast.makeText(getContext(), R.string.no_metching_record_found, Toast.LENGTH_SHORT).show();
                        } else if (page <= 0 && !Utility.isValueNull(Utility.getStringValue(Constants.FILE_TYPE))) {
                            clearProject();
                            Toast.makeText(getContext(), R.string.no_metching_record_found, Toast.LENGTH_SHORT).show();
                        } else if (page <= 0 && (projects == null || projects.size() == 0)) {
                            Toast.makeText(getContext(), R.string.no_metching_record_found, Toast.LENGTH_SHORT).show();
                        } else if (search != null && !search.equals("")) {
                            Toast.makeText(getContext(), R.string.no_more_record, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.no_more_record, Toast.LENGTH_SHORT).show();
                        }
                        // An empty page is rolled back, so after page 2 returns nothing, page is 1
                        // again and the next load-more asks for page 2 once more.
                        page--;
                    }
                } else {
                    // handleResponse returned null, so no rows were added and the page step is
                    // undone the same way.
                    page--;
                }
            }

            @Override
            public void onFailure(Call<ClsProjectsResponse> call, Throwable t) {
                // A cancelled request was replaced by a newer one, which reports for itself.
                if (isDestory() || call.isCanceled()) return;

                page--;
                isLoading = false;
                pullToLoadView.setComplete();
                // The swipe spinner is stopped here as well as by setComplete, so a failed pull
                // does not leave it running.
                pullToLoadView.mSwipeRefreshLayout.setRefreshing(false);
                RetrofitInterface.handleFailerError(getActivity(), t);
            }
        });
    }

    private void clearProject() {
        if (projects != null) {
            projects.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Constants.DEVICE_ID, Utility.getUniqueId());
        // Clamps the -1 left by an empty or failed page-0 load. After that, onLoadMore raises page
        // to 0 and the request asks for page_no "0".
        if (page < 0) page = 0;

        map.put("page_no", String.valueOf(page));
        map.put("searchKeyword", search);
        if (!flag.equals("")) {
            map.put("return_type", flag);
        }

        // -1 means no category is chosen. SubCategoryFilterFragment stores -1 when Apply is
        // pressed with nothing selected.
        if (Utility.getIntValue(Constants.CATEGORY_ID) != -1) {
            map.put("category_id", Utility.getIntValue(Constants.CATEGORY_ID));
        }

        if (Utility.getIntValue(Constants.SUB_CATEGORY_ID) != -1) {
            map.put("subcategory_id", Utility.getIntValue(Constants.SUB_CATEGORY_ID));
        }

        if (!Utility.isValueNull(Utility.getStringValue(Constants.FILE_TYPE))) {
            map.put("file_type", Utility.getStringValue(Constants.FILE_TYPE));
        }

        return map;
    }

    private void likeProject(Product product) {
        // When offline, the count and state already changed by onLikeProject stay as they are on
        // screen.
        if (!Utility.isInternetConnectionAvailable(getContext())) {
            Utility.openAlertDialog(getActivity(), R.string.alert_internet_connection_not_available);
            return;
        }
        RetrofitInterface.callToMethod().likeProject(getLikeMap(product)).enqueue(new Callback<ClsCommonResponse>() {
            @Override
            public void onResponse(Call<ClsCommonResponse> call, Response<ClsCommonResponse> response) {

                if (isDestory()) return;

                // The answer is only checked for errors. The list is not changed again whatever
                // the server returns.
                RetrofitInterface.handleResponse(getActivity(), response, null);
            }

            @Override
            public void onFailure(Call<ClsCommonResponse> call, Throwable t) {
                if (isDestory()) return;
                RetrofitInterface.handleFailerError(getActivity(), t);
            }
        });
    }

    private HashMap<String, Object> getLikeMap(Product product) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Constants.DEVICE_ID, Utility.getUniqueId());
        map.put("product_id", product.getId());
        map.put("device_type", Constants.ANDROID);
        // Reads the state after onLikeProject has flipped it, so the flag names the action just
        // taken.
        if (product.getProjectLike()) {
            map.put("flag", "like");
        } else {
            map.put("flag", "unlike");
        }
        return map;
    }

    @Override
    public void onSearchProduct(String search) {
        // A new keyword replaces a load still running: getProjects cancels that request.
        this.search = search;
        pullToLoadView.mSwipeRefreshLayout.setRefreshing(true);
        // Forcing isLoading to false keeps onRefresh from returning early while a previous load
        // still runs.
        isLoading = false;
        onRefresh();
    }

    @Override
    public void onClearSearch() {
        // Stored as "" rather than null, and sent that way as searchKeyword on the refresh that
        // follows.
        search = "";
        pullToLoadView.mSwipeRefreshLayout.setRefreshing(true);
        isLoading = false;
        onRefresh();
    }

    @Override
    public void onFilterChange() {
        // The new category and file type are read by getMap from stored values, so only a page-0
        // reload is needed here.
        pullToLoadView.mSwipeRefreshLayout.setRefreshing(true);
        isLoading = false;
        onRefresh();
    }
}
