/*
 * Lists the sub-categories of a Category passed in as an argument and marks the one whose id
 * matches the stored SUB_CATEGORY_ID. When Apply is pressed, it writes the chosen category,
 * sub-category and file type to stored values, or clears them with "" and -1 if nothing is chosen.
 * It then finishes its host activity. ProjectListFragment reads these values in getMap when it
 * next reloads.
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
import com.app.autocad.adapter.SubCategoryAdapter;
import com.app.autocad.modal.filter.Category;
import com.app.autocad.modal.filter.SubCategory;
import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.utility.Utility;

import java.util.ArrayList;

public class SubCategoryFilterFragment extends BaseFragment {

    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;


    private Category categoryFilter;
    private SubCategoryAdapter adapter;
    private String fileType;
    Unbinder unbinder;

    public static SubCategoryFilterFragment newInstance(Category param, String param1) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        // The file type is stored with putSerializable but read back with getString; this works
        // because the stored object is a String.
        bundle.putSerializable("param2", param1);
        SubCategoryFilterFragment fragment = new SubCategoryFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryFilter = (Category) getArguments().getSerializable("param");
            fileType = getArguments().getString("param2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subcategory_filter, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FragmentContainerActivity) getActivity()).setTitle(getString(R.string.sub_category));
    }

    private void init() {
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        // getSubCategory must return an ArrayList, or the cast throws ClassCastException. The list
        // items are marked in place before the adapter gets them.
        adapter = new SubCategoryAdapter(getCategoryFilter((ArrayList<SubCategory>) categoryFilter.getSubCategory()));
        recyclerViewCategory.setAdapter(adapter);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling parent
        // layout.
        recyclerViewCategory.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.txtApply)
    public void onClick(View v) {
        Utility.vibrate(v);
        SubCategory subCategory = adapter.getSubcategory();

        // A null from the adapter means no row is selected. The category and sub-category are then
        // reset to "" and -1, the values getMap treats as no filter.
        if (subCategory != null) {
            Utility.setValue(Constants.SUB_CATEGORY, subCategory.getName());
            Utility.setValue(Constants.SUB_CATEGORY_ID, subCategory.getId());

            Utility.setValue(Constants.CATEGORY, categoryFilter.getName());
            Utility.setValue(Constants.CATEGORY_ID, categoryFilter.getId());
        } else {
            Utility.setValue(Constants.SUB_CATEGORY, "");
            Utility.setValue(Constants.CATEGORY, "");
            Utility.setValue(Constants.CATEGORY_ID, -1);
            Utility.setValue(Constants.SUB_CATEGORY_ID, -1);
        }

        // A null file type is stored as "", so the key always holds a String after Apply.
        if (fileType != null) {
            Utility.setValue(Constants.FILE_TYPE, fileType);
        } else {
            Utility.setValue(Constants.FILE_TYPE, "");
        }
        // Finishing the container returns to the list, whose onResume reloads page 0 with the new
        // values.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private ArrayList<SubCategory> getCategoryFilter(ArrayList<SubCategory> subCategories) {

        for (int i = 0; i < subCategories.size(); i++) {
            SubCategory item = subCategories.get(i);
            // Only an item whose id equals the stored SUB_CATEGORY_ID is marked, and all others
            // are unmarked. When -1 is stored, no item is marked unless one has id -1.
            if (item.getId() == Utility.getIntValue(Constants.SUB_CATEGORY_ID)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        return subCategories;
    }
}
