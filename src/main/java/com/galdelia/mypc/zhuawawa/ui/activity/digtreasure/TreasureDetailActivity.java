/*
 * Shows one treasure's rich-text detail and lets the user either exchange it or open its dig
 * progress screen, depending on the progress value it was launched with. bindViews reads the
 * launch extras aid, detail_url, progress and coin, which the click handlers and the exchange
 * request read later. At progress 100 the main button opens a confirmation dialog. Confirming
 * builds a JSON body holding aid and posts it through exchangeTreasure with Constants.TOKEN, and a
 * 200 code leads to a success dialog that can open MyTreasure2Activity. Any other progress sends
 * aid to DigTreasureProgressActivity and closes this screen.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.dialog.HintInfoDialog;
import com.galdelia.mypc.zhuawawa.ui.view.HtmlTextView;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TreasureDetailActivity extends SwipeBackActivity {
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    String detailUrl = null;
    int aid;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    /**
     * Exactly 100 routes the main button to the exchange dialog; any other value routes it to the
     * progress screen.
     */
    int progress;
    @BindView(R.id.btnClickExchange)
    Button btnClickExchange;
    @BindView(R.id.htmlTextView)
    HtmlTextView htmlTextView;
    /**
     * Coin amount formatted into the exchange confirmation text.
     */
    int coin;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tuwen);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        // getExtras() is dereferenced without a check, so the launching Intent must carry extras;
        // detail_url must also be present, since replace is called on it below.
        aid = getIntent().getExtras().getInt("aid");
        detailUrl = getIntent().getExtras().getString("detail_url");
        progress = getIntent().getIntExtra("progress", 0);
        coin = getIntent().getIntExtra("coin", 0);
        // The layout's button label is kept only at exactly 100; e.g. progress 60 swaps it for the
        // free-claim text, matching the click branch that opens the progress screen.
        if (progress != 100) {
            btnClickExchange.setText("点击免费拿");
        }
        // Every data-src attribute is renamed to src before rendering, so markup that keeps image
        // addresses only in data-src exposes them under the standard attribute.
        htmlTextView.setRichText(detailUrl.replace("data-src", "src"));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        init();

    }

    private void init() {
        textHeadTitle.setText("好礼免费挖");
        backline.setVisibility(View.VISIBLE);
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil.transparencyBar(this);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_5));
        headIcon.setImageResource(R.mipmap.back_1);
    }

    public void loadIntoUseFitWidth(Context context, String imageUrl, int type, final ImageView imageView) {


        // Glide caches the source data; once the image is ready, the view's height is set so the
        // image keeps its aspect ratio at the view's current width.
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception arg0, String arg1, Target<GlideDrawable> arg2, boolean arg3) {
                        // Returning false leaves failure handling to Glide's default behaviour.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false from onResourceReady still lets Glide set the drawable
                        // on the target; this callback only adjusts scale type and height first.
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        // Example: a 1080-px-wide view with no padding and a 540x300 image gives
                        // scale 2.0 and a height of 600, to which top and bottom padding are then
                        // added.
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.backline, R.id.btnClickExchange, R.id.btnGetMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.btnClickExchange:
                if (progress == 100) {
                    // exchange_hint_msg is a format string that receives coin as its argument.
                    showHintInfoDialog(String.format(getString(R.string.exchange_hint_msg), coin));
                } else {
                    Intent intent = new Intent(TreasureDetailActivity.this, DigTreasureProgressActivity.class);
                    intent.putExtra("treasure_id", aid);
                    startActivity(intent);
                    // This screen is finished, so leaving the progress screen does not return
                    // here.
                    finish();
                }
                break;
            case R.id.btnGetMore:
                // btnGetMore only closes this screen, like backline.
                finish();
                break;
        }
    }

    private void showHintInfoDialog(final String msg) {
        HintInfoDialog infoDialog = new HintInfoDialog(this, msg, new HintInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only the confirm choice sends a request; the other button sends nothing.
                if (confirm) {//提交兑换
                    Gson gson = new Gson();
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.clear();
                    params.put("aid", aid);
                    // The body is a JSON object with a single aid key, e.g. {"aid":12} for aid 12.
                    String json = gson.toJson(params);
                    doExchangePrize(json);
                }
            }
        });
        infoDialog.setTitle("兑换宝贝");
        infoDialog.setLeftBtn("我再想想");
        infoDialog.setRightBtn("确认兑换");
        infoDialog.show();
    }

    private void showExchangeSuccessDialog(String msg) {
        HintInfoDialog infoDialog = new HintInfoDialog(this, msg, new HintInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Started from the application context, which is not an Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
                    BaseApplication.getInstance().startActivity(new Intent(BaseApplication.getInstance(), MyTreasure2Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        infoDialog.setTitle("兑换成功");
        infoDialog.setRightBtn("查看宝贝");
        infoDialog.show();
    }

    /**
     * Requires at least one argument and sends only params[0] as the JSON request body.
     */
    public void doExchangePrize(String... params) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), params[0]);

        // The call runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can show dialogs; bindAutoDispose supplies the scope that ends the
        // subscription.
        RetrofitFactory.getInstance().getIWaLeService().exchangeTreasure(Constants.TOKEN, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        int code = object.get("code").getAsInt();
                        String desc = object.get("desc").getAsString();
                        // Any code other than 200 passes the server's desc text to doShowNetError;
                        // 200 opens the success dialog.
                        if (code != 200) {
                            doShowNetError(desc);
                        } else {
                            showExchangeSuccessDialog("恭喜兑换成功！宝贝可寄存7天，请尽快申请邮寄哦~");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network failures and exceptions thrown in the success callback arrive
                        // here; the throwable's message, which can be null, takes the same error
                        // path.
                        String error = throwable.getMessage();
                        doShowNetError(error);
                    }
                });
    }

    private void doShowNetError(String error) {

    }
}
