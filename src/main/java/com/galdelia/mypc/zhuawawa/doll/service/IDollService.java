/*
 * Declares the doll-machine HTTP API for Retrofit with RxJava. Each method maps to one endpoint
 * and returns an Observable that parses the reply into a bean or leaves it as a raw Gson
 * JsonObject. Callers pass the Authorization header value and, for most calls, an okhttp
 * RequestBody that becomes the POST body as built. Every POST endpoint also carries the fixed
 * header "Domain-Name: doll", while getDollList fetches a full URL given at call time by GET.
 */
package com.galdelia.mypc.zhuawawa.doll.service;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.doll.bean.AwardDetailInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.BannerBean;
import com.galdelia.mypc.zhuawawa.doll.bean.ChestInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DaRenBoardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollRoomInfo;
import com.galdelia.mypc.zhuawawa.doll.bean.DollServerInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.GrabRecordBean;
import com.galdelia.mypc.zhuawawa.doll.bean.OpenChestInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.RoomListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VideoRoomInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IDollService {

    /**
     * The request is sent only when the returned Observable is subscribed. The body's content type
     * and fields come from how the caller built the RequestBody, since no form or query parameters
     * are declared here.
     */
    @Headers("Domain-Name: doll")
    @POST("api/v1/room/list")
    Observable<RoomListBean> getRoomList(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/room/game/list")
    Observable<DollDeviceListBean> getDollDeviceList(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/room/game/get")
    Observable<DollDeviceInfoBean> getDollDeviceInfo(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/room/game/enter")
    Observable<VideoRoomInfoBean> enterCatchDoll(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/room/game/start")
    Observable<DollServerInfoBean> startCatchDoll(@Header("Authorization") String authorization,@Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/user/chest/state/get")
    Observable<ChestInfoBean> getChestStatus(@Header("Authorization") String authorization, @Body RequestBody params);

    /**
     * The reply stays a raw JsonObject, so callers read its fields by name rather than through a
     * bean.
     */
    @Headers("Domain-Name: doll")
    @POST("api/v1/user/chest/heart_beat")
    Observable<JsonObject> getChestHeartBeat(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/avatar/list")
    Observable<JsonObject> getHeardList(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/user/chest/receive")
    Observable<OpenChestInfoBean> getChestAward(@Header("Authorization") String authorization, @Body RequestBody params);

    /**
     * No body parameter is declared, so the call carries only the Authorization header.
     */
    @Headers("Domain-Name: doll")
    @POST("api/v1/banners")
    Observable<BannerBean> getBannerList(@Header("Authorization") String authorization);

    @Headers("Domain-Name: doll")
    @POST("api/v1/award/exchange/list")
    Observable<JsonObject> testApi(@Header("Authorization") String authorization, @Body RequestBody params);

    /**
     * These two overloads hit the same path. Without a body the reply is parsed into VipLevelBean;
     * with a body it stays a raw JsonObject.
     */
    @Headers("Domain-Name: doll")
    @POST("api/v1/member/charge/list")
    Observable<VipLevelBean> getVipChargeList(@Header("Authorization") String authorization);

    @Headers("Domain-Name: doll")
    @POST("api/v1/member/charge/list")
    Observable<JsonObject> getVipChargeList(@Header("Authorization") String authorization, @Body RequestBody params);


    @Headers("Domain-Name: doll")
    @POST("api/v1/member/receive/open")
    Observable<JsonObject> getVipAward(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/goods/result/list")
    Observable<GrabRecordBean> getGrabRecordList(@Header("Authorization") String authorization, @Body RequestBody params);

    /**
     * Which award or page is wanted travels inside the caller's RequestBody, since the method
     * takes nothing else.
     */
    @Headers("Domain-Name: doll")
    @POST("api/v1/award/info")
    Observable<AwardDetailInfoBean> getAwardDetail(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/goods/king/list")
    Observable<DaRenBoardBean> getDaRenList(@Header("Authorization") String authorization, @Body RequestBody params);

    //获取所有娃娃机
    @GET
    Observable<DollRoomInfo> getDollList(@Url String url);


}
