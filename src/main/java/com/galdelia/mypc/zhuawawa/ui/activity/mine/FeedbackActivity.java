/*
 * Collects a feedback report with a category, problem title, description, phone number and one
 * gallery image, uploads the image with the Qiniu SDK and then posts the report as JSON. Setup
 * requests an upload token, and the handler stores the token and key from a what-2 reply. Picking
 * an image sets path and a preview, and submitting checks the fields in turn before calling
 * upload. The upload callback builds a FeedbackBean around the returned image url and posts it
 * with the same handler; a what-3 reply hides the progress bar, records an analytics event and
 * shows a dialog that closes the screen. upload relies on key, token and path having been set by
 * these earlier steps.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.FeedbackBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈界面
 */
public class FeedbackActivity extends SwipeBackActivity {
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.questiontitle)
    EditText questiontitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.question_info)
    EditText questionInfo;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.makesure)
    TextView makesure;
    @BindView(R.id.choose_photo)
    TextView choosePhoto;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Request code passed to startActivityForResult in choosePhoto and checked in
     * onActivityResult; a result under any other code skips the image handling.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * Category labels, filled in init in a fixed order of 11; pos selects the one sent as the
     * report's category, so a pos of 2 sends "提现" and the default 0 sends "金币".
     */
    List<String> list = new ArrayList<>();
    /**
     * Index into list taken from the launching intent; the valid values run from 0 to 10.
     */
    int pos = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // A missing "pos" extra falls back to 0, the first category.
        pos = getIntent().getIntExtra("pos", 0);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void init() {
        // Requests the upload token before the category list is filled, sending an empty JSON
        // object as the body; the reply goes to handler, which keeps token and key for upload.
        HttpClient.getInstance().getInfo(handler, HttpUrl.FEEDBACKTOKEN, "{}");
        list.add("金币");
        list.add("邀请挖友");
        list.add("提现");
        list.add("账号/登陆/个人资料");
        list.add("闪退/卡顿/无响应");
        list.add("刷不了/显示异常");
        list.add("内容/推荐");
        list.add("反感广告/假广告投诉");
        list.add("其他功能异常");
        list.add("投稿/合作/举报/侵权");
        list.add("建议及其他问题");
        textHeadTitle.setText("反馈与建议");
        backline.setVisibility(View.VISIBLE);
        StatusBarUtil.StatusBarLightMode(this);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_5));
        headIcon.setImageResource(R.mipmap.back_1);


    }

    @OnClick({R.id.backline, R.id.makesure, R.id.choose_photo})
    public void onViewClicked(View view) {
        // Submit checks run in a fixed order and only the first failure is shown: contact, then
        // title and description, then a picked image, then the phone format. upload starts only
        // when all of them pass.
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.choose_photo:
                choosePhoto();
                break;
            case R.id.makesure:
                if (TextUtils.isEmpty(contact.getText())) {
                    UIHelper.ToastMessage(this, "请填写联系方式");
                } else {
                    if (TextUtils.isEmpty(questiontitle.getText()) || TextUtils.isEmpty(questionInfo.getText())) {
                        UIHelper.ToastMessage(this, "请填写问题和问题描述");
                    } else {
                        // path stays null until onActivityResult resolves a picked image, and it
                        // is set back to null after a cancelled or failed pick.
                        if (TextUtils.isEmpty(path)) {
                            UIHelper.ToastMessage(this, "请选择上传图片");
                        } else {
                            questiontitle.clearComposingText();
                            // The progress bar is hidden again in handler case 3 or when the upload fails.
                            if (isPhoneNumber(contact.getText().toString())) {
                                upload();
                                progressBar.setVisibility(View.VISIBLE);
                            } else {
                                UIHelper.ToastMessage(this, "请输入正确的手机号");
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Rejects empty input and anything not exactly 11 characters before the pattern runs, so
     * "1381234567" (10 characters) returns false without a regex match.
     */
    public boolean isPhoneNumber(String phone) { //正则验证电话号码格式

        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            if (phone.length() == 11) {
                return validatePhoneNumber(phone);
            } else {
                return false;
            }
        }
    }

    public boolean validatePhoneNumber(String phoneNumber) {//正则表达式

        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            // The prefix is 13x, 15 with any third digit but 4, 18x, 170 to 178, 147 or 145,
            // followed by exactly 8 digits. "13812345678" matches and "15412345678" does not.
            Pattern p = Pattern.compile("^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$");// 验证手机号
            // matches() must consume the whole input, so a value with a leading or trailing space,
            // such as " 13812345678", fails.
            Matcher m = p.matcher(phoneNumber);
            return m.matches();
        }
    }

    /**
     * Set from the "url" field of the upload response and then placed in the report's image list.
     */
    String url = null;//图片上传后的网络地址
    String path = null;//所选图片的本地路径


    /**
     * 将所选图片上传到七牛，成功后提交反馈
     */
    void upload() {
        // Chunked uploads use 256 KiB pieces and only start above 512 KiB: a 300 KiB image goes in
        // one request, a 2 MiB image in 8 pieces. With no recorder set, no chunk progress is kept
        // between attempts.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)         // 分片上传时，每片的大小
                .putThreshhold(512 * 1024)     // 启用分片上传阀值
                .connectTimeout(10)            // 链接超时
                .responseTimeout(60)           // 服务器响应超时
                .recorder(null)           // recorder分片上传时，已上传片记录器
                .recorder(null, null)  // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();

        // A new UploadManager is built for each submit, so nothing is shared between uploads.
        UploadManager uploadManager = new UploadManager(config);

        // Uploads the local file at path under the key and token stored by the handler.
        uploadManager.put(path, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Only a successful upload leads to the feedback post; a missing "url" in
                        // res throws JSONException, which is printed, and then no report is sent.
                        if (info.isOK()) {
                            try {
                                url = res.getString("url");
                                Gson gson = new Gson();
                                // This local list shadows the category field, which is why the
                                // category lookup below goes through FeedbackActivity.this.list;
                                // it holds only the one uploaded image url.
                                List<String> list = new ArrayList<>();
                                FeedbackBean f = new FeedbackBean();
                                f.setCategory(FeedbackActivity.this.list.get(pos));
                                f.setDescription(questionInfo.getText().toString());
                                f.setProblem(questiontitle.getText().toString());
                                f.setTel(contact.getText().toString());
                                list.add(url);
                                f.setImages(list);
                                String json = gson.toJson(f);
                                // Posts the report with the same handler that received the token,
                                // so its reply is also handled in handleMessage.
                                HttpClient.getInstance().getInfo(handler, HttpUrl.FEEDBACK, json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("xinxi", "Upload Success" + info.path);
                        } else {

                            // A failed upload is logged, the progress bar is hidden and the user is told.
                            Log.i("xinxi", "Upload Fail");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    UIHelper.ToastMessage(FeedbackActivity.this, "上传失败，请重试");
                                }
                            });
                        }
                        // Logged for every outcome, success or failure, after the branch above.
                        Log.i("xinxi", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                // Progress is only logged; the visible progress bar is not updated
                                // from it.
                                Log.i("qiniu", key + ": " + percent);
                            }
                        }, null));
    }

    //从相册选择图片
    void choosePhoto() {
        // ACTION_PICK limited to image types lets the user choose from a gallery app; the choice
        // comes back in onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Intent openAlbumIntent = new Intent(
                Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * On success the image is decoded for the preview first and the file path is resolved
     * afterwards. An exception clears both the preview and path, as a cancelled pick does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {

                try {

                    //获得图片的uri
                    Uri originalUri = data.getData();
                    // The stream is closed in the finally block even when decoding throws.
                    InputStream in = getContentResolver().openInputStream(originalUri);
                    Bitmap bit;
                    try {
                        bit = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) in.close();
                    }
                    BitmapDrawable bd = new BitmapDrawable(bit);
                    //将所选图片显示为按钮背景
                    choosePhoto.setBackground(bd);
                    choosePhoto.setText("");

                    // The file path comes from the DATA column because upload takes a local path,
                    // not a content uri. A provider without that column makes
                    // getColumnIndexOrThrow throw, and the catch below clears the preview and
                    // path.
                    Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);
                    try {
                        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(index);
                    } finally {
                        if (cursor != null) cursor.close();
                    }

                    Log.i("xinxi", path);

                } catch (Exception e) {
                    path = null;
                    choosePhoto.setBackgroundResource(0);
                    choosePhoto.setText("上传图片");
                    e.printStackTrace();
                    Log.d("tag", e.getMessage());
                }

            } else {
                choosePhoto.setBackgroundResource(0);
                choosePhoto.setText("上传图片");
                path = null;

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both are filled by handler case 2 and stay null until that reply arrives; upload passes them
     * straight to the upload manager.
     */
    String key = null;
    String token = null;

    /**
     * HttpClient calls handleMessage on its own thread, so case 3 posts its body with runOnUiThread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // The reply must hold a data object with token and key strings. A missing
                    // field throws JSONException, which is only printed, and any field not yet
                    // assigned keeps its previous value.
                    String info = (String) msg.obj;
                    try {
                        JSONObject jo = new JSONObject(info);
                        token = jo.getJSONObject("data").getString("token");
                        key = jo.getJSONObject("data").getString("key");
                        Log.i("xinxi", "upload token received, key " + key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            // The analytics event is recorded before the destroyed check, so it
                            // counts even when no dialog is shown.
                            MobclickAgent.onEvent(FeedbackActivity.this, "反馈");
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }
                            Dialog d = new Dialog(FeedbackActivity.this);
                            d.showDialog("tousu", 0, 0, 0);
                            // The listener finishes the screen whatever result the dialog reports.
                            d.setPriorityListener(new OnPriorityListener() {
                                @Override
                                public void refreshPriorityUI(boolean result) {
                                    finish();
                                }
                            });

                        }
                    });

                    break;
            }
        }
    };
}
