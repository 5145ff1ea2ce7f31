/*
 * Shows one news post with its like, comment and share counts, the first comments and a few
 * related news items, and lets the user like it, comment on it, share it or add it to their own
 * groups. init reads the post and channel ids from the intent, builds the list header and the
 * empty view that holds both inner lists, and starts the detail request. onGetNewsDetailSuccess
 * stores the reply in response, then getData1 sends the comment and news-list requests through
 * HttpClient, whose replies come back to the shared handler and are dispatched by msg.what.
 * commentIndex tells the comment reply whether to replace or append the shared commentlistBean
 * list. Most actions read response, so they work only after the detail has loaded.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.view.PopupWindow.CommonPopupWindow;
import com.galdelia.mypc.zhuawawa.bean.Comment;
import com.galdelia.mypc.zhuawawa.bean.group.GroupListBean;
import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.common.AppManager;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.CommentAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.CommentsAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.News2Adapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CostomItemDecoration;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;
import com.galdelia.mypc.zhuawawa.ui.view.LoadingFlashView;
import com.galdelia.mypc.zhuawawa.ui.view.NewsDetailHeaderView;
import com.galdelia.mypc.zhuawawa.views.ui.LabelsView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * Implements CommonPopupWindow.ViewInterface so that the popup built in showUpPop calls back
 * getChildView with its inflated view, where the group picker is wired.
 */
public class NewsDetailActivity extends SwipeBackActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.tool_bar)
    LinearLayout toolBar;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.share_count)
    TextView shareCount;
    @BindView(R.id.commentext)
    EditText commentext;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.is_like)
    ImageView isLike;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.action_comment_count)
    TextView actionCommentCount;
    @BindView(R.id.cancel_action)
    TextView cancelAction;
    @BindView(R.id.loadingView)
    LoadingFlashView loadingView;
    @BindView(R.id.sendtext)
    TextView sendtext;
    /**
     * Assigned only by createAdapter, over the news list.
     */
    BaseQuickAdapter baseQuickAdapter;
    private String mUrl;
    private NewsDetailHeaderView mHeaderView;
    /**
     * Hosts the header from createHeader and emptyView. Nothing here adds to mDatas, so the empty
     * view is what shows below the header.
     */
    private CommentAdapter mAdapter;

    /**
     * Both lists live inside emptyView, not the activity layout: recyclerView shows related news
     * and recyclerView1 shows comments. The R.id.recyclerView looked up in onNewIntent and on
     * comment taps is a different list, in the activity layout.
     */
    RecyclerView recyclerView;
    RecyclerView recyclerView1;
    LinearLayoutManager layoutManager;
    LinearLayout line3;
    TextView tvWechat, tvAddGroupNews, tvCircleOfFriends;
    List<Comment> mDatas = new ArrayList<>();
    CommentsAdapter commentsAdapter;
    /**
     * groupId and itemId come from intent extras and must be numeric, since getData and getData1
     * parse them with Integer.valueOf. articleUrl is the share link built from them.
     */
    String groupId, itemId,articleUrl;
    /**
     * Comments loaded so far. Its size is the offset for the next "more" request, so it must match
     * what the server has already returned.
     */
    List<CommentslistBean> commentlistBean = new ArrayList<>();
    /**
     * Mode for the next comment reply in handler case 6: 0 clears the list before adding, -1
     * appends. getData1 and the "more" row set -1, and a posted comment sets 0.
     */
    int commentIndex = -1;
    /**
     * Null until the detail request succeeds. The like and send buttons check for this, and the
     * other readers assume it is set.
     */
    private NewsDetails response;
    List<Newslist.DataBean.ListBean> news = new ArrayList<>();
    /**
     * Share payload built by initUMWeb. It stays null until a detail loads with both share
     * constants non-empty.
     */
    UMWeb mUMWeb=null;
    private CommonPopupWindow popupWindow;
    String titleStr;
    /**
     * The user's groups, filled by getGroupList. They gate the add-to-group popup and become its
     * labels.
     */
    List<GroupListBean.DataBean> groupList = new ArrayList<>();
    /**
     * Last request body built by getData1, the "more" row or the popup confirm button. It is
     * shared scratch space and is not read later.
     */
    String jsonStr;

    /**
     * This hook, processLogic and setListener are left empty. All setup runs from loadViewLayout.
     */
    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Created on the main thread without a Looper argument, so it runs messages on the main
     * thread. It is passed to HttpClient requests and to the header view, and each case below
     * handles one msg.what code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }

                            final Dialog3 dialog3 = new Dialog3(NewsDetailActivity.this);
                            // msg.obj must be an Integer here. Non-positive values show nothing,
                            // while 5 shows a dialog reading "+5" for two seconds.
                            int reward_setting_id = (int) msg.obj;
                            if (reward_setting_id <= 0) return;
                            dialog3.showDialog(0, "阅读奖励", "+" + msg.obj);
                            //2秒消失
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // Left within the 2 s, the dialog went with the screen.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    // The same timer also hides the loading view, in case it is
                                    // still showing.
                                    loadingView.setVisibility(View.GONE);
                                    dialog3.dismiss();
                                }
                            }, 2000);
                        }
                    });
                    break;
                //成功获取资讯
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.obj is the related-news list. A null list leaves the old items
                            // and the hidden empty view unchanged.
                            final List<Newslist.DataBean.ListBean> dates = (List<Newslist.DataBean.ListBean>) msg.obj;
                            if (dates != null) {
                                oldItems.clear();
                                oldItems.addAll(dates);
                                // emptyView starts GONE in init. Showing it here reveals the
                                // related news, the comment list and the share buttons together,
                                // so comments stay hidden until this reply arrives.
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    break;
                // Hides the keyboard and swaps the input bar (line1) back to the action bar
                // (line2), the same as the cancel button.
                case 4:
                    hideSoftInputFromWindow(NewsDetailActivity.this, commentext);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Setting 0 before the reload makes case 6 clear the old list instead
                            // of appending to it. The reload requests the first comment page
                            // again.
                            commentIndex = 0;
                            LinkedHashMap<Object, Object> maps = new LinkedHashMap<>();
                            // Requests the first page of two comments, the same shape as the
                            // request in getData1.
                            maps.put("post_id", response.getData().getPost().getPost_id());
                            maps.put("offset", 0);
                            maps.put("limit", 2);
                            HttpClient.getInstance().getInfo(handler, HttpUrl.COMMENTLIST, new Gson().toJson(maps));
                            UniversalToast.makeText(NewsDetailActivity.this, "评论成功", 0, 1)
                                    .setIcon(R.drawable.ic_check_circle_white_24dp).show();
                            hideSoftInputFromWindow(NewsDetailActivity.this, commentext);
                            line1.setVisibility(View.GONE);
                            line2.setVisibility(View.VISIBLE);
                            commentext.setText("");
                            // Adds one to the shown count. A post loaded with 10 comments shows
                            // 11, then 12 after the next comment.
                            commentCount.setText(Integer.parseInt(commentCount.getText().toString()) + 1 + "");
                        }
                    });
                    break;
                case 6:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Trace: getData1 sets -1 and clears the list, and the first page of 2
                            // is appended. "More" keeps -1 and appends the next 2, giving 4. After
                            // a new comment, 0 clears the list and the first 2 replace it.
                            if (commentIndex == 0) {
                                commentlistBean.clear();
                            }
                            commentlistBean.addAll((List<CommentslistBean>) msg.obj);
                            // A full page of 2 may mean more comments exist, so the "more" row
                            // line3 shows, unless arg1 is 2. With 3 comments, page one shows the
                            // row and page two, with 1 item, hides it.
                            if (((List<CommentslistBean>) msg.obj).size() >= 2) {
                                if (msg.arg1 == 2) {
                                    line3.setVisibility(View.INVISIBLE);
                                } else {
                                    line3.setVisibility(View.VISIBLE);
                                }
                            } else {
                                line3.setVisibility(View.INVISIBLE);
                            }
                            // Passes only the page just received, plus the mode, to the adapter.
                            // commentsAdapter is created in onGetNewsDetailSuccess before getData1
                            // sends its comment request.
                            commentsAdapter.notifyData((List<CommentslistBean>) msg.obj, commentIndex);
                        }
                    });
                    break;
                case 7:
                    //赞
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Adds one to the like_count loaded with the post, not to the shown
                            // text. A post loaded with 7 likes shows 8 after every successful
                            // like.
                            likeCount.setText(response.getData().getPost().getLike_count() + 1 + "");
                        }
                    });

                    break;
                case 9:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Forbidden (403001) is reported as already liked; other codes in
                            // arg1 show nothing.
                            if (msg.arg1 == HttpClient.Forbidden) {
                                UIHelper.ToastMessage(NewsDetailActivity.this, "您已经赞过了");
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Upper bound for how many groups can be picked at once in the popup.
     */
    private int MAX_SELECT_LABEL = 5;
    /**
     * Inflated once in init. It holds both inner lists, line3 and the three share buttons.
     */
    View emptyView = null;
    /**
     * Backs the related-news MultiTypeAdapter. Handler case 2 replaces its contents.
     */
    protected Items oldItems = new Items();
    /**
     * Flipped on each tap of the comment button. It scrolls only when it turns true, so the first,
     * third and fifth taps scroll and the others do nothing.
     */
    boolean commentVisable = false;

    /**
     * Sets the layout, binds views, runs init (which starts the detail request) and then update,
     * which shows the loading animation until onGetNewsDetailSuccess hides it.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        init();
        update();
        commentext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only restyles the send button: grey when empty, white text otherwise. The send
                // click checks for empty text again on its own.
                if (TextUtils.isEmpty(commentext.getText())) {
                    send.setBackgroundResource(R.drawable.sendbuttonbg_1);
                    send.setTextColor(0xff979797);
                } else {
                    send.setTextColor(getResources().getColor(R.color.white));
                    send.setBackgroundResource(R.drawable.sendbuttonbg_2);
                }

            }
        });

    }

    /**
     * Handles a new post when this activity is reused. It re-reads the extras, rebuilds the share
     * link, refetches, and scrolls the outer list to the top. It does not call update, so no
     * loading animation shows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mUrl = bundle.getString("url");
            groupId = bundle.getString("groupId");
            itemId = bundle.getString("itemId");
            articleUrl=Constants.ARTICLE_URL.replace("{{post_id}}", itemId).replace("{{channel}}", groupId);
            getData();
            RecyclerView recyclerViewv= (RecyclerView) findViewById(R.id.recyclerView);
            recyclerViewv.scrollToPosition(0);
        }
    }

    /**
     * getData is asynchronous and replies on the main thread only after init returns, so
     * mHeaderView, added right after it, exists before onGetNewsDetailSuccess calls setDetail on
     * it.
     */
    public void init() {
        groupId = getIntent().getStringExtra("groupId");
        itemId = getIntent().getStringExtra("itemId");
        mAdapter = new CommentAdapter(mDatas);
        initCommonRecyclerView(mAdapter, null);
        //1 添加空布局

        emptyView = View.inflate(this, R.layout.subscribe_list_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.setVisibility(View.GONE);
        // Lets the header and the empty view show together. Without it the empty view would not
        // appear alongside the header, and neither would the lists it holds.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(emptyView);
        // These views are looked up inside emptyView, because they are part of it and not of the
        // activity layout.
        recyclerView = (RecyclerView) emptyView.findViewById(R.id.mrecyclerView);
        recyclerView1=(RecyclerView) emptyView.findViewById(R.id.recyView);
        line3 = (LinearLayout) emptyView.findViewById(R.id.line3);
        tvWechat = (TextView) emptyView.findViewById(R.id.tvWechat);
        tvAddGroupNews = (TextView) emptyView.findViewById(R.id.tvAddGroupNews);
        tvCircleOfFriends = (TextView) emptyView.findViewById(R.id.tvCircleOfFriends);
        //图片Drawable
        setTextDrawable(R.mipmap.add_group_news, tvAddGroupNews);
        setTextDrawable(R.mipmap.weixin, tvWechat);
        setTextDrawable(R.mipmap.frends_invite, tvCircleOfFriends);
        EmptyViewClickEvent onClickListener = new EmptyViewClickEvent();
        //绑定监听事件
        tvWechat.setOnClickListener(onClickListener);
        tvAddGroupNews.setOnClickListener(onClickListener);
        tvCircleOfFriends.setOnClickListener(onClickListener);
        line3.setOnClickListener(onClickListener);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        groupId = intent.getStringExtra("groupId");
        itemId = intent.getStringExtra("itemId");
        // Fills the {{post_id}} and {{channel}} placeholders of the template. With itemId "42",
        // {{post_id}} becomes 42. Null extras make replace throw.
        articleUrl=Constants.ARTICLE_URL.replace("{{post_id}}", itemId).replace("{{channel}}", groupId);
        getData();
        mAdapter.addHeaderView(createHeader());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Register.registerNewsArticleItem binds the item types this adapter renders from
        // oldItems.
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerNewsArticleItem(adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CostomItemDecoration(this, 0));
        //获取自己的要显示的群列表
        getGroupList();
    }
    /**
     * Returns early when either share constant is empty, and mUMWeb then keeps its previous value.
     * The title constant is set in onGetNewsDetailSuccess just before this call.
     */
    private  void initUMWeb(){
        if(TextUtils.isEmpty(Constants.SHARE_ARTICLE_TITLE) || TextUtils.isEmpty(Constants.SHARE_ARTICLE_ICON)){
            return;
        }
        mUMWeb = new UMWeb(articleUrl);
        mUMWeb.setTitle(Constants.SHARE_ARTICLE_TITLE);//标题
        mUMWeb.setThumb(new UMImage(this, Constants.SHARE_ARTICLE_ICON));  //缩略图
        mUMWeb.setDescription("阅读赚红包，每日狂赚1-88元的APP");//描述
    }
    /**
     * 设置图片
     *
     * @param resources
     * @param textView
     */
    private void setTextDrawable(int resources, TextView textView) {

        Drawable drawable = getResources().getDrawable(resources);
        // setCompoundDrawables draws using the drawable's bounds, so they are fixed here at 120 by
        // 120 pixels, and the icon sits above the text.
        drawable.setBounds(0, 0, 120, 120);
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    protected MultiTypeAdapter adapter;

    /**
     * post_id is sent as a number, parsed from the itemId string, so a non-numeric id throws here
     * before any request is made.
     */
    public void getData() {
        Gson gson = new Gson();
        LinkedHashMap<Object, Object> maps = new LinkedHashMap<>();
        maps.clear();
        maps.put("post_id", Integer.valueOf(itemId));
        getNewsDetail(gson.toJson(maps));
    }

    @SuppressLint("CheckResult")
    private void getNewsDetail(String jsonBody) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonBody);
        Observable<NewsDetails> newsDetail = null;
        if (Constants.isPsStutas) {
            newsDetail = RetrofitFactory.getInstance().getIBasicPostService().getNewsDetailInfo(Constants.TOKEN, body);
        } else {
            newsDetail = RetrofitFactory.getInstance().getIBasicPostService().getNewsDetailInfo(Constants.TOKEN, body);
        }
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // views can be touched.
        newsDetail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<NewsDetails>bindAutoDispose())
                .subscribe(new Consumer<NewsDetails>() {
                    @Override
                    public void accept(NewsDetails newsDetails) throws Exception {
                        // A non-200 code shows the server's message and stops, as do network
                        // errors below. In both cases the loading view stays visible, since only
                        // onGetNewsDetailSuccess hides it.
                        if (newsDetails.getCode() != 200) {
                            showToast(newsDetails.getDesc());
                            return;
                        }
                        onGetNewsDetailSuccess(newsDetails);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("服务器内部错误");
                    }
                });
    }



    /**
     * The returned adapter is also kept in baseQuickAdapter.
     */
    public BaseQuickAdapter createAdapter() {
        baseQuickAdapter = new News2Adapter(news);
        return baseQuickAdapter;
    }

    /**
     * If view binding left loadingView null, it is looked up by id through get before being shown.
     */
    public void update() {
        if (loadingView == null) {
            loadingView = (LoadingFlashView) get(R.id.loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    public View createHeader() {
        mHeaderView = new NewsDetailHeaderView(this);
        return mHeaderView;
    }

    /**
     * The order matters here. response is stored first because handler cases read it.
     * commentsAdapter exists before getData1 requests comments. The title constant is set before
     * initUMWeb reads it. A new adapter per load drops the previous post's comments.
     */
    public void onGetNewsDetailSuccess(NewsDetails newsDetails) {
        response = newsDetails;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(layoutManager);
        commentsAdapter = new CommentsAdapter(this, new ArrayList<CommentslistBean>(), groupId, itemId, newsDetails);
        recyclerView1.setAdapter(commentsAdapter);
        commentCount.setText(newsDetails.getData().getPost().getComment_count() + "");
        likeCount.setText(newsDetails.getData().getPost().getLike_count() + "");
        shareCount.setText(newsDetails.getData().getPost().getShare_count() + "");
        //显示的分享内容文章标题
        Constants.SHARE_ARTICLE_ID=newsDetails.getData().getPost().getPost_id();
        Constants.SHARE_ARTICLE_TITLE=newsDetails.getData().getPost().getTitle();
        getData1(newsDetails);
        loadingView.setVisibility(View.GONE);
        mHeaderView.setDetail(newsDetails, handler);
        initUMWeb();
    }

    /**
     * Resets to append mode and empties the list so the first page starts fresh. Then it sends two
     * requests: 2 comments from offset 0, and 3 news items with state 2 in the same channel. The
     * map is cleared between requests so keys do not carry over.
     */
    public void getData1(NewsDetails newsDetails) {
        commentIndex = -1;
        commentlistBean.clear();
        Gson gson = new Gson();
        LinkedHashMap<Object, Object> maps = new LinkedHashMap<>();
        maps.put("post_id", newsDetails.getData().getPost().getPost_id());
        maps.put("offset", 0);
        maps.put("limit", 2);
        jsonStr = gson.toJson(maps);
        //评论列表
        HttpClient.getInstance().getInfo(handler, HttpUrl.COMMENTLIST, jsonStr);
        maps.clear();
        maps.put("channel", Integer.valueOf(groupId));
        maps.put("state", 2);
        maps.put("limit", 3);
        String jsonStr1 = gson.toJson(maps);
        //资讯列表
        HttpClient.getInstance().getInfo(handler, HttpUrl.NEWSLIST.replace("v1", "v2"), jsonStr1);

    }

    /**
     * mHeaderView was created in init, so it is set by now. Only the observable from the latest
     * onResume is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHeaderView.cancel();
        RxBus.getInstance().unregister(Integer.class, mObservable);
    }

    Observable<Integer> mObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Passes every result on to UMShareAPI, so results of share screens started through
        // ShareAction reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for Integer events each time the screen resumes. Event 98 shows the loaded
        // share_count plus one, so a post loaded with 4 shares shows 5.
        mObservable = RxBus.getInstance().register(Integer.class);
        mObservable.as(this.<Integer>bindAutoDispose()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 98) {
                    shareCount.setText(response.getData().getPost().getShare_count() + 1 + "");
                }
            }
        });
    }


    /**
     * A new Dialog3 and an empty map are made on every click. Only some cases use them.
     */
    @OnClick({R.id.back_btn, R.id.line_share, R.id.share_btn, R.id.sendtext, R.id.line_like, R.id.line_comment, R.id.send, R.id.cancel_action})
    public void onViewClicked(View view) {
        final Dialog3 dialog3 = new Dialog3(NewsDetailActivity.this);
        Gson gson = new Gson();
        LinkedHashMap<Object, Object> maps = new LinkedHashMap<>();
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.line_share:
            case R.id.share_btn:
                // Before the detail loads, the title constant may be empty and the tap then does
                // nothing.
                if(TextUtils.isEmpty(Constants.SHARE_ARTICLE_TITLE) || TextUtils.isEmpty(Constants.SHARE_ARTICLE_ICON)){
                    return;
                }
                //微信朋友圈分享内容标题/图片地址+articleUrl
                dialog3.setDialogCallback(new Dialog3.DialogCallback() {
                    @Override
                    public void  doAddArticleToGroup(){
                        // groupList may still be loading from init, and in that case the user is
                        // told there are no groups.
                        if (groupList.size() > 0) {
                            showUpPop();
                        } else {
                            showToast("你暂时还没有群");
                        }
                    }
                });
                // Passes 2 as the mode, the title, and one string joining the icon and article URL
                // with ",,".
                dialog3.showDialog(2, Constants.SHARE_ARTICLE_TITLE,Constants.SHARE_ARTICLE_ICON+",,"+articleUrl);
                break;
            case R.id.sendtext:
                // Opens the input bar for a top-level comment, with from_comment_id 0.
                setCommentext(0);
                break;
            case R.id.line_comment:
                if (commentVisable) {
                    commentVisable = false;
                } else {
                    commentVisable = true;
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                    // Position 0 is the header added in init, so position 1 is the row after it,
                    // which is the empty view that holds the comments.
                    recyclerView.smoothScrollToPosition(1);
                }
                break;
            case R.id.line_like:
                // Needs a loaded post. The reply goes to the handler, where case 7 updates the
                // count and case 9 reports an earlier like.
                if (response == null) break;
                maps.clear();
                maps.put("post_id", response.getData().getPost().getPost_id());
                String jsonStr = gson.toJson(maps);
                HttpClient.getInstance().getInfo(handler, HttpUrl.LIKEADD, jsonStr);
                break;
            case R.id.send:
                if (TextUtils.isEmpty(commentext.getText())) {
                    UIHelper.ToastMessage(this, "评论内容不能为空");
                    return;
                }
                // Sends the text with from_comment_id from the last setCommentext call. The
                // handler's case 5 then reloads the first comments and bumps the count.
                if (response == null) break;
                maps.clear();
                maps.put("post_id", response.getData().getPost().getPost_id());
                maps.put("from_comment_id", from_comment_id);
                maps.put("content", commentext.getText().toString());
                String jsonStr1 = gson.toJson(maps);
                HttpClient.getInstance().getInfo(handler, HttpUrl.COMMENTADD, jsonStr1);
                break;
            case R.id.cancel_action:
                hideSoftInputFromWindow(this, commentext);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Reset only by setCommentext. After answering a comment, the id stays until the next
     * setCommentext call.
     */
    int from_comment_id = 0;

    /**
     * Public, so code holding this activity can open the input bar as a reply to comment id. It
     * swaps the action bar (line2) for the input bar (line1) and raises the keyboard.
     */
    public void setCommentext(int id) {
        from_comment_id = id;
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        showSoftInputFromWindow(this, commentext);
    }

    /**
     * 弹出软键盘
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {

        // The field must hold focus before the keyboard is requested, so the keyboard types into
        // it.
        editText.setFocusable(true);

        editText.setFocusableInTouchMode(true);

        editText.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // toggleSoftInput flips the keyboard's state. If the keyboard is already up, this hides
        // it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public void hideSoftInputFromWindow(Activity activity, EditText editText) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the field's window token, so this works whether or not the field has focus.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);//隐藏键盘
    }


    /**
     * params[0] is the JSON body built by the popup's confirm button. Any reply shows the server's
     * message and closes the popup, while a network error leaves it open.
     */
    @SuppressLint("CheckResult")
    public void addArticleToGroup(String... params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params[0]);
        RetrofitFactory.getInstance().getIBasicPostService().addArticleToMyGroup(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<JsonObject>bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        showToast(desc);
                        popupWindow.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("服务器内部错误");
                    }
                });
    }

    /**
     * A non-200 code only shows the message. A null or empty group list returns early and keeps
     * whatever groupList already held. Otherwise the list is replaced.
     */
    @SuppressLint("CheckResult")
    public void getGroupList(String... params) {
        RetrofitFactory.getInstance().getIGroupService().getGroupList(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<GroupListBean>bindAutoDispose())
                .subscribe(new Consumer<GroupListBean>() {
                    @Override
                    public void accept(GroupListBean groupListBean) throws Exception {
                        if (groupListBean.getCode() != 200) {
                            showToast(groupListBean.getDesc());
                        } else {
                            if (groupListBean.getData() == null || groupListBean.getData().size() <= 0)
                                return;
                            if (groupList.size() > 0) {
                                groupList.clear();
                            }
                            groupList.addAll(groupListBean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("服务器内部错误");
                    }
                });
    }

    /**
     * Builds a new full-screen popup each time, anchored at the bottom of llRoot. getChildView
     * wires its contents once it is inflated.
     */
    public void showUpPop() {

        //防止重复按按钮
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_add_article_to_group)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutId) {
        if (layoutId == R.layout.popup_add_article_to_group) {
            final LabelsView labelsView = (LabelsView) view.findViewById(R.id.labels);
            Button button = (Button) view.findViewById(R.id.btnConfirm);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llRoot);
            // Tapping the popup's own root, outside its inner controls, closes it.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the ids of the selected groups. Picking groups with ids 3 and 8
                    // sends qun_ids as [3,8], since Gson writes int arrays as JSON arrays.
                    List<GroupListBean.DataBean> labels = labelsView.getSelectLabelDatas();
                    int[] titleTypeId = new int[labels.size()];
                    for (int i = 0; i < labels.size(); i++) {
                        titleTypeId[i] = labels.get(i).getId();
                    }
                    // With nothing selected, it asks the user to choose and sends nothing.
                    if (titleTypeId.length == 0) {
                        showToast("请选择内容标签");
                        return;
                    }
                    Gson gson = new Gson();
                    LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
                    map.put("post_id", response.getData().getPost().getPost_id());
                    map.put("qun_ids", titleTypeId);
                    jsonStr = gson.toJson(map);
                    addArticleToGroup(jsonStr);
                }
            });
            // Labels are taken from groupList when the popup is built, so later changes to the
            // list show only in the next popup.
            labelsView.setLabels(groupList, new LabelsView.LabelTextProvider<GroupListBean.DataBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, GroupListBean.DataBean data) {
                    return data.getName();
                }
            });
            labelsView.setSelectType(LabelsView.SelectType.MULTI);
            labelsView.setMaxSelect(MAX_SELECT_LABEL);
        }

    }

    /**
     * Handles taps on views inside emptyView: line3 loads more comments, and the other three share
     * the post or add it to groups.
     */
    private class EmptyViewClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.line3:
                    // Append mode with offset equal to the count already loaded. With 4 comments
                    // shown, it asks for 2 starting at offset 4.
                    commentIndex = -1;
                    Gson gson = new Gson();
                    LinkedHashMap<Object, Object> maps = new LinkedHashMap<>();
                    maps.put("post_id", response.getData().getPost().getPost_id());
                    maps.put("offset", commentlistBean.size());
                    maps.put("limit", 2);
                    jsonStr = gson.toJson(maps);
                    HttpClient.getInstance().getInfo(handler, HttpUrl.COMMENTLIST, jsonStr);
                    break;
                case R.id.tvWechat:
                    // Converts the SHARE_MEDIA value through its SnsPlatform to the mPlatform
                    // value that shareToOtherPlatform takes.
                    shareToOtherPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform);
                    break;
                case R.id.tvCircleOfFriends:
                    shareToOtherPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform);
                    break;
                case R.id.tvAddGroupNews:
                    if (groupList.size() > 0) {
                        showUpPop();
                    } else {
                        // With no groups known, it only fetches them again. The user must tap a
                        // second time to see the popup.
                        getGroupList();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 分享到 微信
         *
         * @param medias
         */
        private void shareToOtherPlatform(SHARE_MEDIA medias) {
            // Shares whatever mUMWeb initUMWeb built. It is null until a detail has loaded with
            // both share constants set.
            new ShareAction(NewsDetailActivity.this)
                    .withMedia(mUMWeb)
                    .setPlatform(medias)
                    .setCallback(shareListener)
                    .share();
        }

    }
    /**
     * Only a finished share does anything: it calls AppManager's finishActivity. Start, error and
     * cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


}
