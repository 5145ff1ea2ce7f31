/*
 * Holds one shared Retrofit setup for the app: a single OkHttpClient, wrapped by
 * RetrofitUrlManager so base URLs can change at runtime, a Retrofit instance using RxJava2 call
 * adapters and Gson conversion, and four service proxies built once from it. Callers get the
 * singleton through getInstance and can register or replace per-name base URLs with
 * chageToGoalBaseUrl.
 */
package com.galdelia.mypc.zhuawawa.base;

import com.galdelia.mypc.zhuawawa.http.service.IBasicPostService;
import com.galdelia.mypc.zhuawawa.http.service.IGroupService;
import com.galdelia.mypc.zhuawawa.http.service.IUserService;
import com.galdelia.mypc.zhuawawa.http.service.IWaLeService;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private IGroupService mIGroupService;
    private IUserService mIUserService;
    private IBasicPostService mIBasicPostService;
    private IWaLeService mIWaLeService;

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and at most once by JVM class initialization.
     */
    private static final class NetWorkManagerHolder {
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }

    public static final RetrofitFactory getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    private RetrofitFactory() {
        // RetrofitUrlManager.with lets requests be sent to domains registered by name; reads and
        // connects time out after 5 seconds.
        mOkHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://test.api.example:8990/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build();
        // The four proxies are created once here, and the getters always return these same
        // objects.
        mIGroupService = mRetrofit.create(IGroupService.class);
        mIUserService = mRetrofit.create(IUserService.class);
        mIBasicPostService = mRetrofit.create(IBasicPostService.class);
        mIWaLeService = mRetrofit.create(IWaLeService.class);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public IGroupService getIGroupService(){
        return mIGroupService;
    }

    public IUserService getIUserService(){
        return mIUserService;
    }

    public IBasicPostService getIBasicPostService(){
        return mIBasicPostService;
    }

    public IWaLeService getIWaLeService(){
        return mIWaLeService;
    }


    /**
     * Example: if "hb" already maps to the same url, nothing changes; if it is missing or
     * different, putDomain stores the new url for later requests.
     */
    public void chageToGoalBaseUrl(String name, String url) {
        HttpUrl hbUrl = RetrofitUrlManager.getInstance().fetchDomain(name);
        if (hbUrl == null || !hbUrl.toString().equals(url)) {//对应key的baseurl不存在或不同时才更新
            RetrofitUrlManager.getInstance().putDomain(name,  url);
        }
    }
}
