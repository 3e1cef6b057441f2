/*
 * Fetches one content page, named by the "param" argument, from the server and shows its HTML
 * description as styled text in txtContent. The request starts as soon as the view is created, and
 * a progress bar stays visible until an answer or a failure arrives. Both callbacks return early
 * once isDestory() reports true, so they do not touch views that were unbound in onDestroyView.
 */
package com.app.autocad.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.autocad.R;
import com.app.autocad.constants.Constants;
import com.app.autocad.customui.TextViewBold;
import com.app.autocad.modal.cmspages.ClsCmsPagesResponse;
import com.app.autocad.modal.cmspages.ClsPage;
import com.app.autocad.network.RetrofitInterface;
import com.app.autocad.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebveiwFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.txtContent)
    TextViewBold txtContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Page name from the newInstance argument, sent to the server as cmsPage.
     */
    String page;

    public static WebveiwFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        WebveiwFragment fragment = new WebveiwFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getString("param");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        getCmsPageData();
    }


    private void getCmsPageData() {
        // When offline, an alert is shown and no request is made; the progress bar keeps the
        // visibility set in the layout.
        if (!Utility.isInternetConnectionAvailable(getContext())) {
            Utility.openAlertDialog(getActivity(), R.string.alert_internet_connection_not_available);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        RetrofitInterface.callToMethod().getContent(getMap()).enqueue(new Callback<ClsCmsPagesResponse>() {
            @Override
            public void onResponse(Call<ClsCmsPagesResponse> call, Response<ClsCmsPagesResponse> response) {

                if (isDestory()) return;
                // Hidden before the answer is checked, so an error answer does not leave the bar
                // spinning.
                progressBar.setVisibility(View.INVISIBLE);

                ClsCmsPagesResponse responses = (ClsCmsPagesResponse) RetrofitInterface.handleResponse(getActivity(), response, null);

                if (responses != null) {
                    ClsPage clsPage = responses.getClsPage();
                    if (clsPage != null) {
                        // Html.fromHtml turns the description's markup into styled text, so tags
                        // are rendered rather than shown literally.
                        txtContent.setText(Html.fromHtml(clsPage.getDescription()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsCmsPagesResponse> call, Throwable t) {
                if (isDestory()) return;
                progressBar.setVisibility(View.INVISIBLE);
                RetrofitInterface.handleFailerError(getActivity(), t);
            }
        });
    }

    private HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Each request carries the device id along with the page name.
        map.put(Constants.DEVICE_ID, Utility.getUniqueId());
        map.put("cmsPage", page);
        return map;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
