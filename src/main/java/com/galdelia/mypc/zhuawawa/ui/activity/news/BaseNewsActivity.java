package com.galdelia.mypc.zhuawawa.ui.activity.news;

import android.content.Context;
import android.content.Intent;

import com.galdelia.mypc.zhuawawa.ui.activity.news.details.NewsDetailActivity;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

/**
 * Base of the news screens. startNews opens an article in NewsDetailActivity, which reads the
 * extras "url", "groupId" (the channel) and "itemId" (the post id).
 */
public abstract class BaseNewsActivity extends SwipeBackActivity {

    /**
     * Callers pass the application context, so the screen is started in a new task.
     */
    public static void startNews(Context context, String url, String channel, String postId, String title) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("groupId", channel);
        intent.putExtra("itemId", postId);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
