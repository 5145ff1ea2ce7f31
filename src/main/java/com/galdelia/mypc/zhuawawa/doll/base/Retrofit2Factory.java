/*
 * Builds the app's single HTTP stack once, in the private constructor. It creates an OkHttp client
 * with RetrofitUrlManager attached, a Retrofit instance on that client with RxJava2 and Gson
 * support, and the two service proxies made from it. getInstance returns that one object, and the
 * getters only hand back what the constructor built. chageToGoalBaseUrl registers a URL for a
 * domain name in RetrofitUrlManager, so requests can go to another host without rebuilding
 * Retrofit.
 */
package com.galdelia.mypc.zhuawawa.doll.base;

import com.galdelia.mypc.zhuawawa.doll.service.IDollService;
import com.galdelia.mypc.zhuawawa.doll.service.IVipService;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofit2Factory {

    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    IDollService mIDollService;
    IVipService mIVipService;

    public static final Retrofit2Factory getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    private Retrofit2Factory() {
        // The builder is passed through RetrofitUrlManager.with before build() so the URL manager
        // can act on every request this client sends. The 5 second read and connect limits apply
        // to calls from both services.
        mOkHttpClient = RetrofitUrlManager.getInstance()
                .with(new OkHttpClient.Builder())
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();


        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.claw-game.example/")//设置基础网址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加RxJava2.0适配器
                .addConverterFactory(GsonConverterFactory.create())//添加Gson数据转换器
                .client(mOkHttpClient)//添加OkHttp客户端
                .build();

        mIDollService = mRetrofit.create(IDollService.class);

        mIVipService = mRetrofit.create(IVipService.class);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }


    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public IDollService getIDollService() {
        return mIDollService;
    }

    public IVipService getIVipService() {
        return mIVipService;
    }

    public void chageToGoalBaseUrl(String domainName, String newUrl) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain(domainName);
        // The URL is stored only when nothing is registered for the name or the stored text
        // differs, so repeating the same URL changes nothing.
        if (null == httpUrl || !httpUrl.toString().equals(newUrl)) {
            RetrofitUrlManager.getInstance().putDomain(domainName, newUrl);
        }
    }

    /**
     * 创建一个基于应用程序的单例，并线程安全
     */
    private static class NetWorkManagerHolder {

        /**
         * The JVM initialises this holder only on the first getInstance call, so the network stack
         * is built lazily and only once.
         */
        private static final Retrofit2Factory INSTANCE = new Retrofit2Factory();
    }
}
