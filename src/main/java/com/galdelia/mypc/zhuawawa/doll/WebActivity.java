/*
 * Hosts a DollDetailFragment in a bare container layout, opened with a URL. launch starts it from
 * the application object, carrying the URL as an extra under TAG, and onCreate reads that extra
 * and passes it to the fragment.
 */
package com.galdelia.mypc.zhuawawa.doll;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.doll.ui.fragment.DollDetailFragment;

/**
 * Description: 用传入的地址打开DollDetailFragment
 */

public class WebActivity extends AppCompatActivity {

    /**
     * Also used as the extra key shared by launch and onCreate.
     */
    private static final String TAG="WebActivity";

    /**
     * 使用外串地址启动
     *
     * @param url 网址地址
     */
    public static void launch(String url) {
        // Starting from the application rather than an Activity needs FLAG_ACTIVITY_NEW_TASK.
        BaseApplication.getInstance().
                startActivity(
                        new Intent(
                                BaseApplication.getInstance(),
                                WebActivity.class
                        ).putExtra(
                                TAG, url
                        ).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                );
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        Intent intent = getIntent();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, 
                            DollDetailFragment.newInstance(intent.getExtras().getString(TAG))).commit();
        }
    }
}
