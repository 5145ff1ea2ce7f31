/*
 * Shows the user's own home page. onCreate inflates the layout and binds the views, loads a
 * blurred remote image as the header background, sets the title bar, and fills a list that does
 * not scroll vertically. All bound clicks arrive at onViewClicked, which closes the screen or
 * opens the follow, fans or profile-edit screens through UIHelper. ButterKnife.bind has to follow
 * setContentView so the annotated fields can be found before onCreate uses them.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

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
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.HomepageAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyhomeActivity extends SwipeBackActivity {
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.head_line)
    LinearLayout headLine;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    /**
     * Created in onCreate with the list contents; the activity keeps no other reference to the
     * list.
     */
    private HomepageAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhome);
        // Must come after setContentView: before the layout is inflated the required views are
        // missing and binding throws.
        ButterKnife.bind(this);

        // A custom ViewTarget is used because headLine is a LinearLayout and the image must become
        // its background, not an ImageView source; BlurTransformation is given radius 15 and
        // sampling 3, and dontAnimate applies the drawable without a transition.
        Glide.with(this).load("https://t11.baidu.com/it/u=3482109556,843658056&fm=173&app=25&f=JPEG?w=630&h=570&s=389421DCDF5441DC458C0A70030000D6")
                .dontAnimate()
                .bitmapTransform(new BlurTransformation(this, 15, 3))
                .error(R.drawable.icon)
                .into(new ViewTarget<View, GlideDrawable>(headLine){
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // getCurrent returns the drawable's current state, so an animated result
                        // is set as a single static background.
                        this.view.setBackground(resource.getCurrent());
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // errorDrawable here is R.drawable.icon as configured above, so the header
                        // still gets a background when the download fails.
                        this.view.setBackground(errorDrawable);
                    }
                });
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        textHeadTitle.setText("我的主页");
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);

        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // The anonymous layout manager reports that it cannot scroll vertically, so vertical drags
        // on the list do not scroll its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;     //设置竖向不可滑动
            }
        };
        recyView.setLayoutManager(linearLayoutManager);
        // The adapter receives the four-entry list built above.
        adapter = new HomepageAdapter(this, list, 1);
        recyView.setAdapter(adapter);

    }


    /**
     * Ids listed here without a matching case below, such as question, fall through the switch and
     * do nothing.
     */
    @OnClick({R.id.info, R.id.question, R.id.fans, R.id.fous_on, R.id.backline})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.fous_on:
                // Follows and fans open the same screen; only the title string passed ("My
                // follows" here, "My fans" below) differs.
                UIHelper.showMyfansActivity(MyhomeActivity.this,"我的关注");
                break;
            case R.id.fans:
                UIHelper.showMyfansActivity(MyhomeActivity.this,"我的粉丝");
                break;
            case R.id.info:
               UIHelper.showEditinfoActivity(MyhomeActivity.this);
                break;
        }
    }
}
