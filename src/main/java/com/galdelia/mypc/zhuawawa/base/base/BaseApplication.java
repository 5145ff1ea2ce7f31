package com.galdelia.mypc.zhuawawa.base.base;

import android.app.Application;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until the Application's onCreate has run.
        instance = this;
        // RetrofitUrlManager debug mode is switched on with no condition.
        RetrofitUrlManager.getInstance().setDebug(true);
        //在Application的onCreat方法中或其他在网络访问前的操作来配置全局域名
        RetrofitUrlManager.getInstance().putDomain(BaseApi.DOLL_DOMAIN_NAME, BaseApi.BASIC_DOLL);//添加玩偶娃娃的域名
    }
}
