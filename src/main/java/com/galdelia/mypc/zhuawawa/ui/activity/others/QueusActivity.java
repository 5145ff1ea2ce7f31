package com.galdelia.mypc.zhuawawa.ui.activity.others;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

/**
 * Help and article pages in a WebView. The intent action is either a page's link (a group news
 * short_url) or a help title such as "赚钱攻略" or "活动规则", which names the help page to show.
 */
public class QueusActivity extends SwipeBackActivity {
    /**
     * Help pages are served by title from here.
     */
    private static final String HELP_URL = "https://h5.clawgame.example/help";

    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_queus);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String action = getIntent().getAction();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A link gets the page's own title; a help page keeps the title it was opened with.
                if (isLink(getIntent().getAction())) {
                    textHeadTitle.setText(title);
                }
            }
        });
        if (action == null) {
            action = "";
        }
        if (isLink(action)) {
            webView.loadUrl(action);
        } else {
            textHeadTitle.setText(action);
            webView.loadUrl(HELP_URL + "?title=" + Uri.encode(action));
        }
    }

    private static boolean isLink(String action) {
        return action != null && (action.startsWith("http://") || action.startsWith("https://"));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.backline)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
