/*
 * Shows one draw round of an item: it loads the round, its players, its helpers and past winners
 * over HTTP, then fills a header, an image carousel and four lists. It also lets the user order
 * one number, share, page two of the lists and open related screens. processLogic sends the
 * requests and wires the lists; each reply comes back through the shared handler, where msg.what
 * picks the bean type cast from msg.obj and the views to update. The loaded round is kept in
 * infoBean, and the click actions that need it do nothing until it is set. An order reply opens a
 * dialog whose callback re-fetches the round and may order again.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.OrderBean;
import com.galdelia.mypc.zhuawawa.bean.other.HelplistBean;
import com.galdelia.mypc.zhuawawa.bean.other.IssuesInfoBean;
import com.galdelia.mypc.zhuawawa.bean.other.PlayersBean;
import com.galdelia.mypc.zhuawawa.bean.other.WinninglistBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener1;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.WabaoInfoAdapter1;
import com.galdelia.mypc.zhuawawa.ui.adapter.WabaoInfoAdapter2;
import com.galdelia.mypc.zhuawawa.ui.adapter.WabaoInfoAdapter3;
import com.galdelia.mypc.zhuawawa.ui.adapter.WabaoInfoAdapter4;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialogwabao;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.loopviewpager.AutoLoopViewPager;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;
import com.galdelia.mypc.zhuawawa.views.ui.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Swipe-back page for one round, keyed by the intent extras "id" (issue) and "product_id", both
 * read with a default of 0.
 */
public class WabaoDetailActivity extends SwipeBackActivity {

    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.auto_pager)
    AutoLoopViewPager picturePager;
    @BindView(R.id.top_indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.layout_ent_gallery)
    RelativeLayout layoutEntGallery;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.per_number_fee)
    TextView perNumberFee;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.soldTotalText)
    TextView soldTotalText;
    @BindView(R.id.sold_total_number)
    ProgressBar soldTotalNumber;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.recyView1)
    RecyclerView recyView1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.recyView2)
    RecyclerView recyView2;
    @BindView(R.id.recyView3)
    RecyclerView recyView3;
    @BindView(R.id.more1)
    TextView more1;
    @BindView(R.id.more2)
    TextView more2;
    @BindView(R.id.help_wa)
    TextView helpWa;
    @BindView(R.id.wabao)
    TextView wabao;
    @BindView(R.id.islucky)
    ImageView islucky;
    @BindView(R.id.recyView4)
    RecyclerView recyView4;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.wabao_number)
    TextView wabaoNumber;
    @BindView(R.id.wabao_number1)
    TextView wabaoNumber1;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.huodong)
    LinearLayout huodong;
    @BindView(R.id.tuwen)
    RelativeLayout tuwen;
    @BindView(R.id.relate)
    RelativeLayout relate;

    /**
     * Last round reply whose data was non-null; it stays null before that, so the order, share and
     * help clicks check it first.
     */
    IssuesInfoBean infoBean = null;
    /**
     * Detail image address from the round's product, passed to the image-text screen when tuwen is
     * tapped; it stays null until the round reply arrives.
     */
    String url = null;

    /**
     * Default text colors of times, text1 and text2, saved in init before any reply recolors them,
     * so that case 2 can restore them when 1 to 10 units remain.
     */
    private ColorStateList timesColors;
    private ColorStateList text1Colors;
    private ColorStateList text2Colors;

    /**
     * Carousel image addresses, filled from the product's imgs JSON array and read by
     * GalleryPagerAdapter; cleared before each refill so that repeat round replies do not
     * duplicate pages.
     */
    List<String> imagelist = new ArrayList<>();

    /**
     * Backing lists for the adapters. Replies swap in the list from the bean and pass it to
     * notifyData, except paged "more" replies, which append to the existing list.
     */
    List<String> myNumbers = new ArrayList<>();
    List<PlayersBean.DataBean.ListBean> players = new ArrayList<>();
    List<HelplistBean.DataBean.ListBean> helpers = new ArrayList<>();
    List<WinninglistBean.DataBean.ListBean> winners = new ArrayList<>();

    private GalleryPagerAdapter galleryAdapter;

    private WabaoInfoAdapter3 adapter3;
    private WabaoInfoAdapter1 adapter1;
    private WabaoInfoAdapter4 adapter4;
    private WabaoInfoAdapter2 adapter2;

    /**
     * Collects capture group 1 of every match of rgex in soap, in order. The pattern needs at
     * least one group, or group(1) throws IndexOutOfBoundsException. Example: soap "a[1]b[2]" with
     * rgex "\[(\d)\]" gives ["1","2"]; no match gives an empty list.
     */
    public List<String> getSubUtil(String soap, String rgex) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_wabao_detail);
        ButterKnife.bind(this);
    }

    /**
     * Makes the header white with a black title and a back icon, then sends the four requests and
     * builds the lists.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        textHeadTitle.setText("宝贝详情");
        textHeadTitle.setTextColor(getResources().getColor(R.color.black));
        headIcon.setImageResource(R.mipmap.back_1);
        initHttp();
        init();
    }

    /**
     * Each request body is JSON built from a LinkedHashMap, so keys keep their insertion order;
     * the map is reused through clear() between requests, and missing intent extras become 0.
     */
    private void initHttp() {
        Gson gson = new Gson();
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("issue_id", getIntent().getIntExtra("id", 0));
        String string = gson.toJson(map);
        Log.i("xinxi", string);
        // Round details; their reply fills the header, the numbers and the carousel.
        HttpClient.getInstance().getInfo(handler, HttpUrl.LUCKYISSUESINFO, string);//期数信息

        map.clear();
        map.put("product_id", getIntent().getIntExtra("product_id", 0));
        map.put("offset", 0);
        map.put("limit", 5);
        string = gson.toJson(map);
        // Winners are paged by product rather than by issue, starting at offset 0 with 5 rows; the
        // more2 click continues from winners.size().
        HttpClient.getInstance().getInfo(handler, HttpUrl.WINNINGLIST, string);

        map.clear();
        map.put("issue_id", getIntent().getIntExtra("id", 0));
        map.put("offset", 0);
        map.put("limit", 5);
        string = gson.toJson(map);
        // Players and helpers get the same body (issue, offset 0, limit 5); only the URL differs.
        HttpClient.getInstance().getInfo(handler, HttpUrl.WABAOPLAYERS, string);
        HttpClient.getInstance().getInfo(handler, HttpUrl.HELPLIST, string);
    }

    /**
     * Shows the overlay relate until a reply hides it, saves the default colors and attaches each
     * RecyclerView to its adapter over the current, still empty list.
     */
    private void init() {
        relate.setVisibility(View.VISIBLE);
        timesColors = times.getTextColors();
        text1Colors = text1.getTextColors();
        text2Colors = text2.getTextColors();
        // Vertical scrolling is turned off in all four layout managers, so no list scrolls by
        // itself.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(WabaoDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {//true滑动，false不滑动
                return false;
            }
        };
        recyView2.setLayoutManager(layoutManager2);
        adapter2 = new WabaoInfoAdapter2(WabaoDetailActivity.this, helpers);
        recyView2.setAdapter(adapter2);

        // Grid of the user's numbers, 5 per row; 12 numbers take 3 rows. The players grid below
        // uses 6 per row.
        GridLayoutManager gridManager1 = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {//true滑动，false不滑动
                return false;
            }
        };
        recyView1.setLayoutManager(gridManager1);
        adapter1 = new WabaoInfoAdapter1(WabaoDetailActivity.this, myNumbers);
        recyView1.setAdapter(adapter1);

        GridLayoutManager gridManager3 = new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {//true滑动，false不滑动
                return false;
            }
        };
        recyView3.setLayoutManager(gridManager3);
        adapter3 = new WabaoInfoAdapter3(WabaoDetailActivity.this, players);
        recyView3.setAdapter(adapter3);


        LinearLayoutManager layoutManager4 = new LinearLayoutManager(WabaoDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {//true滑动，false不滑动
                return false;
            }
        };
        recyView4.setLayoutManager(layoutManager4);
        adapter4 = new WabaoInfoAdapter4(WabaoDetailActivity.this, winners);
        recyView4.setAdapter(adapter4);
    }

    /**
     * Paging flags for winners (more4) and helpers (more3). A value of 0 makes the next reply
     * replace the list; any other value makes it append and reset the flag to 0. The "more" clicks
     * set them to 2.
     */
    int more4 = 0;
    int more3 = 0;

    /**
     * Single receiver for the HttpClient replies: msg.what selects the branch and the bean type
     * cast from msg.obj, and each branch does its view work inside runOnUiThread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://用户积分成功

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoBean userBean = (UserInfoBean) msg.obj;
                            // Shows the "jinbi" dialog with the round's coin cost minus the user's
                            // coins (50 minus 30 gives "20"), the product name, 0, and the price
                            // divided by 100.0 (12990 becomes 129.9), formatted by
                            // MainUtil.doubleTwo.
                            new Dialogwabao(WabaoDetailActivity.this).
                                    showDialog("jinbi", "" + (infoBean.getData().getIssue().getCoin() - userBean.getData().getUser_assets().getCoin()), infoBean.getData().getProduct().getName(), 0,
                                            MainUtil.doubleTwo(CalculationUtil.div(infoBean.getData().getProduct().getPrice(), 100.0)));
                        }
                    });
                    break;
                case 2://期数信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The overlay is hidden first, so it also goes away when the reply has
                            // no data and the branch returns early.
                            relate.setVisibility(View.GONE);
                            IssuesInfoBean issuesBean = (IssuesInfoBean) msg.obj;
                            if (issuesBean.getData() == null) {
                                return;
                            }
                            infoBean = issuesBean;
                            name.setText(infoBean.getData().getProduct().getDescr());
                            if (infoBean.getData().getProduct() != null) {
                                url = infoBean.getData().getProduct().getDetail_img();
                            }

                            // A lucky number of 0 leaves the lucky-number line at its layout
                            // default; any other value shows it with the issue id.
                            if (infoBean.getData().getIssue().getLucky_number() != 0) {
                                wabaoNumber.setText("本期幸运号（第" + infoBean.getData().getIssue().getId() + "期）：");
                                wabaoNumber1.setText(infoBean.getData().getIssue().getLucky_number() + "");
                                wabaoNumber.setVisibility(View.VISIBLE);
                                wabaoNumber1.setVisibility(View.VISIBLE);
                            }
                            // The bean's list becomes myNumbers. It counts as empty when it has no
                            // entries or its first entry is empty, so [""] hides the grid.
                            if (infoBean.getData().getNumbers() != null) {
                                myNumbers = infoBean.getData().getNumbers();
                                if (myNumbers.isEmpty() || TextUtils.isEmpty(myNumbers.get(0))) {
                                    recyView1.setVisibility(View.GONE);
                                } else {
                                    recyView1.setVisibility(View.VISIBLE);
                                    adapter1.notifyData(myNumbers);
                                }
                            }
//已参与
                            soldTotalText.setText("已参与 " + infoBean.getData().getIssue().getSold_count());
                            // 判断我是否中奖

                            if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("userinfo", ""))) {
                                // The user is read as JSON from the "userinfo" preference, and any
                                // parse or lookup failure is swallowed, skipping the badge. Only
                                // ended rounds (state 3) show it: the lucky uid gets the badge and
                                // the exchange button, another user holding numbers gets the badge
                                // with the unwithdraw image, and a user without numbers gets
                                // nothing.
                                try {
                                    UserInfoBean bean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("userinfo", ""), UserInfoBean.class);

                                    if (infoBean.getData().getIssue().getState() == 3) {
                                        if (bean.getData().getUser().getUid() == infoBean.getData().getIssue().getLucky_uid()) {
                                            islucky.setVisibility(View.VISIBLE);
                                            duihuan.setVisibility(View.VISIBLE);
                                        } else if (myNumbers.size() > 0) {
                                            islucky.setVisibility(View.VISIBLE);
                                            islucky.setImageResource(R.mipmap.unwithdraw);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }


                            // Remaining means total minus sold. With a total of 100: sold 85
                            // leaves 15, which is over 10, so the three labels turn grey; sold 95
                            // leaves 5 and restores the saved colors; sold 100 leaves 0 and hides
                            // them. A negative remainder also lands in the saved-color branch.
                            if ((infoBean.getData().getIssue().getTotal_count() - infoBean.getData().getIssue().getSold_count()) > 10) {
                                times.setTextColor(0xff979797);
                                text1.setTextColor(0xff979797);
                                text2.setTextColor(0xff979797);
                            } else if ((infoBean.getData().getIssue().getTotal_count() - infoBean.getData().getIssue().getSold_count()) == 0) {
                                times.setVisibility(View.GONE);
                                text1.setVisibility(View.GONE);
                                text2.setVisibility(View.GONE);
                            } else {
                                times.setTextColor(timesColors);
                                text1.setTextColor(text1Colors);
                                text2.setTextColor(text2Colors);
                            }
                            // State 3 relabels the order button, greys its background and makes it
                            // and the help button unclickable; state 2 only changes the label, so
                            // the button stays clickable.
                            if (infoBean.getData().getIssue().getState() == 3) {
                                wabao.setText("已结束");
                                wabao.setClickable(false);
                                helpWa.setClickable(false);
                                wabao.setBackgroundResource(R.drawable.item_wale_untext_bg);
                            } else if (infoBean.getData().getIssue().getState() == 2) {
                                wabao.setText("等待开奖");
                            }

                            // The bar's max is the total and its progress is the sold count, so 40
                            // of 100 fills 40%.
                            times.setText("" + (infoBean.getData().getIssue().getTotal_count() - infoBean.getData().getIssue().getSold_count()));
                            soldTotalNumber.setMax(infoBean.getData().getIssue().getTotal_count());
                            soldTotalNumber.setProgress(infoBean.getData().getIssue().getSold_count());
                            perNumberFee.setText(infoBean.getData().getIssue().getCoin() + "/次");
                            money.setText("价值：" + MainUtil.doubleTwo(CalculationUtil.div(infoBean.getData().getProduct().getPrice(), 100.0)) + "元");
                            try {
                                // imgs holds a JSON array string, and each element's toString
                                // becomes one page. If parsing throws, imagelist keeps its
                                // previous content and the carousel is not rebuilt.
                                JSONArray array = new JSONArray(infoBean.getData().getProduct().getImgs());
                                imagelist.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    imagelist.add(array.get(i).toString());
                                }
                                // Rebuilt after each successful parse, so a re-fetched round
                                // resets the carousel.
                                initAutoInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case 3://获取助力列表//助力榜
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HelplistBean helpBean = (HelplistBean) msg.obj;
                            // A null list hides the section and its list; a count of 0 hides the
                            // section and more1. With more3 at 0 the page replaces the list, and a
                            // page under 5 rows (3 helpers, say) hides more1; otherwise the page
                            // is appended and more3 returns to 0.
                            if (helpBean.getData().getList() != null) {
                                if (helpBean.getData().getCount() > 0) {
                                    if (more3 == 0) {
                                        helpers = helpBean.getData().getList();
                                        adapter2.notifyData(helpers);
                                        if (helpers.size() < 5) {
                                            more1.setVisibility(View.GONE);
                                        }
                                    } else {
                                        helpers.addAll(helpBean.getData().getList());
                                        adapter2.notifyData(helpers);
                                        more3 = 0;
                                    }
                                } else {
                                    line2.setVisibility(View.GONE);
                                    more1.setVisibility(View.GONE);
                                }
                            } else {
                                line2.setVisibility(View.GONE);
                                recyView2.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                case 4://获取参与列表
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PlayersBean playersBean = (PlayersBean) msg.obj;
                            // Players are never paged: each reply replaces the list, and missing
                            // data or a count of 0 hides the grid.
                            if (playersBean.getData() != null) {
                                if (playersBean.getData().getCount() > 0) {
                                    players = playersBean.getData().getList();
                                    adapter3.notifyData(players);
                                } else {
                                    recyView3.setVisibility(View.GONE);
                                }
                            } else {
                                recyView3.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                case 5://获奖列表
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WinninglistBean winningBean = (WinninglistBean) msg.obj;
                            // Winners use the same paging as helpers, driven by more4, but missing
                            // data makes more2 INVISIBLE, which keeps its space, where the helpers
                            // branch uses GONE.
                            if (winningBean.getData() != null && winningBean.getData().getList() != null) {
                                if (more4 == 0) {
                                    winners = winningBean.getData().getList();
                                    adapter4.notifyData(winners);
                                    if (winners.size() < 5) {
                                        more2.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Example: 5 winners shown, more2 asks for offset 5 and limit
                                    // 10, and a reply of 10 rows makes 15.
                                    winners.addAll(winningBean.getData().getList());
                                    adapter4.notifyData(winners);
                                    more4 = 0;
                                }
                            } else {
                                more2.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    break;

                case 6://单个下单
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }
                            // Hides the overlay and shows the order dialog with the ordered
                            // number, product name, main image, issue id and price.
                            relate.setVisibility(View.GONE);
                            OrderBean orderBean = (OrderBean) msg.obj;
                            Dialogwabao dialogwabao = new Dialogwabao(WabaoDetailActivity.this);
                            dialogwabao.showDialog("wabao", orderBean.getData().getNumber() + "", infoBean.getData().getProduct().getName(),
                                    infoBean.getData().getProduct().getMain_img(), getIntent().getIntExtra("id", 0), MainUtil.doubleTwo(CalculationUtil.div(infoBean.getData().getProduct().getPrice(), 100.0)));
                            // Dialog callback: it always re-requests the round so that counts and
                            // numbers refresh; v == 0 also places another single order, the same
                            // as the wabao click, and shows the overlay again.
                            dialogwabao.setPriorityListener(new OnPriorityListener1() {
                                @Override
                                public void refreshPriorityUI(int v) {
                                    //购买后刷新期数
                                    Gson gson = new Gson();
                                    Map<Object, Object> map = new LinkedHashMap<>();
                                    map.put("issue_id", getIntent().getIntExtra("id", 0));
                                    String string = gson.toJson(map);
                                    HttpClient.getInstance().getInfo(handler, HttpUrl.LUCKYISSUESINFO, string);//期数信息
                                    if (v == 0) {
                                        if (infoBean != null) {
                                            relate.setVisibility(View.VISIBLE);
                                            map.clear();
                                            map.put("issue_id", infoBean.getData().getIssue().getId());
                                            map.put("count", 1);
                                            string = gson.toJson(map);
                                            HttpClient.getInstance().getInfo(handler, HttpUrl.ISSUESORDER, string);
                                        }
                                    }
                                }
                            });

                        }
                    });
                    break;
                case 9:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.arg1 carries the server code. 403024 sends a user-info request,
                            // and case 1 is the branch that casts msg.obj to UserInfoBean; 500402
                            // shows a toast. The overlay is hidden for every code.
                            int code = msg.arg1;
                            if (code == 403024) {
                                HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
                            } else if (code == 500402) {
                                UIHelper.ToastMessage(WabaoDetailActivity.this, "本期已完成，等待开奖");
                            }
                            relate.setVisibility(View.GONE);
                        }
                    });
                    break;
                // HANDLER_99 replies only hide the overlay, so the page does not stay covered.
                case HttpClient.HANDLER_99:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            relate.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Creates a fresh adapter on each call, starts auto scroll and ties the indicator to the pager
     * with 5 px padding on each side.
     */
    private void initAutoInfo() {
        galleryAdapter = new GalleryPagerAdapter();
        picturePager.startAutoScroll();
        picturePager.setAdapter(galleryAdapter);
        indicator.setViewPager(picturePager);
        indicator.setPadding(5, 5, 5, 5);

    }

    /**
     * Pages over imagelist, with one full-size ImageView per position.
     */
    public class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imagelist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new view is built each time the pager asks for one. Glide loads the address into
            // it, and FIT_XY stretches the image to fill; load errors are printed and leave the
            // view blank, and its click listener does nothing.
            ImageView viewList = new ImageView(mContext);
            viewList.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewList.setScaleType(ImageView.ScaleType.FIT_XY);
            if (imagelist.size() > 0) {
                try {
                    Glide.with(mContext).load(imagelist.get(position)).into(viewList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            container.addView(viewList);
            viewList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return viewList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, because that view is also the page's
            // key object.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == arg1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick method to this activity after the base
        // onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for nine views, switched by id; the Gson instance and the map are shared by the
     * branches that build request bodies.
     */
    @OnClick({R.id.duihuan, R.id.more2, R.id.more1, R.id.share, R.id.help_wa, R.id.wabao, R.id.tuwen, R.id.backline, R.id.huodong})
    public void onViewClicked(View view) {
        Gson gson = new Gson();
        Map<Object, Object> map = new LinkedHashMap<>();
        switch (view.getId()) {
            // Orders one number for the loaded round and shows the overlay until the order reply
            // (case 6) or an error reply hides it; nothing happens before the round has loaded.
            case R.id.wabao://去挖宝
                if (infoBean != null) {
                    relate.setVisibility(View.VISIBLE);
                    map.clear();
                    map.put("issue_id", infoBean.getData().getIssue().getId());
                    map.put("count", 1);
                    String string = gson.toJson(map);
                    HttpClient.getInstance().getInfo(handler, HttpUrl.ISSUESORDER, string);
                }
                break;
            case R.id.huodong:
                UIHelper.showQueusActivity(WabaoDetailActivity.this, "活动规则");
                break;

            case R.id.tuwen:
                UIHelper.showTuwenActivity(WabaoDetailActivity.this, url);
                break;
            case R.id.share://分享
                // Share and help open the same Dialog3 text, built from the product name and
                // ending with the price and, after ",,", the main image address, plus the issue
                // id.
                if (infoBean != null) {
                    new Dialog3(this).showDialog(3, "我在免费拿" + infoBean.getData().getProduct().getName() + "，亲能帮我挖一下吗？", "挖的次数越多，中奖概览越高，一起免费挖挖挖，奖品" + MainUtil.doubleTwo(CalculationUtil.div(infoBean.getData().getProduct().getPrice(), 100.0)) + "元带回家,," + infoBean.getData().getProduct().getMain_img(), getIntent().getIntExtra("id", 0));
                }
                break;
            case R.id.help_wa://求助
                if (infoBean != null) {
                    new Dialog3(this).showDialog(3, "我在免费拿" + infoBean.getData().getProduct().getName() + "，亲能帮我挖一下吗？", "挖的次数越多，中奖概览越高，一起免费挖挖挖，奖品" + MainUtil.doubleTwo(CalculationUtil.div(infoBean.getData().getProduct().getPrice(), 100.0)) + "元带回家,," + infoBean.getData().getProduct().getMain_img(), getIntent().getIntExtra("id", 0));
                }
                break;
            case R.id.backline:
                WabaoDetailActivity.this.finish();
                break;
            // Next helper page: offset is the number of rows shown and limit is 10, and more3
            // becomes 2 so that case 3 appends the rows.
            case R.id.more1://助力榜
                map.clear();
                map.put("issue_id", getIntent().getIntExtra("id", 0));
                map.put("offset", helpers.size());
                map.put("limit", 10);
                String string1 = gson.toJson(map);
                more3 = 2;
                HttpClient.getInstance().getInfo(handler, HttpUrl.HELPLIST, string1);

                break;
            case R.id.more2:
                // Next winner page: more4 becomes 2 so that case 5 appends, with offset equal to
                // the winners already shown.
                more4 = 2;
                map.clear();
                map.put("product_id", getIntent().getIntExtra("product_id", 0));
                map.put("offset", winners.size());
                map.put("limit", 10);
                string1 = gson.toJson(map);
                HttpClient.getInstance().getInfo(handler, HttpUrl.WINNINGLIST, string1);//获奖

                break;
            case R.id.duihuan://兑换
                // Opens the exchange dialog, reached after the win check in case 2 makes duihuan
                // visible.
                new Dialogwabao(WabaoDetailActivity.this).showDialog("duihuan", "demo-service", 0);
                break;

        }
    }
}
