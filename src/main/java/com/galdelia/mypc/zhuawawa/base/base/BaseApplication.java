/*
 * Sets up app-wide services once per process in onCreate. It records itself as the static instance
 * and registers the three base URLs with RetrofitUrlManager, so requests can switch host by domain
 * name. It then registers the component router and the app service, and initializes the file
 * downloader and image loader.
 */
package com.galdelia.mypc.zhuawawa.base.base;

import android.app.Application;

import com.galdelia.mypc.zhuawawa.componentservice.IAppServiceProvider;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.outer.AppServiceProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the later setup calls can already reach the instance.
        instance = this;
        RetrofitUrlManager.getInstance().setDebug(true);
        //在Application的onCreat方法中或其他在网络访问前的操作来配置全局域名
        RetrofitUrlManager.getInstance().putDomain(BaseApi.DOLL_DOMAIN_NAME, BaseApi.BASIC_DOLL);//添加玩偶娃娃的域名
        RetrofitUrlManager.getInstance().putDomain(BaseApi.POST_DOMAIN_NAME, BaseApi.BASIC_POST);
        RetrofitUrlManager.getInstance().putDomain(BaseApi.GROUP_DOMAIN_NAME, HttpUrl.BASIC_QUN);
        Router.registerComponent("com.galdelia.mypc.zhuawawa.doll.DollAppLike");
        UIRouter.getInstance().registerUI("app");
        // The service is keyed by the interface's simple name, so lookups must use that same key.
        Router.getInstance().addService(IAppServiceProvider.class.getSimpleName(), new AppServiceProvider());
        FileDownloader.setup(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
