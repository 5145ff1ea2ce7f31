/*
 * Presenter for team screens: it calls the group service and reports each successful reply to the
 * view as a one-element list, plus a numeric code held in API_NUM. Every request subscribes on the
 * io scheduler, observes on the Android main thread and is bound through the view's
 * bindAutoDispose converter. Three methods merge two requests, so the view can receive their two
 * results in either order. A handler that sees code 200 sets API_NUM and then calls doSetData,
 * which reads it, so the assignment must come first. Other codes and thrown errors go to
 * doShowNetError.
 */
package com.galdelia.mypc.zhuawawa.module.group;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.bean.group.GroupAllListBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupConfigBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupIncomeBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupInfoBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupListBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupNewsBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupYIncomeBean;
import com.galdelia.mypc.zhuawawa.bean.other.UseGroupInfoBean;
import com.galdelia.mypc.zhuawawa.http.service.IGroupService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupListPresenter implements IGroupModule.Presenter {

    private static final String TAG = "GroupListPresenter";
    IGroupModule.View mView;
    /**
     * Being static, one value is shared by every instance. It holds the code of the latest result
     * and is read only by doSetData. The codes set here are: 1 group list, 2 add, 3 update or
     * delete, 4 config, 5 personalCenter, 6 yesterday's earnings, 7 historical income, 8 article
     * list, 9 full ranking list and 17 group detail.
     */
    private static int API_NUM;

    public GroupListPresenter(IGroupModule.View view) {
        this.mView = view;
    }

    /**
     * 我的团队
     *
     * @param strings
     */
    @Override
    public void doLoadData(String... strings) {
        // In every method, strings[0] is the first argument of each service call, and any later
        // elements are JSON text for request bodies.
        IGroupService service = RetrofitFactory.getInstance()
                .getIGroupService();
        // merge subscribes to both requests at once and emits each reply as it arrives, so the
        // view may get code 5 before or after code 1. An error from either source ends the whole
        // stream and reaches the error consumer once.
        Observable.merge(service.personalCenter(strings[0]), service.getGroupList(strings[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The merged stream is typed Object, so instanceof picks the handler; a
                        // reply of any other type is ignored.
                        if (o instanceof UseGroupInfoBean) {
                            UseGroupInfoBean infoBean = (UseGroupInfoBean) o;
                            // A non-200 code stops only this reply. The other merged request keeps
                            // running and may still deliver its data.
                            if (infoBean.getCode() != 200)
                                doShowNetError(infoBean.getDesc());
                            else {
                                // The bean is wrapped in a new ArrayList so that the cast to
                                // ArrayList in the doSetData call succeeds at runtime.
                                List<Object> data = new ArrayList<>();
                                data.add(infoBean);
                                API_NUM = 5;
                                doSetData((ArrayList<?>) data, infoBean.getDesc());
                            }
                        } else if (o instanceof GroupListBean) {
                            GroupListBean listBean = (GroupListBean) o;
                            if (listBean.getCode() != 200)
                                doShowNetError(listBean.getDesc());
                            else {
                                List<Object> data = new ArrayList<>();
                                data.add(listBean);
                                // Code 1 marks the group list result, and it is set right before
                                // doSetData reads it.
                                API_NUM = 1;
                                doSetData((ArrayList<?>) data, listBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error passes its raw message, which Throwable may leave null,
                        // straight through doShowNetError to the view.
                        doShowNetError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }


    /**
     * 团队列表中获取最顶部的文案信息
     *
     * @param strings
     */
    @Override
    public void doGetConfig(String... strings) {
        // Only strings[0] is read; the config reply is delivered as code 4.
        RetrofitFactory.getInstance()
                .getIGroupService()
                .getConfig(strings[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GroupConfigBean>() {
                    @Override
                    public void accept(GroupConfigBean s) throws Exception {
                        // The code field alone decides success. Anything other than 200 sends the
                        // desc to the view as an error.
                        if (s.getCode() != 200)
                            doShowNetError(s.getDesc());
                        else {
                            List<Object> data = new ArrayList<>();
                            data.add(s);
                            API_NUM = 4;
                            // Unlike the other handlers, the config success passes an empty string
                            // instead of the response desc.
                            doSetData((ArrayList<?>) data, "");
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
     * 添加一个团队
     *
     * @param strings
     */
    @Override
    public void doAddGroup(String... strings) {
        // strings[1] is the JSON body. Calling with fewer than two arguments throws
        // ArrayIndexOutOfBoundsException here, before any request is made.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RetrofitFactory.getInstance()
                .getIGroupService()
                .addGroup(strings[0], body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The reply is read as a raw JsonObject, so code and desc are pulled by
                        // key instead of through a bean.
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        if (code != 200)
                            doShowNetError(desc);
                        else {
                            API_NUM = 2;
                            // Code 2 is reported with a null list, so for this result the view
                            // gets only the desc.
                            doSetData(null, desc);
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
     * 通过用户团队ID获取团队详细
     *
     * @param strings
     */
    @Override
    public void doGroupInfoById(String... strings) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        IGroupService service = RetrofitFactory.getInstance()
                .getIGroupService();
        // Both calls take strings[0], and only the detail call sends the body. Results reach the
        // view as code 4 and code 17, in whichever order they arrive.
        Observable.merge(service.getConfig(strings[0]), service.getGroupInfoById(strings[0], body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (o instanceof GroupConfigBean) {
                            GroupConfigBean configBean = (GroupConfigBean) o;
                            if (configBean.getCode() != 200)
                                doShowNetError(configBean.getDesc());
                            else {
                                List<Object> data = new ArrayList<>();
                                data.add(configBean);
                                // This carries the same code 4 as doGetConfig, but here the
                                // response desc is passed instead of an empty string.
                                API_NUM = 4;
                                doSetData((ArrayList<?>) data, configBean.getDesc());
                            }
                        } else if (o instanceof GroupInfoBean) {
                            GroupInfoBean infoBean = (GroupInfoBean) o;
                            // A non-200 detail reply shows its desc as an error, while a config
                            // result from the same merge may still be delivered.
                            if (infoBean.getCode() != 200)
                                doShowNetError(infoBean.getDesc());
                            else {
                                List<Object> data = new ArrayList<>();
                                data.add(infoBean);
                                API_NUM = 17;
                                doSetData((ArrayList<?>) data, infoBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * 根据用户团队ID修改团队
     *
     * @param strings
     */
    @Override
    public void doUpdateGroup(String... strings) {
        // strings[1] is the JSON body for the update and is sent together with strings[0]; fewer
        // than two arguments throws before any request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RetrofitFactory.getInstance()
                .getIGroupService()
                .updateGroup(strings[0], body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        if (code != 200)
                            doShowNetError(desc);
                        else {
                            // Update and delete both report code 3 with a null list, so onSetData
                            // gets the same code for either operation.
                            API_NUM = 3;
                            doSetData(null, desc);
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
     * 根据用户团队ID删除团队
     *
     * @param strings
     */
    @Override
    public void doDeleteGroup(String... strings) {
        // strings[1] is the JSON body naming what to delete, and it is built before the request,
        // so a short array throws at once.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RetrofitFactory.getInstance()
                .getIGroupService()
                .deleteGroupById(strings[0], body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        if (code != 200)
                            doShowNetError(desc);
                        else {
                            // This shares code 3 with doUpdateGroup, so the code alone cannot tell
                            // a delete from an update.
                            API_NUM = 3;
                            doSetData(null, desc);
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
     * 团队排行榜(全员)
     *
     * @param strings
     */
    @Override
    public void doGroupListAll(String... strings) {
        // Only strings[0] is read; the ranking reply arrives as code 9.
        RetrofitFactory.getInstance()
                .getIGroupService()
                .getGroupListAll(strings[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GroupAllListBean>() {
                    @Override
                    public void accept(GroupAllListBean groupAllListBean) throws Exception {
                        if (groupAllListBean.getCode() != 200)
                            doShowNetError(groupAllListBean.getDesc());
                        else {
                            List<Object> data = new ArrayList<>();
                            data.add(groupAllListBean);
                            API_NUM = 9;
                            doSetData((ArrayList<?>) data, groupAllListBean.getDesc());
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
     * 获取新闻列表列表
     *
     * @param strings
     */
    @Override
    public void doGetArticleList(String... strings) {
        // strings[1] is the JSON body for the article query; the reply arrives as code 8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RetrofitFactory.getInstance()
                .getIGroupService()
                .getArticleList(strings[0], body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GroupNewsBean>() {
                    @Override
                    public void accept(GroupNewsBean groupNewsBean) throws Exception {
                        if (groupNewsBean.getCode() != 200)
                            doShowNetError(groupNewsBean.getDesc());
                        else {
                            List<Object> data = new ArrayList<>();
                            data.add(groupNewsBean);
                            API_NUM = 8;
                            doSetData((ArrayList<?>) data, groupNewsBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doGetGroupHomePageInfo(String... strings) {
        // This is the same request and code 5 as the personalCenter half of doLoadData, without
        // the group list.
        RetrofitFactory.getInstance()
                .getIGroupService()
                .personalCenter(strings[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UseGroupInfoBean>() {
                    @Override
                    public void accept(UseGroupInfoBean infoBean) throws Exception {
                        if (infoBean.getCode() != 200)
                            doShowNetError(infoBean.getDesc());
                        else {
                            List<Object> data = new ArrayList<>();
                            data.add(infoBean);
                            API_NUM = 5;
                            doSetData((ArrayList<?>) data, infoBean.getDesc());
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
     * 获取团队下昨日获取信息
     *
     * @param strings
     */
    @Override
    public void doGetYesterdayEarns(String... strings) {
        // strings[1] is the JSON body for the earnings query; success is reported as code 6.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RetrofitFactory.getInstance()
                .getIGroupService()
                .getYesterdaysEarnings(strings[0], body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GroupYIncomeBean>() {
                    @Override
                    public void accept(GroupYIncomeBean yIncomeBean) throws Exception {
                        if (yIncomeBean.getCode() != 200)
                            doShowNetError(yIncomeBean.getDesc());
                        else {
                            List<Object> data = new ArrayList<>();
                            data.add(yIncomeBean);
                            API_NUM = 6;
                            doSetData((ArrayList<?>) data, yIncomeBean.getDesc());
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
     * 获取团队下历史获取信息
     *
     * @param strings
     */
    @Override
    public void doGetHistoricalIncome(String... strings) {
        // strings[1] is the JSON body for the income query; success is reported as code 7.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RetrofitFactory.getInstance()
                .getIGroupService()
                .getHistoricalIncome(strings[0], body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GroupIncomeBean>() {
                    @Override
                    public void accept(GroupIncomeBean incomeBean) throws Exception {
                        if (incomeBean.getCode() != 200)
                            doShowNetError(incomeBean.getDesc());
                        else {
                            List<Object> data = new ArrayList<>();
                            data.add(incomeBean);
                            API_NUM = 7;
                            doSetData((ArrayList<?>) data, incomeBean.getDesc());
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
     * 同时获取团队下昨日获取信息和历史获取信息
     *
     * @param strings
     */
    @Override
    public void doGetIncomeRecord(String... strings) {
        // Three arguments are needed: strings[1] is the body for yesterday's earnings and
        // strings[2] the body for historical income. Both bodies are built before any request, so
        // a shorter array throws ArrayIndexOutOfBoundsException at once.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[1]);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[2]);
        IGroupService service = RetrofitFactory.getInstance()
                .getIGroupService();
        // This emits the same codes 6 and 7 as doGetYesterdayEarns and doGetHistoricalIncome, in
        // arrival order. If one request fails first, the stream ends and the other result may
        // never arrive.
        Observable.merge(service.getYesterdaysEarnings(strings[0], body), service.getHistoricalIncome(strings[0], body2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (o instanceof GroupYIncomeBean) {
                            GroupYIncomeBean yIncomeBean = (GroupYIncomeBean) o;
                            if (yIncomeBean.getCode() != 200)
                                doShowNetError(yIncomeBean.getDesc());
                            else {
                                List<Object> data = new ArrayList<>();
                                data.add(yIncomeBean);
                                API_NUM = 6;
                                doSetData((ArrayList<?>) data, yIncomeBean.getDesc());
                            }
                        } else if (o instanceof GroupIncomeBean) {
                            GroupIncomeBean incomeBean = (GroupIncomeBean) o;
                            if (incomeBean.getCode() != 200)
                                doShowNetError(incomeBean.getDesc());
                            else {
                                List<Object> data = new ArrayList<>();
                                data.add(incomeBean);
                                API_NUM = 7;
                                doSetData((ArrayList<?>) data, incomeBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    public void doSetData(ArrayList<?> data, String hasTreasureLimit) {
        // Reads the static API_NUM set just before this call. The view's onSetData receives that
        // code, the list (which may be null) and the desc text.
        mView.onSetData(API_NUM, data, hasTreasureLimit);
    }

    @Override
    public void doLoadMoreData() {

    }

    @Override
    public void doRefresh(String... strings) {

    }

    @Override
    public void doShowNoMore() {

    }

    @Override
    public void doShowNetError(String message) {
        // Passes the message to the view unchanged, null included. Unlike the exchange presenter,
        // no loading method is called here.
        mView.onErrorMessage(message);
    }
}
