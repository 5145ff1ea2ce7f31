/*
 * Shows one comment with its replies and lets the user reply to it, like the post it belongs to,
 * or share that post. init reads two Serializable extras from the starting Intent: the comment
 * ("bean") and the post details ("post_id"). It fills the header, the comment and the post counts,
 * then calls doGetAddSubCommentList to load the replies into adapter. Clicks on the bottom bar
 * line2 swap it for the input bar line1 through setCommentext, and cancel or a successful send
 * swaps them back. Replies are sent and listed through Retrofit with RxJava, while likes go
 * through HttpClient and come back through handler.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.CommentCommentAdapter1;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * Screen for one comment's replies, with bindings set up by ButterKnife.bind in onCreate.
 */
public class CommentActivity extends SwipeBackActivity{
    @BindView(R.id.recyView)
    RecyclerView recyView;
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
    @BindView(R.id.commentext)
    EditText commentext;
    @BindView(R.id.cancel_action)
    TextView cancelAction;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.sendtext)
    TextView sendtext;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.line_comment)
    LinearLayout lineComment;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.line_like)
    LinearLayout lineLike;
    @BindView(R.id.share_count)
    TextView shareCount;
    @BindView(R.id.line_share)
    LinearLayout lineShare;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.is_like)
    ImageView isLike;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.created_at)
    TextView created_at;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Created in init with no data; each successful reply-list response replaces its contents.
     */
    CommentCommentAdapter1 adapter;
    /**
     * Post details from the "post_id" extra, used for the post id and the counts.
     */
    NewsDetails details;
    /**
     * The comment shown at the top, whose comment_id keys both the reply list and new replies.
     */
    CommentslistBean bean;
    /**
     * Set from bean in init and replaced by the argument of setCommentext.
     */
    private int from_comment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Must run before init, which dereferences the bound view fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        textHeadTitle.setText("评论回复");
        layoutHeader.setBackgroundResource(R.color.white);
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
        // Both extras are dereferenced with no null check, so the starting Intent must carry both
        // of them.
        bean= (CommentslistBean) getIntent().getSerializableExtra("bean");
        details= (NewsDetails) getIntent().getSerializableExtra("post_id");
        if (details.getData().isIs_like()){
            isLike.setImageResource(R.mipmap.zan3);
        }else {
            isLike.setImageResource(R.mipmap.unzan);
        }
        tvContent.setText(bean.getContent());
        // The comment's user list must hold at least one entry; its first nick name is also passed
        // to the adapter and to each list refresh.
        nick_name.setText(bean.getUser().get(0).getNick_name());
        created_at.setText(DateUtils.getSpaceTime(DateUtils.timeStrTo8Second(bean.getCreated_at())));
        ImageLoaderUtils.displayImage(bean.getUser().get(0).getAvatar(),ivAvatar);
        // Counts are shown as loaded. Only the comment and like counts change later, after a
        // successful send or like.
        commentCount.setText(details.getData().getPost().getComment_count()+"");
        likeCount.setText(details.getData().getPost().getLike_count()+"");
        shareCount.setText(details.getData().getPost().getShare_count()+"");
        from_comment_id=bean.getFrom_comment_id();
        // The adapter starts with a null list until the first reply-list response arrives.
        adapter = new CommentCommentAdapter1(this, null,bean.getUser().get(0).getNick_name());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyView.setLayoutManager(manager);
        recyView.setAdapter(adapter);
        // First load of the replies, keyed by bean's comment_id.
        doGetAddSubCommentList();
    }

    @OnClick({R.id.backline, R.id.cancel_action, R.id.send,R.id.sendtext,R.id.line_like,R.id.line_comment,R.id.line_share})
    public void onViewClicked(View v) {
        Dialog3 dialog = new Dialog3(this);
        Gson gson = new Gson();
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        switch (v.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.cancel_action:
                // Hides the keyboard, then puts the bottom bar back in place of the input bar.
                hideSoftInputFromWindow(this,commentext);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                break;
            case R.id.send:
                // TextUtils.isEmpty is true only for null or zero length, so whitespace-only text
                // is still sent.
                if (TextUtils.isEmpty(commentext.getText())) {
                    UIHelper.ToastMessage(this, "评论内容不能为空");
                    return;
                }
                // LinkedHashMap keeps insertion order, so the JSON reads
                // {"post_id":…,"from_comment_id":…,"content":…}. from_comment_id here is the id of
                // the comment shown, not the from_comment_id field.
                data.put("post_id", details.getData().getPost().getPost_id());
                data.put("from_comment_id",bean.getComment_id());
                data.put("content", commentext.getText().toString());
                doAddSubComment(gson.toJson(data));
                break;
            case R.id.line_like:{
                data.clear();
                data.put("post_id", details.getData().getPost().getPost_id());
                // The reply arrives asynchronously in handler, which sets the icon and the count.
                HttpClient.getInstance().getInfo(handler, HttpUrl.LIKEADD, gson.toJson(data));
            }
            break;
            case R.id.sendtext:
                setCommentext(0);
                break;
            case R.id.line_share:{
                // Sharing needs both a title and an icon in Constants. If either is null or empty,
                // the click does nothing.
                if (TextUtils.isEmpty(Constants.SHARE_ARTICLE_TITLE)||TextUtils.isEmpty(Constants.SHARE_ARTICLE_ICON)){
                    return;
                }
                // Extras that are missing come back as null and are joined into the share string
                // as the text "null".
                String groupId=getIntent().getStringExtra("groupId");
                String itemId=getIntent().getStringExtra("itemId");
                // The third argument joins the icon and the share link with ",,".
                dialog.showDialog(2,Constants.SHARE_ARTICLE_TITLE, Constants.SHARE_ARTICLE_ICON+",,"+"https://share.example/reading.html?post_id="+itemId+"&channel="+groupId);
                break;
            }
            case R.id.line_comment:
                setCommentext(0);
                break;
        }
    }
    /**
     * Shows the input bar in place of the bottom bar, then focuses the field and raises the
     * keyboard.
     */
    public void setCommentext(int from_comment_id) {
        this.from_comment_id = from_comment_id;
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        showSoftInputFromWindow(this,commentext);
    }
    //显示键盘
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it hides a keyboard that is already
        // showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    //隐藏键盘
    public void hideSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * Only data[0] is read; calling with no argument throws ArrayIndexOutOfBoundsException. The
     * request runs on the io scheduler, and its result is handled on the main thread.
     */
    public void doAddSubComment(String... data) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data[0]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"comment_id\":" + bean.getComment_id() + "}");
        RetrofitFactory.getInstance().getIBasicPostService()
                .addSubComment(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject s) throws Exception {
                        // A code of 200 means success; any other code passes desc to
                        // doShowNetError.
                        int code=s.get("code").getAsInt();
                        String desc=s.get("desc").getAsString();
                        if (code!=200){
                            doShowNetError(desc);
                        }else {
                            UniversalToast.makeText(CommentActivity.this,"评论成功",0,1).setIcon(R.drawable.ic_check_circle_white_24dp).show();
                            // On success the keyboard is hidden, the input bar is swapped back and
                            // the field is cleared, so the next reply starts empty.
                            hideSoftInputFromWindow(CommentActivity.this,commentext);
                            line1.setVisibility(View.GONE);
                            line2.setVisibility(View.VISIBLE);
                            commentext.setText("");
                            // Adds one to the shown count, without updating details. For
                            // example, a loaded 5 shows 6, then 7 after the next successful send.
                            commentCount.setText(Integer.parseInt(commentCount.getText().toString())+1+"");

                            // Reloads the whole reply list, so the new reply shows without being
                            // inserted locally.
                            doGetAddSubCommentList();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }
    /**
     * Its argument is not read. The body is always {"comment_id":<bean's comment_id>}.
     */
    public void doGetAddSubCommentList(String... data) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"comment_id\":" + bean.getComment_id() + "}");
        RetrofitFactory.getInstance().getIBasicPostService()
                .getSubCommentList(Constants.TOKEN, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject s) throws Exception {
                        int code=s.get("code").getAsInt();
                        String desc=s.get("desc").getAsString();
                        if (code!=200){
                            doShowNetError(desc);
                        }else {
                            // The response's "data" array is parsed into beans and replaces the
                            // adapter's list, together with the top comment's first nick name.
                            List<CommentslistBean> list = FastJsonTools.createJsonToListBean(s.get("data").toString(),CommentslistBean.class);
                            adapter.notifyData(list,bean.getUser().get(0).getNick_name(),3,0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }


    /**
     * Like replies from HttpClient (on its worker thread): HANDLER_7 liked, HANDLER_9 with
     * Forbidden (403001) already liked.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // A Handler built with no Looper is tied to the thread that creates the activity, so
            // handleMessage already runs there and runOnUiThread runs the Runnable at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg.what == HttpClient.HANDLER_7) {
                        isLike.setImageResource(R.mipmap.zan3);
                        // Counts from the loaded like_count, not from the shown text. A loaded 5
                        // shows 6, and stays 6 after any further success.
                        likeCount.setText(details.getData().getPost().getLike_count() + 1 + "");
                    } else if (msg.what == HttpClient.HANDLER_9 && msg.arg1 == HttpClient.Forbidden) {
                        UIHelper.ToastMessage(CommentActivity.this, "您已经赞过了");
                    }
                }
            });
        }
    };

    private void doShowNetError(String desc) {
    }
}
