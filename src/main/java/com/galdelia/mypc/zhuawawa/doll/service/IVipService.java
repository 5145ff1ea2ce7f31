/*
 * Declares a smaller Retrofit API for VIP membership: fetching the charge list, getting charge
 * parameters parsed into WeChatPayBean, and claiming a VIP reward. Each call returns an RxJava
 * Observable and sends the Authorization header plus the fixed "Domain-Name: doll" header.
 */
package com.galdelia.mypc.zhuawawa.doll.service;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.bean.WeChatPayBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IVipService {

    @Headers("Domain-Name: doll")
    @POST("api/v1/member/charge/wx/v1")
    Observable<WeChatPayBean> getVipChargeParams(@Header("Authorization") String authorization, @Body RequestBody params);

    /**
     * Same path and body as getVipChargeParams, but the reply is left as an unparsed JsonObject.
     */
    @Headers("Domain-Name: doll")
    @POST("api/v1/member/charge/wx/v1")
    Observable<JsonObject> testApi(@Header("Authorization") String authorization, @Body RequestBody params);

    @Headers("Domain-Name: doll")
    @POST("api/v1/member/charge/list")
    Observable<VipLevelBean> getVipChargeList(@Header("Authorization") String authorization);

    @Headers("Domain-Name: doll")
    @POST("api/v1/member/receive/open")
    Observable<JsonObject> getVipAward(@Header("Authorization") String authorization);


}
