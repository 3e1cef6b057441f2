/*
 * Shows one Product passed in through the fragment arguments. The header (image, title, HTML
 * description, like and download counts) is filled at once from that object. A Retrofit call then
 * fetches the detail response, which supplies the owner's name and country and a list of related
 * products shown in a two-column grid. Header taps go through onClick, while the grid adapter
 * calls back into onItemClick, onLikeProject, onDownloadProject and onSentEmail here. Liking flips
 * the local Product first and then posts the new state to the server, and both network callbacks
 * drop their results once isDestory reports true.
 */
package com.app.autocad.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.adapter.ProjectAdapter;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.customui.TextViewRegular;
import com.app.autocad.interfaces.OnRecyclerItemClick;
import com.app.autocad.modal.ClsCommonResponse;
import com.app.autocad.modal.productdetail.ClsProjectDetailResponse;
import com.app.autocad.modal.project.Product;
import com.app.autocad.network.RetrofitInterface;
import com.app.autocad.ui.activity.FragmentContainerActivity;
import com.app.autocad.utility.GlideApp;
import com.app.autocad.utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnRecyclerItemClick lets the header like button share onLikeProject with the
 * adapter rows; it passes flag -1 so the header views are refreshed too.
 */
public class ProjectDetailFragment extends BaseFragment implements OnRecyclerItemClick {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.txtLikeCount)
    TextViewRegular txtLikeCount;
    @BindView(R.id.imgDownload)
    ImageView imgDownload;
    @BindView(R.id.txtDownloadCount)
    TextViewRegular txtDownloadCount;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.txtTitle)
    TextViewBold txtTitle;
    @BindView(R.id.txtDescription)
    TextViewRegular txtDescription;
    @BindView(R.id.txtDownload)
    TextViewRegular txtDownload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtFBComments)
    TextView txtFBComments;
    @BindView(R.id.txtCountry)
    TextView txtCountry;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set in onCreateView and released in onDestroyView; the two calls pair up once per view.
     */
    Unbinder unbinder;
    ProjectAdapter adapter;
    /**
     * The product this screen shows; setData and getMap dereference it unchecked, so the arguments
     * must carry a Product under "param".
     */
    Product clsProject;
    /**
     * Null until a detail response succeeds; the download and comments taps return early while it
     * is null, because the page URL comes from it.
     */
    private ClsProjectDetailResponse clsProjectsResponse;
    /**
     * Raw list of related products, replaced only when a response carries a non-null list and then
     * handed to the adapter.
     */
    private ArrayList projects;

    /**
     * Putting the Product into the arguments bundle under "param" lets onCreate read it back,
     * including when the fragment is recreated from its saved arguments.
     */
    public static ProjectDetailFragment newInstance(Product param1) {
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clsProject = (Product) getArguments().getSerializable("param");
        }
    }


    public Unbinder getUnbinder() {
        return unbinder;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public ProjectAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ProjectAdapter adapter) {
        this.adapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_detail, null);
        // Binding must happen before init, since setData writes to the header views and init
        // configures recyclerView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Two columns of related products; disabling nested scrolling stops the grid from
        // scrolling separately from the layout around it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        // The header is filled from the passed Product first, so it shows before the network call
        // finishes; the call only adds the owner line and the grid.
        setData();
        getProductDetail();


    }

    private void adRequest() {
       MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("F7C97FA36D62374D49A8701275498C90").build();


    }

    /**
     * Every tap vibrates first; the email and like cases work from clsProject alone, while
     * download and comments need the server response.
     */
    @OnClick({R.id.imgDownloadEmail, R.id.imgDownload, R.id.txtFBComments, R.id.txtDownload, R.id.imgLike})
    public void onClick(View view) {
        Utility.vibrate(view);
        switch (view.getId()) {
            case R.id.imgDownloadEmail:
                onSentEmail(0, clsProject);

                break;
            case R.id.imgDownload:
            case R.id.txtDownload:
                if (clsProjectsResponse == null) {
                    return;
                }
                // String.replace swaps every "/project/" in the page URL, so a path like
                // /project/abc opens as /cadfiles/abc.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clsProjectsResponse.getData().getProduct().getPageUrl().replace("/project/", "/cadfiles/")));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinning the package makes startActivity throw when no activity in that package
                // can handle the intent, which the catch turns into an unpinned retry.
                browserIntent.setPackage("com.android.chrome");
                try {
                    startActivity(browserIntent);
                } catch (Exception ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    browserIntent.setPackage(null);
                    startActivity(browserIntent);
                }
                break;
            case R.id.imgLike:
                // Flag -1 tells onLikeProject to also update imgLike and txtLikeCount, which
                // adapter rows do not do.
                onLikeProject(-1, clsProject);
                break;
            case R.id.txtFBComments:
                if (clsProjectsResponse == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
                // The comments screen is loaded with the original page URL, not the /cadfiles/
                // form used for download.
                intent.putExtra("url", clsProjectsResponse.getData().getProduct().getPageUrl());
                intent.putExtra("param", FacebookCommentFragment.class.getSimpleName());
                intent.putExtra("param2", "Facebook Comments");
                startActivity(intent);
                break;

        }
    }

    private void setData() {
        // The like count is an int turned into text by concatenation; the download count is shown
        // as "0" when Utility.isValueNull reports it missing.
        txtLikeCount.setText(clsProject.getLikeCount() + "");
        txtDownloadCount.setText(Utility.isValueNull(clsProject.getDownloadCount()) ? "0" : clsProject.getDownloadCount());
        txtTitle.setText(clsProject.getWorkTitle());
        // Html.fromHtml renders the markup in the description instead of showing the raw tags.
        txtDescription.setText(Html.fromHtml(clsProject.getDescription()));

        if (clsProject.getProjectLike()) {
            imgLike.setImageResource(R.drawable.ic_like_red);
        } else {
            imgLike.setImageResource(R.drawable.ic_like);
        }


        // The placeholder shows until the image loads, and dontAnimate skips the fade between
        // them.
        GlideApp.with(img).load(clsProject.getImageUrl())
                .dontAnimate()
                .placeholder(ContextCompat.getDrawable(img.getContext(), R.drawable.bg_place_holder_2))
                .into(img);


    }

    /**
     * The first response creates the adapter and attaches it; later calls swap in the new list and
     * redraw. Because onDestroyView clears adapter, a recreated view gets a fresh one attached to
     * its new RecyclerView.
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
        // After this the bound view fields are null, which is why the network callbacks check
        // isDestory before touching any view.
        unbinder.unbind();
        // The adapter belongs to the RecyclerView just gone; a new view gets a new one.
        adapter = null;
    }

    @Override
    public void onItemClick(int position, Object object) {
        Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
        intent.putExtra("param", ProjectDetailFragment.class.getSimpleName());
        intent.putExtra("param1", (Product) object);
        startActivity(intent);
    }

    @Override
    public void onLikeProject(int flag, Object object) {
        // Local name shadows the field; from the header the object passed is that field anyway.
        Product clsProject = (Product) object;
        if (clsProject.getProjectLike()) {
            // Count changes by the old state: liked with 5 becomes 4, unliked with 5 becomes 6,
            // and liked with 0 stays 0 instead of going negative.
            clsProject.setLikeCount(clsProject.getLikeCount() == 0 ? 0 : clsProject.getLikeCount() - 1);
        } else {
            clsProject.setLikeCount(clsProject.getLikeCount() + 1);
        }
        // The flip comes after the count change and before likeProject, so getLikeMap sends the
        // new state.
        clsProject.setProjectLike(!clsProject.getProjectLike());

        if (flag == -1) {
            if (clsProject.getProjectLike()) {
                imgLike.setImageResource(R.drawable.ic_like_red);
            } else {
                imgLike.setImageResource(R.drawable.ic_like);
            }
            txtLikeCount.setText(clsProject.getLikeCount() + "");
        }

        // Redraws the grid so any row bound to this product shows the new state.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        likeProject(clsProject);
    }

    @Override
    public void onDownloadProject(int position, Object object) {
        // Position -1 selects the header form, which also updates the header download count and
        // icon; grid rows pass no header views.
        if (position == -1) {
            Utility.downloadFileDirectly(getActivity(), (Product) object, adapter, txtDownloadCount, imgDownload);
        } else {
            Utility.downloadFileDirectly(getActivity(), (Product) object, adapter, null);
        }
    }

    @Override
    public void onSentEmail(int position, Object object) {

        // Position is ignored; the header count view is always passed for updating.
        Utility.downloadFileByEmail(getActivity(), (Product) object, adapter, txtDownloadCount);
    }

    private void getProductDetail() {
        // Without a connection only an alert is shown, and the progress bar stays visible because
        // only the callbacks hide it.
        if (!Utility.isInternetConnectionAvailable(getContext())) {
            Utility.openAlertDialog(getActivity(), R.string.alert_internet_connection_not_available);
            return;
        }
        RetrofitInterface.callToMethod().getProductDetails(getMap()).enqueue(new Callback<ClsProjectDetailResponse>() {
            @Override
            public void onResponse(Call<ClsProjectDetailResponse> call, Response<ClsProjectDetailResponse> response) {
                if (isDestory()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // A null result from handleResponse ends the handling with the previous response
                // and grid untouched.
                ClsProjectDetailResponse clsProjectsResponse = (ClsProjectDetailResponse) RetrofitInterface.handleResponse(getActivity(), response, null);
                if (clsProjectsResponse != null) {
                    ProjectDetailFragment.this.clsProjectsResponse = clsProjectsResponse;
                    if (ProjectDetailFragment.this.clsProjectsResponse != null && ProjectDetailFragment.this.clsProjectsResponse.getData() != null) {
                        if (ProjectDetailFragment.this.clsProjectsResponse.getData().getRelatedProducts() != null) {
                            // When the related list is null, projects keeps its earlier value, and
                            // setAdapter still runs with it.
                            projects = (ArrayList) ProjectDetailFragment.this.clsProjectsResponse.getData().getRelatedProducts();
                        }

                        if (ProjectDetailFragment.this.clsProjectsResponse.getData().getProduct() != null) {
                            // Shown as "Name (Country)" from the product's user.
                            txtCountry.setText(ProjectDetailFragment.this.clsProjectsResponse.getData().getProduct().getUser().getName() + " (" + ProjectDetailFragment.this.clsProjectsResponse.getData().getProduct().getUser().getCountry() + ")");
                        }
                        setAdapter();

                    }
                }
            }


            @Override
            public void onFailure(Call<ClsProjectDetailResponse> call, Throwable t) {
                if (isDestory()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                RetrofitInterface.handleFailerError(getActivity(), t);

            }
        });
    }

    /**
     * Asks for the first page only, since page_no is always "0"; the product id is sent as a
     * string.
     */
    private HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Constants.DEVICE_ID, Utility.getUniqueId());
        map.put("product_id", String.valueOf(clsProject.getId()));
        map.put("page_no", String.valueOf(0));
        return map;
    }

    /**
     * Fire-and-forget: the local like state is already changed, and the response is only passed to
     * handleResponse.
     */
    private void likeProject(Product product) {
        if (!Utility.isInternetConnectionAvailable(getContext())) {
            Utility.openAlertDialog(getActivity(), R.string.alert_internet_connection_not_available);
            return;
        }
        RetrofitInterface.callToMethod().likeProject(getLikeMap(product)).enqueue(new Callback<ClsCommonResponse>() {
            @Override
            public void onResponse(Call<ClsCommonResponse> call, Response<ClsCommonResponse> response) {
                if (isDestory()) {
                    return;
                }
                RetrofitInterface.handleResponse(getActivity(), response, null);
            }


            @Override
            public void onFailure(Call<ClsCommonResponse> call, Throwable t) {
                if (isDestory()) {
                    return;
                }
                RetrofitInterface.handleFailerError(getActivity(), t);

            }
        });
    }

    /**
     * The flag follows the state after onLikeProject's toggle, so liking sends "like" and unliking
     * sends "unlike"; here the id goes in as its raw value, not as a string.
     */
    private HashMap<String, Object> getLikeMap(Product product) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Constants.DEVICE_ID, Utility.getUniqueId());
        map.put("product_id", product.getId());
        map.put("device_type", Constants.ANDROID);
        if (product.getProjectLike()) {
            map.put("flag", "like");
        } else {
            map.put("flag", "unlike");
        }

        return map;
    }

}
