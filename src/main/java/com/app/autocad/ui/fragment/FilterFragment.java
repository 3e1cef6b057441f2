/*
 * Filter screen that lists categories and file types, lets the user pick a file type, and saves
 * that choice when Apply is pressed. It first fills both lists from filter JSON cached in Utility
 * storage. Then, when the device is online, it asks the server for fresh filter data keyed by
 * device id and caches the reply. A progress dialog is shown, and the lists filled from the reply,
 * only when nothing usable was cached. Clicking a category opens SubCategoryFilterFragment in the
 * hosting FragmentContainerActivity.
 */
package com.app.autocad.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.adapter.CategoryAdapter;
import com.app.autocad.adapter.FileTypeAdapter;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.modal.ClsFileType;
import com.app.autocad.modal.filter.Category;
import com.app.autocad.modal.filter.ClsFilterResponse;
import com.app.autocad.network.RetrofitInterface;
import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterFragment extends BaseFragment implements OnRecyclerItemClick {
    @BindView(R.id.txtSelectCategory)
    TextViewBold txtSelectCategory;
    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recyclerFileType)
    RecyclerView recyclerFileType;


    Unbinder unbinder;
    CategoryAdapter categoryAdapter;
    FileTypeAdapter fileTypeAdapter;

    /**
     * Filled from the cached response. fileTypes wraps each plain type string with a selected
     * flag.
     */
    private ArrayList<Category> categoryArrayList;
    private ArrayList<ClsFileType> fileTypes;

    /**
     * Takes no arguments; an empty bundle is still attached.
     */
    public static FilterFragment newInstance() {

        Bundle args = new Bundle();

        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and init runs here, so the recycler views exist before any adapter is
        // set.
        View view = inflater.inflate(R.layout.fragment_filter, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * The host must be a FragmentContainerActivity, or the cast throws. The title is set again
     * each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((FragmentContainerActivity) getActivity()).setTitle(getString(R.string.filter));
    }

    private void init() {
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCategory.setNestedScrollingEnabled(false);

        recyclerFileType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerFileType.setNestedScrollingEnabled(false);

        // setList fills what it can from the cache and returns true when it could not. That result
        // becomes the flag telling getFilter to show a dialog and refill the lists from the reply.
        getFilter(setList());

    }

    /**
     * Fills the lists from the cached filter data.
     *
     * @return true when no usable cached data exists and the filter should be loaded with a progress dialog
     */
    private boolean setList() {

        // When isValueNull reports the stored FILTER string unusable, nothing is parsed and the
        // caller is told to load with a dialog.
        if (Utility.isValueNull(Utility.getStringValue(Constants.FILTER))) {
            return true;
        } else {
            Gson gson = new Gson();
            ClsFilterResponse filterResponse = gson.fromJson(Utility.getStringValue(Constants.FILTER), ClsFilterResponse.class);

            // Parsed JSON without a data object counts as no cache. A data object with neither
            // list still returns false, which leaves both lists empty and shows no dialog.
            if (filterResponse == null || filterResponse.getData() == null) {
                return true;
            } else {

                if (filterResponse.getData().getCategory() != null) {
                    categoryArrayList = (ArrayList<Category>) filterResponse.getData().getCategory();
                    setCategoryAdapter();
                }

                if (filterResponse.getData().getFiletypes() != null) {
                    ArrayList<String> filetypes = (ArrayList<String>) filterResponse.getData().getFiletypes();

                    // The list is rebuilt on every call, so the selection flags match whatever
                    // FILE_TYPE is stored at that moment.
                    fileTypes = new ArrayList<>();
                    for (int i = 0; i < filetypes.size(); i++) {
                        ClsFileType clsFileType = new ClsFileType();
                        clsFileType.setName(filetypes.get(i));
                        // The match ignores case. Example: a stored "dwg" marks the "DWG" entry
                        // selected.
                        if (filetypes.get(i).equalsIgnoreCase(Utility.getStringValue(Constants.FILE_TYPE))) {
                            clsFileType.setSelected(true);
                        } else {
                            clsFileType.setSelected(false);
                        }
                        fileTypes.add(clsFileType);
                    }

                    setFileAdapter();
                }

            }
        }
        return false;
    }

    /**
     * Only redraws the existing adapters from their current lists. It changes no data and skips
     * any adapter not yet created.
     */
    public void reset() {
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }

        if (fileTypeAdapter != null) {
            fileTypeAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.txtApply)
    public void onClick(View v) {
        Utility.vibrate(v);
        // With no selection, or no file types loaded, an empty string is stored so an earlier file
        // type does not persist.
        ClsFileType fileType = fileTypeAdapter == null ? null : fileTypeAdapter.getFileType();
        if(fileType!=null){
            Utility.setValue(Constants.FILE_TYPE, fileType.getName());
        }else{
            Utility.setValue(Constants.FILE_TYPE, "");
        }



        // Closes the host activity right after the choice is stored.
        getActivity().finish();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView. The adapters and lists stay in their fields.
        unbinder.unbind();
    }

    /**
     * Creates and attaches the adapter on first use. Later calls swap in the rebuilt list and
     * redraw.
     */
    private void setFileAdapter() {
        if (fileTypeAdapter == null) {
            fileTypeAdapter = new FileTypeAdapter(fileTypes);
            recyclerFileType.setAdapter(fileTypeAdapter);
        } else {
            fileTypeAdapter.setList(fileTypes);
            fileTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same pattern as setFileAdapter, and also registers this fragment for category
     * clicks, which arrive in onItemClick.
     */
    private void setCategoryAdapter() {
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(categoryArrayList);
            categoryAdapter.setOnRecyclerItemClick(this);
            recyclerViewCategory.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.setFilters(categoryArrayList);
            categoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Without a connection only an alert is shown and nothing is fetched, so with no cache the
     * lists stay empty.
     */
    private void getFilter(boolean isShowDialog) {

        if (!Utility.isInternetConnectionAvailable(getContext())) {
            Utility.openAlertDialog(getActivity(), R.string.alert_internet_connection_not_available);
        } else {
            if (isShowDialog) {
                Utility.showProgress(getString(R.string.msg_loading_filter), getActivity());
            }
            RetrofitInterface.callToMethod().getFilterData(getMap()).enqueue(new Callback<ClsFilterResponse>() {
                @Override
                public void onResponse(Call<ClsFilterResponse> call, Response<ClsFilterResponse> response) {

                    // If isDestory() reports true, the reply is dropped before the dialog or the
                    // activity is touched.
                    if (isDestory()) return;

                    Utility.cancelProgress();
                    // Only a non-null result from handleResponse is serialised back to JSON and
                    // stored under FILTER, the same key setList reads.
                    Object object = RetrofitInterface.handleResponse(getActivity(), response, null);
                    if (object != null) {
                        ClsFilterResponse filterResponse = (ClsFilterResponse) object;
                        Gson gson = new Gson();
                        String json = gson.toJson(filterResponse);
                        Utility.setValue(Constants.FILTER, json);

                        // Lists are refilled only when they were empty at start. When the cache
                        // had already filled them, the new data is stored but not shown until the
                        // next setList.
                        if (isShowDialog) {
                            setList();
                        }


                    }
                }

                @Override
                public void onFailure(Call<ClsFilterResponse> call, Throwable t) {
                    if (isDestory()) return;
                    Utility.cancelProgress();
                    RetrofitInterface.handleFailerError(getActivity(), t);
                }
            });

        }

    }


    /**
     * The request carries only the device's unique id.
     */
    private HashMap<String, Object> getMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Constants.DEVICE_ID, Utility.getUniqueId());
        return hashMap;
    }

    /**
     * Opens the sub-category screen for the clicked category. It passes the selected file type's
     * name, or null when there is no adapter or no selection.
     */
    @Override
    public void onItemClick(int position, Object item) {
        ((FragmentContainerActivity) getActivity()).addFragment(SubCategoryFilterFragment.newInstance(categoryAdapter.getFilters().get(position),
                fileTypeAdapter != null && fileTypeAdapter.getFileType()!=null ? fileTypeAdapter.getFileType().getName() : null), SubCategoryFilterFragment.class.getSimpleName(), true);
    }

    /**
     * Category rows need only onItemClick, so the other callbacks do nothing here.
     */
    @Override
    public void onDownloadProject(int position, Object item) {

    }

    @Override
    public void onLikeProject(int position, Object item) {

    }

    @Override
    public void onSentEmail(int position, Object item) {

    }

}
