/*
 * Displays a static profile-style page built from the activity_myhome layout with its follow
 * section turned on. onCreate binds the views, fills the header background with a blurred remote
 * image, clears the title and fills a non-scrolling list with four empty entries through
 * HomepageAdapter. Tapping backline closes the screen.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.ui.adapter.HomepageAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FousonActivity extends SwipeBackActivity {

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.fouson)
    LinearLayout fouson;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.head_line)
    LinearLayout headLine;
    @BindView(R.id.recyView)
    RecyclerView recyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhome);
        // Fields below are filled by this call, so it must come after setContentView and before
        // any field is used.
        ButterKnife.bind(this);
        fouson.setVisibility(View.VISIBLE);

        // BlurTransformation uses radius 15 and downsamples by 3 before blurring; the custom
        // ViewTarget puts the result on headLine's background rather than in an ImageView.
        Glide.with(this).load("https://t11.baidu.com/it/u=3482109556,843658056&fm=173&app=25&f=JPEG?w=630&h=570&s=389421DCDF5441DC458C0A70030000D6")
                .dontAnimate().bitmapTransform(new BlurTransformation(this, 15, 3)).error(R.drawable.icon).into(new ViewTarget<View, GlideDrawable>(headLine) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // With dontAnimate the resource is drawn without a crossfade, and getCurrent gives
                // the drawable frame to use as background.
                this.view.setBackground(resource.getCurrent());
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // errorDrawable is R.drawable.icon from the error call above.
                this.view.setBackground(errorDrawable);
            }
        });
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        textHeadTitle.setText("");
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        recyView.setLayoutManager(linearLayoutManager);
        // The adapter gets the four empty strings, so it has four rows, plus the value 2; how it
        // uses that value is set in HomepageAdapter.
        HomepageAdapter adapter = new HomepageAdapter(this, list, 2);
        recyView.setAdapter(adapter);
    }

    /**
     * Bound to backline only, with no View parameter, so no id check is needed.
     */
    @OnClick(R.id.backline)
    public void onViewClicked() {
        finish();
    }
}
