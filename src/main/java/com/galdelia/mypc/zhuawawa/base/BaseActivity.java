/*
 * Base screen for the app's activities: onCreate registers the activity with AppManager, installs
 * SkinFactory on its LayoutInflater, then calls the four abstract setup hooks in a fixed order.
 * Each onResume may read the clipboard and post its text to the HBKEY endpoint through HttpClient,
 * and the reply comes back to the private handler, which clears the clipboard, saves the packet
 * origin id and opens HbdetailsActivity. Helpers cover RecyclerView setup, view lookup, toasts,
 * logging, RxBus posts and AutoDispose binding to ON_DESTROY.
 */
package com.galdelia.mypc.zhuawawa.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.Notice;
import com.galdelia.mypc.zhuawawa.bean.other.KeydetailsBean;
import com.galdelia.mypc.zhuawawa.common.AppManager;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.theme.colorUi.SkinFactory;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HbGuaActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HbdetailsActivity;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;

import java.lang.reflect.Field;
import java.util.Collections;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so it is null only before onCreate has run.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);

        // Runs before initView so the skin factory is in place when subclasses inflate their
        // layouts in loadViewLayout.
        setLayoutInflaterFactory();
        initView(savedInstanceState);

    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With HbdetailsActivity or HbGuaActivity on top of AppManager's stack this branch does
        // nothing, so the clipboard is not read on those screens; "isintent" defaults to true, so
        // the clipboard is checked unless the flag was set to false.
        if (AppManager.getAppManager().currentActivity().getClass().equals(HbdetailsActivity.class) || AppManager.getAppManager().currentActivity().getClass().equals(HbGuaActivity.class)) {

        } else if (!SharedPreferences.getInstance().getBoolean("isintent", true)) {
            // ShareActivity has just copied the user's own passphrase: skipped once.
            SharedPreferences.getInstance().putBoolean("isintent", true);
        } else {
            // A red-packet passphrase copied from a chat opens its packet (reply HANDLER_88 below).
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && !TextUtils.isEmpty(cm.getText())) {
                // Sends the clipboard text as the JSON object {"key": text}; the parsed reply
                // arrives in handler below.
                HttpClient.getInstance().getInfo(handler, HttpUrl.HBKEY, new Gson().toJson(Collections.singletonMap("key", cm.getText().toString())));
            }
        }
    }

    //Handler对象接收消息，并在handleMessage中执行消息，其为一个匿名内部类对象
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            if (msg.what == HttpClient.HANDLER_88) {

                // The clipboard and the activity start are handled inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Emptying the clipboard means the next onResume finds no text and does
                        // not send the same passphrase again.
                        cm.setText("");
                        KeydetailsBean obj = (KeydetailsBean) msg.obj;
                        // Stores the packet origin id under "hb_origin_id" in SharedPreferences
                        // before HbdetailsActivity is shown.
                        SharedPreferences.getInstance().putInt("hb_origin_id", obj.getData().getHb_origin().getHb_origin_id());
                        UIHelper.showHbdetailsActivity(BaseActivity.this);
                    }
                });

            }
        }

    };







    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        // Inflated with a null parent, so the root element's layout_ attributes have no parent to
        // apply to.
        View inflate = LayoutInflater.from(this).inflate(layoutResID, null);
        super.setContentView(inflate);
        // Every screen that uses this overload gets its status bar tinted main_bg with status-bar
        // alpha 10.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_bg), 10);


    }


    public void setLayoutInflaterFactory() {
        //拿到LayoutInflater兑现
        LayoutInflater layoutInflater = getLayoutInflater();
        try {
            // 给其设置mFactorySet 标记，
            // 如果 mFactorySet true, 则不能在对其进行 factory 设置
            Field field = LayoutInflater.class.getDeclaredField("mFactorySet");
            //设置访问权限
            field.setAccessible(true);
            // AppCompatActivity's onCreate has already set a factory, so mFactorySet is reset to
            // false; otherwise LayoutInflaterCompat.setFactory would throw IllegalStateException.
            field.set(layoutInflater, false);

            //设置factory
            LayoutInflaterCompat.setFactory(layoutInflater, new SkinFactory(this));
        } catch (Exception e) {
            // On any reflection failure the error is only printed and no skin factory is
            // installed.
            e.printStackTrace();
        }
    }

    /**
     * Looks up R.id.recyclerView in the current content view, so the layout must be set first.
     */
    public RecyclerView initCommonRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration divider) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        return initCommonRecyclerView(recyclerView, adapter, divider);
    }

    public RecyclerView initCommonRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, RecyclerView.ItemDecoration divider) {
        // Always a vertical LinearLayoutManager; a null divider adds no decoration.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if(divider != null){
            recyclerView.addItemDecoration(divider);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Layout, then view binding, then logic, then listeners, so each step can use what the one
     * before it set up.
     */
    protected void initView(Bundle savedInstanceState) {
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    /**
     * 加载布局文件
     */
    protected abstract void loadViewLayout();

    /**
     * 绑定控件
     */
    protected abstract void bindViews();

    /**
     * 逻辑处理
     *
     * @param savedInstanceState
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * set Listener
     */
    protected abstract void setListener();

    protected void showLog(String msg) {
        Logger.i(msg);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException where the
     * result is assigned.
     */
    protected <E extends View> E get(int id) {
        return (E) findViewById(id);
    }

    protected void intent2Activity(Class<? extends Activity> targetActivity) {
        startActivity(new Intent(mContext, targetActivity));
    }

    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }
    public void post(Notice notice) {
        RxBus.getInstance().post(notice);
    }

    /**
     * 绑定activity生命周期
     * @param <X>
     * @return
     */
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Streams wrapped with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
