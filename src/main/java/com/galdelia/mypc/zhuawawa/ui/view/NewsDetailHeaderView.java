package com.galdelia.mypc.zhuawawa.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * Header of the article screen: the title and the HTML body of the article. After the article has
 * been shown for READ_DELAY, it reports the read to the server; the reply (what 3, the Integer
 * coin reward) goes to the handler given with the detail. A tap on the article sends what 4 so the
 * screen closes its comment input. {@link #cancel()} drops a pending read report.
 */
public class NewsDetailHeaderView extends FrameLayout {

    private static final long READ_DELAY = 10 * 1000;
    private static final int MSG_CLOSE_INPUT = 4;

    private final TextView tvTitle;
    private final HtmlTextView htvContent;
    private final Handler timer = new Handler(Looper.getMainLooper());
    private Handler mHandler;
    private Runnable readTask;

    public NewsDetailHeaderView(Context context) {
        this(context, null);
    }

    public NewsDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_news_detail_header, this, true);
        tvTitle = (TextView) findViewById(R.id.tvNewsDetailTitle);
        htvContent = (HtmlTextView) findViewById(R.id.htvNewsDetailContent);
    }

    public void setDetail(NewsDetails newsDetails, Handler handler) {
        mHandler = handler;
        tvTitle.setText(newsDetails.getData().getPost().getTitle());
        htvContent.setRichText(newsDetails.getData().getPost().getContent());
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("post_id", newsDetails.getData().getPost().getPost_id());
        final String json = new Gson().toJson(params);
        cancel();
        readTask = new Runnable() {
            @Override
            public void run() {
                readTask = null;
                HttpClient.getInstance().getInfo(mHandler, HttpUrl.READUPDATE, json);
            }
        };
        timer.postDelayed(readTask, READ_DELAY);
    }

    /**
     * Stops the pending read report, e.g. when the screen closes before READ_DELAY.
     */
    public void cancel() {
        if (readTask != null) {
            timer.removeCallbacks(readTask);
            readTask = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mHandler != null) {
            mHandler.sendEmptyMessage(MSG_CLOSE_INPUT);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
