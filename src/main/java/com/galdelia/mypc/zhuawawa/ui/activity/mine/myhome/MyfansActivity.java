/*
 * Shows a screen with a header and a list that cannot scroll, and closes the screen when the back
 * strip is tapped. onCreate inflates the layout and binds the annotated fields through
 * ButterKnife, and only then calls init, which reads those fields. init takes the header title
 * from the launching intent's "title" extra and hands a FansAdapter four empty strings.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.myhome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.ui.adapter.FansAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class MyfansActivity extends SwipeBackActivity {

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.recyView)
    RecyclerView recyView;


    private FansAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);
        ButterKnife.bind(this);
        // init dereferences the bound fields, so it must run after ButterKnife.bind or it throws a
        // NullPointerException.
        init();
    }


    private void init() {
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        // If the intent carries no "title" extra, getStringExtra returns null and the title shows
        // no text.
        textHeadTitle.setText(getIntent().getStringExtra("title"));
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // Because canScrollVertically returns false, the RecyclerView never scrolls its own rows;
        // all four rows are laid out in the space the layout gives it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyView.setLayoutManager(layoutManager);
        adapter = new FansAdapter(this, list);
        recyView.setAdapter(adapter);
    }

    /**
     * Called through the debounced click listener attached by the view binding.
     */
    @OnClick(R.id.backline)
    public void onViewClicked() {
        finish();
    }
}
