/*
 * Lets the user write an article in a list editor and publish it. A tap on the header's done
 * button checks the rows, shows the loading overlay and asks the server for an upload token. The
 * shared handler receives each HTTP reply, and a token reply starts upload, which sends the rows'
 * images to Qiniu one after another and collects their URLs in urls. Once every row has a URL or
 * an empty placeholder, the title, cover URL and an HTML body are posted as JSON. The publish
 * reply shows a dialog that closes the activity.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.publish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cncoderx.photopicker.core.IImage;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener1;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.ArticleAdapter;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialogwabao;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishActivity extends SwipeBackActivity {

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
    @BindView(R.id.recyView)
     RecyclerView recyView;
    @BindView(R.id.relate1)
     RelativeLayout relate1;
    @BindView(R.id.relate)
     RelativeLayout relate;
    /**
     * Holds the editor rows: getList gives each row's text and getpath each row's local image
     * path, and index 0 of both is what gets sent as the title and cover.
     */
    private ArticleAdapter adapter;
    /**
     * JSON body of the last publish request built from an upload callback; while it is set, a tap
     * on the done button posts it again instead of fetching a token and uploading anew.
     */
    String json1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {


    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_publish);
        // Binding must follow setContentView, and init (run from processLogic) reads the bound
        // views, so it needs this to have happened first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the "info" extra of an intent delivered to the running activity to the editor
        // rows; adapter must already exist, which init ensures.
        adapter.notifyData(intent.getStringExtra("info"));
    }

    void upload(List<String> path, List<String> title) {
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  //分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .recorder(null)  // recorder分片上传时，已上传片记录器
                .recorder(null, null)  // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(FixedZone.zone2) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // A new manager is built for every publish run, and uploadImage drives all of the run's
        // files through it.
        UploadManager uploadManager = new UploadManager(config);
        uploadImage(path, uploadManager, title);
    }

    /**
     * Uploads the row images strictly in sequence, using urls.size() as the index of the next
     * path. A row with an empty path gets an empty placeholder at once; otherwise the next step
     * runs only from that upload's completion callback. When urls has as many entries as path, it
     * builds and posts the article. title needs at least as many entries as path, since the body
     * loop reads title.get(j) for every remaining row.
     */
    void uploadImage(final List<String> path, final UploadManager uploadManager, final List<String> title) {
        if (TextUtils.isEmpty(path.get(urls.size()))) {
            urls.add("");
            if (urls.size() < path.size())
                uploadImage(path, uploadManager, title);
            if (urls.size() == path.size()) {
                Gson gson = new Gson();
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("title", title.get(0));
                map.put("channel", 1);
                map.put("cover_img", urls.get(0));
                // Dropping the cover URL and the title shifts both lists so index j names the same
                // row in each. Example: paths [c.jpg, "", p.jpg] and texts [T, a, b] give urls
                // [u0, "", u2]; cover_img is u0, and content is a text paragraph for a, then image
                // u2 followed by paragraph b.
                urls.remove(0);
                title.remove(0);
                String content = "";
                for (int j = 0; j < urls.size(); j++) {
                    // A row without an image yields only its text paragraph; otherwise its image
                    // tag comes first, then the paragraph. htmlEncode keeps quotes and angle
                    // brackets in the text or URL from ending the markup.
                    if (TextUtils.isEmpty(urls.get(j))) {
                        content += "<p class=\"content text\">" + TextUtils.htmlEncode(title.get(j)) + "</p >";
                    } else {
                        content += "<img class=\"content img\" src=" + "\"" + TextUtils.htmlEncode(urls.get(j)) + "\"" + "" + "/><p class=\"content text\">" + TextUtils.htmlEncode(title.get(j)) + "</p >";
                    }
                }
                map.put("content", content);
                String json = gson.toJson(map);
                Log.i("xinxi", json);
                // The reply reaches handler as case 3 on success, or 99 or 404 on failure.
                HttpClient.getInstance().getInfo(handler, HttpUrl.POSTADD, json);
            }
        } else {
            // uploadToken was filled by the token reply (case 2) before case 4 started this run.
            uploadManager.put(path.get(urls.size()), null, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            // The upload response must carry a "url" field. On a parse error no
                            // url is added and the run stops.
                            urls.add(response.getString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            relate1.setVisibility(View.GONE);
                            UIHelper.ToastMessage(PublishActivity.this, "上传失败");
                            return;
                        }
                        Log.i("xinxi", "Upload Success " + info.path);
                        // Continuing from inside the callback keeps the files going one at a time;
                        // a failed upload ends the chain with the overlay hidden.
                        if (urls.size() < path.size())
                            uploadImage(path, uploadManager, title);
                        if (urls.size() == path.size()) {
                            Gson gson = new Gson();
                            Map<String, Object> map = new LinkedHashMap<>();
                            map.put("title", title.get(0));
                            map.put("channel", 1);
                            map.put("cover_img", urls.get(0));
                            urls.remove(0);
                            title.remove(0);
                            String content = "";
                            for (int j = 0; j < urls.size(); j++) {
                                if (TextUtils.isEmpty(urls.get(j))) {
                                    content += "<p class=\"content text\">" + TextUtils.htmlEncode(title.get(j)) + "</p >";
                                } else {
                                    content += "<img class=\"content img\" src=" + "\"" + TextUtils.htmlEncode(urls.get(j)) + "\"" + "" + "/><p class=\"content text\">" + TextUtils.htmlEncode(title.get(j)) + "</p >";
                                }
                            }
                            map.put("content", content);
                            json1 = gson.toJson(map);
                            Log.i("xinxi", json1);
                            HttpClient.getInstance().getInfo(handler, HttpUrl.POSTADD, json1);
                        }
                    } else {
                        relate1.setVisibility(View.GONE);
                        UIHelper.ToastMessage(PublishActivity.this, "上传失败");
                    }
                    // Logged after every completion, success or failure, except the parse-error
                    // return above.
                    Log.i("xinxi", info.error + ",\r\n " + response);
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    Log.i("qiniu", key + ": " + percent);
                }
            }, null));
        }
    }

    /**
     * Token for the Qiniu uploads, taken from the data.token field of the token reply.
     */
    String uploadToken = null;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // 上传凭证返回
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 解析返回JSON
                            String json = (String) msg.obj;
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(json);
                                // Expects {"data":{"token":...}}; any other shape lands in the
                                // catch, hides the overlay and ends the publish attempt.
                                uploadToken = jsonObj.getJSONObject("data").getString("token");
                                Message message = new Message();
                                message.what = 4;
                                // Calling handleMessage directly runs case 4 at once on this
                                // thread rather than queuing the message.
                                handler.handleMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                relate1.setVisibility(View.GONE);
                                UIHelper.ToastMessage(PublishActivity.this, "获取上传凭证失败");
                            }

                        }

                    });
                    break;
                // 发布结果返回
                case 3:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // HttpClient sends 3 only for an accepted post; the body is only logged.
                            Logger.e("Publish: ", (String) msg.obj);
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }
                            relate1.setVisibility(View.GONE);
                            final Dialogwabao dialogwabao = new Dialogwabao(PublishActivity.this);
                            dialogwabao.showDialog("publish", "", "", 0, "");
                            // Any callback from the success dialog closes the editor, whatever
                            // priority it reports.
                            dialogwabao.setPriorityListener(new OnPriorityListener1() {
                                @Override
                                public void refreshPriorityUI(int priority) {
                                    finish();
                                }
                            });
                        }
                    });
                    break;
                // A refused or failed request (99) or no network (404) ends the wait; the post
                // stays in the editor.
                case 404:
                case HttpClient.HANDLER_99:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            relate1.setVisibility(View.GONE);
                            UIHelper.ToastMessage(PublishActivity.this, "发布失败");
                        }
                    });
                    break;
                case 4:
                    // Each run starts with no urls and works on copies, since uploadImage removes
                    // the first title.
                    urls.clear();
                    upload(new ArrayList<>(adapter.getpath()), new ArrayList<>(adapter.getList()));
                    break;
            }
        }

        ;
    };
    /**
     * Styles the header as an editor bar with a visible done button and back control, makes the
     * status bar transparent, and starts the adapter with a single empty entry.
     */
    private void init() {
        textHeadTitle.setText("编辑");
        question.setText("完成");
        question.setTextSize(18);
        question.setVisibility(View.VISIBLE);
        backline.setVisibility(View.VISIBLE);
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil.transparencyBar(this);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_5));
        headIcon.setImageResource(R.mipmap.back_1);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyView.setLayoutManager(manager);
        List<String> infos = new ArrayList<>();
        infos.add("");
        adapter = new ArticleAdapter(this, infos);
        recyView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked: a successful result must carry a "data" list, and its first
        // image's path goes to the adapter; a cancelled or failed result is passed on through
        // adapter.cancel().
        if (resultCode == RESULT_OK) {
            ArrayList<IImage> images = data.getParcelableArrayListExtra("data");
            adapter.showImage(images.get(0).getPath());
        } else {
            adapter.cancel();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        init();
    }

    public void toBottom() {
        recyView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Uploaded URL per row in path order, "" for a row without an image. Its size is also the
     * index of the next path to upload, so it must be empty when a run starts, which case 4 makes
     * sure of.
     */
    List<String> urls = new ArrayList<>();

    @OnClick({R.id.backline, R.id.question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.question:
                // Row 0 needs both text and an image (title and cover), and row 1 must exist and
                // have text, before anything is sent.
                if (TextUtils.isEmpty(adapter.getList().get(0)) || TextUtils.isEmpty(adapter.getpath().get(0))) {
                    UIHelper.ToastMessage(PublishActivity.this, "请填写标题内容和封面");
                    return;
                }
                if (adapter.getList().size() <= 1) {
                    UIHelper.ToastMessage(PublishActivity.this, "请填写文章内容");
                    return;
                }
                if (TextUtils.isEmpty(adapter.getList().get(1))) {
                    UIHelper.ToastMessage(PublishActivity.this, "文章内容不能为空");
                    return;
                }
                // Stays visible until the publish response arrives; case 3 or a failure hides it.
                relate1.setVisibility(View.VISIBLE);
                // Once a body exists, it is posted unchanged and the rows are not read again.
                // Otherwise the flow starts with the token request, whose reply arrives as case 2.
                if (!TextUtils.isEmpty(json1)) {
                    HttpClient.getInstance().getInfo(handler, HttpUrl.POSTADD, json1);
                } else {
                    HttpClient.getInstance().getInfo(handler, HttpUrl.UPLOADTOKEN, "{}");
                }
                break;
        }
    }
}
