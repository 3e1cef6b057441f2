/*
 * newInstance stores the page URL in the arguments, which the framework keeps when it recreates
 * the fragment; onCreate reads it back. onCreateView binds the views, then builds an inline HTML
 * page around the URL and loads it. The bar stays until the WebView reports the page finished, and
 * onDestroyView clears the bound fields.
 */
package com.app.autocad.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.autocad.R;

/**
 * Shows Facebook's comments plugin for the page URL passed as "url".
 */
public class FacebookCommentFragment extends BaseFragment {

    @BindView(R.id.commentsView)
    WebView mWebViewComments;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webview_frame)
    FrameLayout mContainer;

    Unbinder unbinder;
    /**
     * Null when the fragment was created without arguments.
     */
    String pageUrl;

    public static FacebookCommentFragment newInstance(String pageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", pageUrl);
        FacebookCommentFragment fragment = new FacebookCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageUrl = getArguments().getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facebook_comment, null);
        // Binding has to come before loadComments, which uses the bound WebView and bar.
        unbinder = ButterKnife.bind(this, view);
        loadComments();
        return view;
    }

    private void loadComments() {
        // The comments box is drawn by the SDK script, which runs only with JavaScript on.
        mWebViewComments.getSettings().setJavaScriptEnabled(true);
        mWebViewComments.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish after onDestroyView has nulled the bound fields; isDestory
                // then keeps this callback off progressBar.
                if (!isDestory()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // data-numposts asks for 10 comments at first and data-width 100% fills the WebView's
        // width; the async script turns the fb-comments div into the plugin.
        String html = "<html><body><div id=\"fb-root\"></div>"
                + "<div class=\"fb-comments\" data-href=\"" + pageUrl + "\" data-width=\"100%\" data-numposts=\"10\"></div>"
                + "<script async defer src=\"https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v3.2\"></script>"
                + "</body></html>";
        // The inline HTML gets an https base URL, so its origin and relative references belong to
        // that site rather than to a data URL.
        mWebViewComments.loadDataWithBaseURL("https://www.facebook.com", html, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; from here only callbacks guarded by isDestory may run.
        unbinder.unbind();
    }
}
