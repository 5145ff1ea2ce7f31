/*
 * Shows an award's details in a WebView, either by loading a URL or by rendering an HTML string.
 * newInstance stores the string under the TAG key. initData reads it, configures the WebView
 * settings and navigation client, then loads it. The navigation client always loads the same
 * string again, so the view stays on that content. None of the presenter view callbacks do
 * anything.
 */
package com.galdelia.mypc.zhuawawa.doll.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdelia.mypc.zhuawawa.base.base.BaseFragment;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.module.doll.detail.DollDetailPresenter;
import com.galdelia.mypc.zhuawawa.doll.module.doll.detail.IDollDetailModule;

import java.util.List;

public class DollDetailFragment extends BaseFragment<IDollDetailModule.Presenter> implements IDollDetailModule.View {

    public static String TAG = "DollDetailFragment";
    WebView webView;
    /**
     * A value starting with "http" is treated as a URL and anything else as HTML markup; a null
     * value throws at the startsWith check.
     */
    private String urlOrHtmlText;
    /*接收参数*/
    public static DollDetailFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG, data);
        DollDetailFragment fragment = new DollDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /*加载布局页*/
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_detail;
    }
    /*绑定控件*/
    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);

    }
    /*初始化数据*/
    @Override
    protected void initData() throws NullPointerException {
        urlOrHtmlText = getArguments().getString(TAG);
        WebSettings webSettings = webView.getSettings();
        // getDimension returns pixels for this device; dividing by the scaled density gives the
        // sp value, truncated to int before being used as the default font size.
        webSettings.setDefaultFontSize( (int)(getResources().getDimension(R.dimen.sp14) / getResources().getDisplayMetrics().scaledDensity));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its own width, then scales it down
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // Zoom is turned off fully: no pinch zoom, no built-in controls and no on-screen buttons.
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(mWebViewClient);
        // The "http" prefix test also matches "https" URLs.
        if (urlOrHtmlText.startsWith("http")) {
            webView.loadUrl(urlOrHtmlText);
        } else {
            // Non-URL content is rendered directly as UTF-8 HTML text.
            webView.loadDataWithBaseURL("", urlOrHtmlText, "text/html", "UTF-8", "");
        }


    }
    /*重新加载数据*/
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (urlOrHtmlText.startsWith("http")) {
                view.loadUrl(urlOrHtmlText);
            } else {
                view.loadDataWithBaseURL("", urlOrHtmlText, "text/html", "UTF-8", "");
            }
            // Returning true tells the WebView the request was handled, so the clicked link itself
            // is never opened; the original content loads again instead.
            return true;
        }

    };

    @Override
    public void onLoadData() {

    }

    @Override
    public void onHintInfo(int tag, String data) {

    }

    @Override
    public void onSetData(int tag, List<?> data, String message) {

    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void onShowNetError(String errorMsg) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setPresenter(IDollDetailModule.Presenter presenter) {
        // A presenter is created here only when null is passed, and a non-null argument is not
        // kept.
        if (presenter == null) {
            this.presenter = new DollDetailPresenter(this);
        }

    }
}
