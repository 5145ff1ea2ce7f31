/*
 * Sends network requests for the view and hands the parsed results back to it. Most request
 * methods send args[0] as a JSON request body together with Constants.TOKEN through a service from
 * Retrofit2Factory. Each chain subscribes on the io scheduler and delivers on the Android main
 * thread, wrapped by the view's bindAutoDispose converter. Results reach the view by one of three
 * routes. doSetData hides loading and passes a request code, a list and a message. doHintInfo
 * passes the server's code and message. doShowNetError only hides loading. A single result object
 * is wrapped in a one-element list so that every success fits the same onSetData(int, List,
 * String) call.
 */
package com.galdelia.mypc.zhuawawa.doll.module.doll;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.componentservice.IAppServiceProvider;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.doll.base.Retrofit2Factory;
import com.galdelia.mypc.zhuawawa.doll.bean.AwardDetailInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.BannerBean;
import com.galdelia.mypc.zhuawawa.doll.bean.ChestInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollRoomInfo;
import com.galdelia.mypc.zhuawawa.doll.bean.DollServerInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.OpenChestInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.RoomListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VideoRoomInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipAwardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.bean.WeChatPayBean;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.service.IDollService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no per-request state, so overlapping requests run on their own and their results can reach
 * the view in any order.
 */
public class DollPresenter implements IDollModule.Presenter {
    /**
     * Set by the constructor and never reassigned. Every callback in this class, on success or
     * failure, goes to this view, and every chain is wrapped by its bindAutoDispose converter
     * before subscribing.
     */
    IDollModule.View mView;

    public DollPresenter(IDollModule.View view) {
        mView = view;
    }

    @Override
    public void doGetUserInfo(IAppServiceProvider provider) {
        // The user info comes from the provider passed in, not from Retrofit2Factory. No response
        // code is checked, so whatever bean arrives is delivered under REQUEST_USER_INFO.
        provider.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        // The single data object is wrapped in a one-element list to fit
                        // onSetData's List parameter. If getData() returns null, the list holds
                        // one null element.
                        List<UserInfoBean.DataBean> list = new ArrayList<>();
                        list.add(userInfoBean.getData());
                        doSetData(Constants.RequestApiNum.REQUEST_USER_INFO, list, userInfoBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the provider's Observable end here, and the only effect on
                        // the view is that loading is hidden.
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doGetVipChargeParams(String... args) {
        // args[0] must already be JSON text, because it is sent unchanged with a UTF-8 JSON media
        // type. Calling with no arguments throws ArrayIndexOutOfBoundsException here, before any
        // request starts.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        // getIVipService rather than getIDollService serves this call, as it does for
        // doGetVipAward and doGetVipList.
        Retrofit2Factory.getInstance().getIVipService()
                .getVipChargeParams(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<WeChatPayBean>() {
                    @Override
                    public void accept(WeChatPayBean weChatPayBean) throws Exception {
                        // Compares against the literal 200, not a Constants code. A non-200 code
                        // and a 200 without data both reach the view as a hint carrying the
                        // server's code and desc.
                        if (weChatPayBean.getCode() != 200) {
                            doHintInfo(weChatPayBean.getCode(), weChatPayBean.getDesc());
                        } else {
                            if (weChatPayBean.getData() != null) {
                                List<WeChatPayBean.DataBean> list = new ArrayList<>();
                                list.add(weChatPayBean.getData());
                                // Delivered under the literal request code 815, which the view has
                                // to match to pick up this result.
                                doSetData(815, list, weChatPayBean.getDesc());
                            } else {
                                doHintInfo(weChatPayBean.getCode(), weChatPayBean.getDesc());
                            }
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
    public void doGetVipAward(String... args) {
        // Reads the response as a raw JsonObject instead of a typed bean, so code, desc and data
        // are pulled out by hand. args is not read, and no request body is sent.
        Retrofit2Factory.getInstance().getIVipService()
                .getVipAward(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Both fields are read before the code is checked. A response missing code
                        // or desc, or holding JSON null in either, throws inside this consumer
                        // instead of reaching doHintInfo.
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        if (code != 200) {
                            doHintInfo(code, desc);

                        } else {
                            // Only the data member is deserialized, into VipAwardBean.DataBean. A
                            // missing data member or a JSON null there gives a null bean, which
                            // takes the hint branch below.
                            Gson gson = new Gson();
                            VipAwardBean.DataBean dataBean = gson.fromJson(jsonObject.get("data"), VipAwardBean.DataBean.class);
                            if (dataBean != null) {
                                List<VipAwardBean.DataBean> list = new ArrayList<>();
                                list.add(dataBean);
                                // Delivered under the literal request code 816.
                                doSetData(816, list, desc);
                            } else {
                                doHintInfo(code, desc);
                            }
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
    public void doRequestRoomList(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .getRoomList(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<RoomListBean>() {
                    @Override
                    public void accept(RoomListBean roomListBean) throws Exception {
                        // Codes other than REQUEST_SUCCESS fall through silently. Neither onSetData
                        // nor onHideLoading is called.
                        if (roomListBean.getCode() == Constants.ReponseCode.REQUEST_SUCCESS) {
                            if (roomListBean.getData() != null) {
                                // Only the inner list of the data object is handed over, so the
                                // view gets the room entries themselves rather than the response
                                // wrapper.
                                doSetData(Constants.RequestApiNum.REQUEST_ROOM_LIST, roomListBean.getData().getList(), roomListBean.getDesc());
                            } else {
                                // A success code with no data object goes to the failure route,
                                // which hides loading and sends nothing else.
                                doShowNetError(roomListBean.getDesc());
                            }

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
    public void doRequestDollDeviceOne(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        IDollService iDollService = Retrofit2Factory.getInstance().getIDollService();
        // Chains two calls on the same service instance. First the device list is requested with
        // args[0]; then, inside flatMap, the info for one device from that list is requested. Only
        // the second response reaches the subscriber below.
        iDollService.getDollDeviceList(Constants.TOKEN, body)
                .flatMap(new Function<DollDeviceListBean, ObservableSource<DollDeviceInfoBean>>() {
                    @Override
                    public ObservableSource<DollDeviceInfoBean> apply(DollDeviceListBean listBean) throws Exception {
                        DollDeviceListBean.DataBean data = listBean.getData();
                        if (data == null) {
                            // A null data object takes the no-device path, so the chain completes
                            // without emitting anything.
                            return noDevice(listBean);
                        } else {
                            Gson gson = new Gson();
                            LinkedHashMap<String, Object> dataParams = new LinkedHashMap<>();
                            List<DollDeviceListBean.DataBean.ListBean> list = listBean.getData().getList();

                            // the last device in the list is requested
                            int index = -1;
                            // An empty list, or a null data object above, reports code 802 with an
                            // empty list.
                            if (list.size() > 0) {
                                // Each pass overwrites index, so only the final entry's id
                                // survives. For ids 3, 7, 5 the index ends at 5. For ids 3, 0 it
                                // ends at 0 and takes the no-device path, even though an earlier
                                // id is positive.
                                for (DollDeviceListBean.DataBean.ListBean listBean1 : list) {
                                    index = listBean1.getId();
                                }
                                // An id of zero or below counts as no device and reports code 802
                                // with an empty list.
                                if (index > 0) {
                                    dataParams.clear();
                                    dataParams.put("device_id", index);
                                    // Serializing the one-entry LinkedHashMap gives
                                    // {"device_id":5} for the ids in the example above.
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(dataParams));

                                    // Returning the info Observable makes flatMap subscribe to it,
                                    // so its response becomes the only item the outer chain emits.
                                    return iDollService.getDollDeviceInfo(Constants.TOKEN, body);
                                } else {
                                    return noDevice(listBean);
                                }
                            } else {
                                return noDevice(listBean);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DollDeviceInfoBean>() {
                    @Override
                    public void accept(DollDeviceInfoBean dollDeviceInfoBean) throws Exception {
                        // As in the other device requests, a code other than REQUEST_SUCCESS produces
                        // no callback.
                        if (dollDeviceInfoBean.getCode() == Constants.ReponseCode.REQUEST_SUCCESS) {
                            if(dollDeviceInfoBean.getData() != null){
                                // REQUEST_DOLL_DEVICE_INFO carries the whole response bean, not just its data
                                // as most other codes do.
                                List<DollDeviceInfoBean> list = new ArrayList<>();
                                list.add(dollDeviceInfoBean);
                                // Handled exactly as in doRequestDollDeviceInfo, so the view
                                // cannot tell which of the two methods produced a
                                // REQUEST_DOLL_DEVICE_INFO result.
                                doSetData(Constants.RequestApiNum.REQUEST_DOLL_DEVICE_INFO, list, dollDeviceInfoBean.getDesc());
                            }else{
                                doShowNetError(dollDeviceInfoBean.getDesc());
                            }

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
     * No device: an empty source for the chain, and code 802 with an empty list on the main thread.
     */
    private ObservableSource<DollDeviceInfoBean> noDevice(final DollDeviceListBean listBean) {
        // Observable.empty completes without an item, so the outer subscriber's accept never runs
        // for this path. Placing observeOn before doOnComplete makes the completion action run on
        // the main thread, whatever thread flatMap called this from.
        return Observable.<DollDeviceInfoBean>empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // The empty list is typed as device-list entries, matching what
                // doRequestDollDeviceList sends under the same code, and the list response's desc
                // goes with it.
                doSetData(Constants.RequestApiNum.REQUEST_ROOM_DEVICE_LIST, new ArrayList<DollDeviceListBean.DataBean.ListBean>(), listBean.getDesc());
            }
        });
    }

    @Override
    public void doRequestDollDeviceList(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        // Unlike doRequestDollDeviceOne, this stops at the list and makes no follow-up info
        // request.
        Retrofit2Factory.getInstance().getIDollService()
                .getDollDeviceList(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DollDeviceListBean>() {
                    @Override
                    public void accept(DollDeviceListBean deviceListBean) throws Exception {
                        if (deviceListBean.getCode() == Constants.ReponseCode.REQUEST_SUCCESS) {
                            if(deviceListBean.getData() != null){
                                // The list is passed through as returned, so REQUEST_ROOM_DEVICE_LIST may
                                // arrive with a null or empty list.
                                doSetData(Constants.RequestApiNum.REQUEST_ROOM_DEVICE_LIST, deviceListBean.getData().getList(), deviceListBean.getDesc());
                            }else{
                                // A success code without a data object goes to the failure route
                                // rather than sending an empty list.
                                doShowNetError(deviceListBean.getDesc());
                            }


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
    public void doRequestDollDeviceInfo(String... args) {
        // args[0] is sent directly as the device info body, so the caller supplies JSON of the
        // shape doRequestDollDeviceOne builds, such as {"device_id":5}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .getDollDeviceInfo(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DollDeviceInfoBean>() {
                    @Override
                    public void accept(DollDeviceInfoBean dollDeviceInfoBean) throws Exception {
                        if (dollDeviceInfoBean.getCode() == Constants.ReponseCode.REQUEST_SUCCESS) {
                            if(dollDeviceInfoBean.getData() != null){
                                List<DollDeviceInfoBean> list = new ArrayList<>();
                                list.add(dollDeviceInfoBean);
                                doSetData(Constants.RequestApiNum.REQUEST_DOLL_DEVICE_INFO, list, dollDeviceInfoBean.getDesc());
                            }else{
                                doShowNetError(dollDeviceInfoBean.getDesc());
                            }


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
    public void doRequestDollList(String... args) {
        // This is the only request here that shows the loading indicator. Every outcome below goes
        // through doSetData or doShowNetError, and both of these hide it again.
        mView.onShowLoading();
        Retrofit2Factory.getInstance().getIDollService()
                .getDollList(args[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DollRoomInfo>() {
                    @Override
                    public void accept(DollRoomInfo dollRoomInfo) throws Exception {
                        if (dollRoomInfo.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                            // This response type carries getMessage rather than getDesc, and that
                            // text is used for both the failure and the success message.
                            doShowNetError(dollRoomInfo.getMessage());
                        } else {
                            // The room list itself goes to the view under REQUEST_DOLL_LIST, and a
                            // null room list takes the failure route.
                            if (dollRoomInfo.getData().getRoom_list() != null) {
                                doSetData(Constants.RequestApiNum.REQUEST_DOLL_LIST, dollRoomInfo.getData().getRoom_list(), dollRoomInfo.getMessage());
                            } else {
                                doShowNetError(dollRoomInfo.getMessage());
                            }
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
    public void doGetAwardDetail(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance()
                .getIDollService()
                .getAwardDetail(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AwardDetailInfoBean>() {
                    @Override
                    public void accept(AwardDetailInfoBean awardDetailInfoBean) throws Exception {

                        if (awardDetailInfoBean.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                            // A failure code reaches the view as a hint with the server's own
                            // code, so the view can react to each code. Unlike the failure route,
                            // a hint leaves the loading indicator as it is.
                            doHintInfo(awardDetailInfoBean.getCode(), awardDetailInfoBean.getDesc());
                        } else {
                            // On REQUEST_SUCCESS the data is wrapped without a null check, so the
                            // view may receive a list holding one null element.
                            List<AwardDetailInfoBean.DataBean> list = new ArrayList<>();
                            list.add(awardDetailInfoBean.getData());
                            doSetData(Constants.RequestApiNum.REQUEST_AWARD_DETAIL, list, awardDetailInfoBean.getDesc());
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
    public void doEnterCatchDoll(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .enterCatchDoll(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VideoRoomInfoBean>() {
                    @Override
                    public void accept(VideoRoomInfoBean videoRoomInfoBean) throws Exception {
                        // No response code is checked. The only gate is the data object, and a
                        // null one ends the consumer with no call to the view at all.
                        if (videoRoomInfoBean.getData() == null)
                            return;
                        List<VideoRoomInfoBean.DataBean> list = new ArrayList<>();
                        list.add(videoRoomInfoBean.getData());
                        doSetData(Constants.RequestApiNum.REQUEST_VIDEO_ROOM_INFO, list, videoRoomInfoBean.getDesc());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doStartCatchDoll(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .startCatchDoll(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DollServerInfoBean>() {
                    @Override
                    public void accept(DollServerInfoBean dollServerInfoBean) throws Exception {
                        if (dollServerInfoBean.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                            // A failure code reaches the view as a hint carrying the server's code
                            // and desc.
                            doHintInfo(dollServerInfoBean.getCode(), dollServerInfoBean.getDesc());
                        } else {
                            // On REQUEST_SUCCESS the data is wrapped without a null check, as in
                            // doGetAwardDetail.
                            List<DollServerInfoBean.DataBean> list = new ArrayList<>();
                            list.add(dollServerInfoBean.getData());
                            doSetData(Constants.RequestApiNum.REQUEST_START_CATCH_DOLL, list, dollServerInfoBean.getDesc());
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
    public void doDollPollingLinks(String... args) {
        // args is not read; the banner list is fetched with Constants.TOKEN only and no body.
        Retrofit2Factory.getInstance()
                .getIDollService()
                .getBannerList(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        if (bannerBean.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                            doShowNetError(bannerBean.getDesc());
                        } else {
                            if (bannerBean.getData() != null) {
                                // getData() is already a list, so it goes to the view directly,
                                // without the one-element wrapping used elsewhere.
                                doSetData(Constants.RequestApiNum.REQUEST_BANNER_LIST, bannerBean.getData(), bannerBean.getDesc());
                            } else {
                                doShowNetError(bannerBean.getDesc());
                            }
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
    public void doGetChestStatus(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .getChestStatus(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ChestInfoBean>() {
                    @Override
                    public void accept(ChestInfoBean chestInfoBean) throws Exception {
                        if (chestInfoBean.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                            doShowNetError(chestInfoBean.getDesc());
                        } else {
                            // On REQUEST_SUCCESS the data is wrapped without a null check. Any other
                            // code goes to the error path instead of a hint.
                            List<ChestInfoBean.DataBean> list = new ArrayList<>();
                            list.add(chestInfoBean.getData());
                            doSetData(Constants.RequestApiNum.REQUEST_CHEST_STATUS, list, chestInfoBean.getDesc());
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
    public void doOpenChest(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .getChestAward(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<OpenChestInfoBean>() {
                    @Override
                    public void accept(OpenChestInfoBean openChestInfoBean) throws Exception {
                        // Only REQUEST_SUCCESS and SERVER_REQUEST_ERROR are handled. Any other code
                        // produces no callback at all.
                        switch (openChestInfoBean.getCode()) {
                            case Constants.ReponseCode.REQUEST_SUCCESS:
                                // A success code without data takes the failure route, while the
                                // SERVER_REQUEST_ERROR case below becomes a hint instead.
                                if (openChestInfoBean.getData() != null) {
                                    List<OpenChestInfoBean.DataBean> list = new ArrayList<>();
                                    list.add(openChestInfoBean.getData());
                                    doSetData(Constants.RequestApiNum.REQUEST_CHEST_OPEN, list, openChestInfoBean.getDesc());
                                } else {
                                    doShowNetError(openChestInfoBean.getDesc());
                                }
                                break;
                            case Constants.ReponseCode.SERVER_REQUEST_ERROR:
                                // The server's own code is passed on, so the view receives
                                // SERVER_REQUEST_ERROR as the hint code.
                                doHintInfo(openChestInfoBean.getCode(), openChestInfoBean.getDesc());
                                break;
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
    public void doSendChestHeartBeat(String... args) {
        // Neither the response nor an error reaches the view, so the loading indicator is not
        // touched by this request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .getChestHeartBeat(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void doGetVipList(String... args) {
        // args is not read; the charge list request carries only Constants.TOKEN.
        Retrofit2Factory.getInstance().getIVipService().getVipChargeList(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VipLevelBean>() {
                    @Override
                    public void accept(VipLevelBean vipLevelBean) throws Exception {
                        if (vipLevelBean.getCode() != 200) {
                            doHintInfo(vipLevelBean.getCode(), vipLevelBean.getDesc());
                        } else {
                            if (vipLevelBean.getData() != null) {
                                // The whole VipLevelBean is wrapped, not just its data, and it is
                                // delivered under the literal request code 814.
                                List<VipLevelBean> list = new ArrayList<>();
                                list.add(vipLevelBean);
                                doSetData(814, list, vipLevelBean.getDesc());
                            } else {
                                doHintInfo(vipLevelBean.getCode(), vipLevelBean.getDesc());
                            }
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
    public void doSetData(int requestCode, List<?> list, String msg) {
        // Loading is hidden before the data is handed over. A view that starts another request
        // inside onSetData can then show the indicator again without having it hidden right
        // afterwards.
        mView.onHideLoading();
        mView.onSetData(requestCode, list, msg);
    }

    @Override
    public void doRefresh(String... args) {

    }

    @Override
    public void doLoadMoreData() {

    }

    @Override
    public void doShowNetError(String msg) {
        // Every failure route ends here, and the only call made on the view is onHideLoading.
        mView.onHideLoading();

    }

    public void doShowNoMore() {

    }

    @Override
    public void doTestApi(String... args) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), args[0]);
        Retrofit2Factory.getInstance().getIDollService()
                .testApi(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void doHintInfo(int code, String msg) {
        // Passes the server's code and message straight to the view. Unlike doSetData and
        // doShowNetError, it leaves the loading indicator untouched.
        mView.onHintInfo(code, msg);
    }
}
