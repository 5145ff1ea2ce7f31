/*
 * Declares the Retrofit endpoints for user accounts, all tagged with a Domain-Name: doll header:
 * check-in info and check-in, opening a chest, reporting a share, tasks, login, token refresh,
 * user info and the version check. Every method is a POST that returns an RxJava Observable of the
 * reply converted to the declared bean or a JsonObject. getToken is the only one with no
 * Authorization parameter, so it is the one call here that needs no token.
 */
package com.galdelia.mypc.zhuawawa.http.service;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.bean.other.ChestOpen;
import com.galdelia.mypc.zhuawawa.bean.other.HbConfigInfo;
import com.galdelia.mypc.zhuawawa.bean.other.LoginBean;
import com.galdelia.mypc.zhuawawa.bean.other.TokenBean;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.bean.other.VersionBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Most methods here take only the Authorization header, and Retrofit sends them as POSTs with an
 * empty body; only the share report, login and version check carry a caller-built body.
 */
public interface IUserService {

    //查看签到信息
    @POST("api/v1/user/check_in/info")
    @Headers({"Domain-Name: doll"})
    Observable<HbConfigInfo> getHBConfig(@Header("Authorization") String Authorization);


    //签到
    @POST("api/v1/user/check_in")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> signIn(@Header("Authorization") String Authorization);

    //获取普通宝箱
    @POST("api/v1/user/chest/open")
    @Headers({"Domain-Name: doll"})
    Observable<ChestOpen> openTreasureChest(@Header("Authorization") String Authorization);


    //上报分享
    @POST("api/v1/user/share")
    @Headers({"Domain-Name: doll"})
    Observable<JsonObject> getShareIncome(@Header("Authorization") String Authorization, @Body RequestBody body);


    //获取用户任务
    @POST("api/v1/user/task/info")
    @Headers({"Domain-Name: doll"})
    Observable<UserTaskBean> getTasks(@Header("Authorization") String Authorization);

    //获取登录信息
    @POST("api/v1/app/login/weixin")
    @Headers({"Domain-Name: doll"})
    Observable<LoginBean> getToken(@Body RequestBody requestBody);

    //获取刷新后的token
    @POST("api/v1/user/refresh/token")
    @Headers({"Domain-Name: doll"})
    Observable<TokenBean> getRefreshToken(@Header("Authorization") String Authorization);

    //查询用户信息
    @POST("api/v1/user/get")
    @Headers({"Domain-Name: doll"})
    Observable<UserInfoBean> getUserInfo(@Header("Authorization") String Authorization);

    /**
     * 检查APP升级版本
     */
    @POST("api/v1/version/get")
    @Headers({"Domain-Name: doll"})
    Observable<VersionBean> getAppVersion(@Header("Authorization") String Authorization,
                                          @Body RequestBody requestBody);


}
