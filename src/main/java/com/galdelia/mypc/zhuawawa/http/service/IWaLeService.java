/*
 * Declares the Retrofit endpoints for prizes: the awards float notes, the stamp count, drawing the
 * lottery with its ticket count and records, the address list and its add, update and delete
 * calls, award details, mailing, exchange, the exchangeable and exchanged lists, and friends' dig
 * records. All are POSTs with a Domain-Name: doll header and the caller's Authorization value,
 * returning RxJava Observables. The lottery draw path starts with a slash, so Retrofit resolves it
 * from the root of the base URL's host and drops any path the base URL carries; every other path
 * here is relative to the base URL.
 */
package com.galdelia.mypc.zhuawawa.http.service;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.DigNoteBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.bean.treasure.HelpDigRecordBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryCountBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryRecordBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.PrizeDetailBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.TreasureBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Methods without a body parameter are still sent as POSTs, with an empty body, so only the token
 * distinguishes one caller's request from another's.
 */
public interface IWaLeService {

    /**
     * Takes no body and maps the reply to DigNoteBean.
     */
    @POST("api/v1/awards/float")
    @Headers({"Domain-Name: doll"})
    Observable<DigNoteBean> getDigNotes(@Header("Authorization") String Authorization);

    /**
     * The stamp count comes back as a raw JsonObject, so the caller picks out the field it needs.
     */
    @POST("api/v1/rich/stamp")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> getStampCount(@Header("Authorization") String Authorization);


    /**
     * 发起抽奖
     */
    @POST("/api/v1/lottery")
    @Headers({"Domain-Name: doll"})
    Observable<LotteryBean> startLottery(@Header("Authorization") String authorization);

    /**
     * 获取已经兑换成功的列表
     */
    @POST("api/v1/award/exchange/list")
    @Headers({"Domain-Name: doll"})
    Observable<ExChangeRecord2Bean> getExchangeSuccessList(@Header("Authorization") String authorization,
                                                           @Body RequestBody requestBody);

    /**
     * 获取抽奖次数
     */
    @POST("api/v1/lottery/ticket")
    @Headers({"Domain-Name: doll"})
    Observable<LotteryCountBean> getLotteryCount(@Header("Authorization") String authorization);

    /**
     * 抽奖记录
     */
    @POST("api/v1/lottery/list")
    @Headers({"Domain-Name: doll"})
    Observable<LotteryRecordBean> getLotteryRecordList(@Header("Authorization") String authorization);


    /**
     * The four address calls work as a set: list returns AddressListBean and add returns
     * AddressBean, while delete and update return raw JsonObject, and which address they touch is
     * given in the caller-built body.
     */
    @POST("api/v1/address/list")
    @Headers({"Domain-Name: doll"})
    Observable<AddressListBean> getAddressList(@Header("Authorization") String authorization);

    /**
     * Returns a JsonObject rather than a bean, so the caller checks the outcome itself.
     */
    @POST("api/v1/address/delete")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> deteleAddress(@Header("Authorization") String authorization,
                                         @Body RequestBody requestBody);

    /**
     * Like delete, it carries the address fields in the body and returns a JsonObject.
     */
    @POST("api/v1/address/update")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> modifyAddress(@Header("Authorization") String authorization,
                                         @Body RequestBody requestBody);


    /**
     * Unlike update and delete, add maps its reply to an AddressBean.
     */
    @POST("api/v1/address/add")
    @Headers({"Domain-Name: doll"})
    Observable<AddressBean> addAddress(@Header("Authorization") String authorization,
                                       @Body RequestBody requestBody);


    /**
     * 获取奖励详情
     */
    @POST("api/v1/award/info")
    @Headers({"Domain-Name: doll"})
    Observable<PrizeDetailBean> getTreasureProgressDetail(@Header("Authorization") String authorization,
                                                          @Body RequestBody requestBody);


    /**
     * 邮寄奖励
     */
    @POST("api/v1/award/post")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> applyMail(@Header("Authorization") String authorization,
                                     @Body RequestBody requestBody);


    /**
     * 兑换
     */
    @POST("api/v1/award/exchange")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> exchangeTreasure(@Header("Authorization") String authorization,
                                            @Body RequestBody requestBody);


    /**
     * 获取可以兑换的列表
     */
    @POST("api/v1/award/list")
    @Headers({"Domain-Name: doll"})
    Observable<TreasureBean> getAvailableTreasureList(@Header("Authorization") String authorization,
                                                      @Body RequestBody requestBody);


    /**
     * 查询好友的挖宝记录
     */
    @POST("api/v1/award/friend/dig/record")
    @Headers({"Domain-Name: doll"})
    Observable<HelpDigRecordBean> getFriendsDigRecordList(@Header("Authorization") String authorization);
}
