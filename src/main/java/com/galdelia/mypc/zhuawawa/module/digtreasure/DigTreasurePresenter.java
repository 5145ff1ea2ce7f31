/*
 * Fetches dig records, the pageable award list, prize progress and friends' help records through
 * the shared Retrofit service, and exchanges prizes. Requests run on the io scheduler, and replies
 * are handled on the main thread inside the view's auto-dispose scope. Successful replies go to
 * doSetData tagged with a flag (65 records, 66 awards, 67 progress detail, 68 help records, 69
 * exchange), and failures go to doShowNetError, which rewrites the message. The award list is the
 * one piece of shared state: flag 66 results accumulate in dataList, and doLoadMoreData pages from
 * its current size.
 */
package com.galdelia.mypc.zhuawawa.module.digtreasure;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.treasure.DigNoteBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.HelpDigRecordBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.PrizeDetailBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.TreasureBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.http.service.IWaLeService;
import com.galdelia.mypc.zhuawawa.module.user.WxPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DigTreasurePresenter implements IDigTreasureModule.Presenter {
    private static final String TAG = WxPresenter.class.getSimpleName();

    IDigTreasureModule.View mView;

    /**
     * Holds the award pages received so far, in arrival order. doSetData appends to it, and it is
     * never cleared here. The view receives this same list object rather than a copy.
     */
    private List<TreasureBean.DataBean> dataList = new ArrayList<>();

    public DigTreasurePresenter(IDigTreasureModule.View view) {
        mView = view;
    }

    /**
     * 获取挖宝记录
     *
     * @param jsonstr
     */
    @Override
    public void doGetDigTreasureNotes(String... jsonstr) {
        // The varargs argument is unused; the token alone selects the records.
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .getDigNotes(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DigNoteBean>() {
                    @Override
                    public void accept(DigNoteBean digNoteBean) throws Exception {
                        if (digNoteBean.getCode() != 200) {
                            doShowNetError(digNoteBean.getDesc());
                        } else {
                            doSetData(65, digNoteBean.getData(), digNoteBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取挖宝商品列表
     *
     * @param jsonstr
     */
    @Override
    public void doGetTreasureProductList(String... jsonstr) {
        // jsonstr[0] must be the JSON paging body, such as the limit/offset object built by
        // doLoadMoreData.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        RetrofitFactory.getInstance().getIWaLeService()
                .getAvailableTreasureList(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<TreasureBean>() {
                    @Override
                    public void accept(TreasureBean treasureBean) throws Exception {
                        if (treasureBean.getCode() != 200) {
                            doShowNetError(treasureBean.getDesc());
                        } else {
                            // A null data field, a null award list or an empty award list all end
                            // paging. In each case nothing is appended, and the view is told there
                            // is no more.
                            if (treasureBean.getData() != null && treasureBean.getData().getAward() != null
                                    && treasureBean.getData().getAward().size() > 0) {
                                doSetData(66, treasureBean.getData().getAward(), treasureBean.getDesc());
                            } else {
                                doShowNoMore();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取商品列表和获取记录列表数据
     *
     * @param jsonstr jsonstr[0] : 商品请求参数
     */
    @Override
    public void doGetAllData(String... jsonstr) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        IWaLeService service = RetrofitFactory.getInstance().getIWaLeService();
        // Both requests are merged into one stream, so their replies arrive as separate Object
        // emissions in whatever order they finish and are told apart by type. An error from either
        // source ends the whole stream and reaches the error consumer once.
        Observable.merge(service.getDigNotes(Constants.TOKEN),
                service.getAvailableTreasureList(Constants.TOKEN, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        if (object instanceof DigNoteBean) {
                            DigNoteBean digNoteBean = (DigNoteBean) object;
                            if (digNoteBean.getCode() != 200) {
                                doShowNetError(digNoteBean.getDesc());
                            } else {
                                doSetData(65, digNoteBean.getData(), digNoteBean.getDesc());
                            }
                        }
                        if (object instanceof TreasureBean) {
                            TreasureBean treasureBean = (TreasureBean) object;
                            // Unlike doGetTreasureProductList, a 200 reply with an empty but
                            // non-null award list still delivers flag 66 rather than calling
                            // doShowNoMore.
                            switch (treasureBean.getCode()) {
                                case 200:
                                    // A null award list is reported as an error message and
                                    // returns before doSetData, so dataList is left unchanged.
                                    if (treasureBean.getData().getAward() == null) {
                                        doShowNetError("暂无数据");
                                        return;
                                    }
                                    doSetData(66, treasureBean.getData().getAward(), treasureBean.getDesc());
                                    break;
                                // For this one code the view gets the code's digits as the message
                                // instead of desc, e.g. the string 402001.
                                case 402001:
                                    doShowNetError("" + treasureBean.getCode());
                                    break;
                                default:
                                    doShowNetError(treasureBean.getDesc());
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });


    }

    /**
     * 兑换奖品
     *
     * @param jsonstr
     */
    @Override
    public void doExchangePrize(String... jsonstr) {
        // jsonstr[0] is posted as given, and the JSON reply is read field by field rather than
        // mapped to a bean.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        RetrofitFactory.getInstance().getIWaLeService()
                .exchangeTreasure(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        if (code == 200) {
                            // Exchange success has no payload, so flag 69 carries a null list and
                            // only the desc.
                            doSetData(69, null, desc);
                        } else {
                            doShowNetError(desc);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });

    }

    /**
     * 获取挖宝进度详情
     *
     * @param jsonstr
     */
    @Override
    public void doGetPrizeDetail(String... jsonstr) {
    }

    /**
     * 获取帮挖宝记录列表
     *
     * @param jsonstr
     */
    @Override
    public void doGetHelpDigRecordList(String... jsonstr) {

    }

    @Override
    public void doGetHelpDigData(String... jsonstr) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        IWaLeService service = RetrofitFactory.getInstance().getIWaLeService();
        // Three requests are merged, and each reply is dispatched by its bean type, so the view
        // may get flags 67, 65 and 68 in any order. An error from any one of them stops the
        // replies still pending.
        Observable.merge(
                service.getTreasureProgressDetail(Constants.TOKEN, body),
                service.getDigNotes(Constants.TOKEN),
                service.getFriendsDigRecordList(Constants.TOKEN)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        if (object instanceof PrizeDetailBean) {
                            PrizeDetailBean detailBean = (PrizeDetailBean) object;
                            if (detailBean.getCode() != 200) {
                                doShowNetError(detailBean.getDesc());
                            } else {
                                // The single progress-detail object is wrapped in a one-element
                                // list to fit onSetData's list parameter.
                                List<Object> dataBeans = new ArrayList<>();
                                dataBeans.add(detailBean.getData());
                                doSetData(67, dataBeans, detailBean.getDesc());
                            }
                        }
                        if (object instanceof DigNoteBean) {
                            DigNoteBean digNoteBean = (DigNoteBean) object;
                            if (digNoteBean.getCode() != 200) {
                                doShowNetError(digNoteBean.getDesc());
                            } else {
                                doSetData(65, digNoteBean.getData(), digNoteBean.getDesc());
                            }
                        }
                        if (object instanceof HelpDigRecordBean) {
                            HelpDigRecordBean helpDigRecordBean = (HelpDigRecordBean) object;
                            if (helpDigRecordBean.getCode() != 200) {
                                doShowNetError(helpDigRecordBean.getDesc());
                            } else {
                                doSetData(68, helpDigRecordBean.getData(), helpDigRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * Loading is hidden before the view is updated. Only flag 66 touches dataList: the new page is
     * appended, with the unchecked cast assuming an award list, and the whole accumulated list is
     * sent. For example, 50 awards held plus 20 new gives a list of 70. Other flags pass their
     * list through untouched.
     */
    @Override
    public void doSetData(int flag, List<?> lists, String des) {
        mView.onHideLoading();
        if (flag == 66) {
            dataList.addAll((Collection<? extends TreasureBean.DataBean>) lists);
            mView.onSetData(flag, dataList, des);
        } else {
            mView.onSetData(flag, lists, des);
        }
    }

    @Override
    public void doLoadMoreData() {
        // Builds the next-page body. LinkedHashMap keeps insertion order, so Gson writes limit
        // before offset; with 50 awards held the body is {"limit":50,"offset":50}.
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.clear();
        params.put("limit", 50);
        params.put("offset", dataList.size());
        // The reply goes through doGetTreasureProductList, so an empty page ends paging through
        // doShowNoMore instead of appending.
        doGetTreasureProductList(gson.toJson(params));
    }

    @Override
    public void doShowNoMore() {
        // Loading is hidden here as well, since no doSetData call follows for a page that ends
        // paging.
        mView.onHideLoading();
        mView.doShowNoMore();
    }

    @Override
    public void doRefresh(String... jsonstr) {
        // Shows loading before the merged fetch of records and awards; jsonstr[0] must be the
        // award request body.
        mView.onShowLoading();
        doGetAllData(jsonstr);
    }

    @Override
    public void doShowNetError(String throwable) {
        // Raw exception messages are mapped to user text by prefix; a missing message counts as
        // "Failed".
        // The checks run in order, and no replacement text starts with a later prefix, so at most
        // one rewrite applies.
        if (throwable == null || throwable.startsWith("Failed")) {
            throwable = "服务器内部异常";
        }
        if (throwable.startsWith("Unable to resolve host")) {
            // The network-check text is read from string resources through the application
            // instance, so it follows the app's current locale.
            throwable = BaseApplication.getInstance().getString(R.string.check_network_link);
        }
        if (throwable.startsWith("java.lang.IllegalStateException")) {
            throwable = "解析错误";
        }
        // The view gets the rewritten message and then loading is hidden, whatever the source of
        // the error.
        mView.onShowNetError(throwable);
        mView.onHideLoading();
    }
}
