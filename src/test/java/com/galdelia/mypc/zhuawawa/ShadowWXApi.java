package com.galdelia.mypc.zhuawawa;

import android.content.Context;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the requests the app hands to IWXAPI.sendReq. WXAPIFactory still builds the SDK's own api
 * object (its obfuscated class can't be instrumented) and every other call goes to it; WeChat stands
 * installed, but sendReq only records and returns false: nothing answers by itself, nothing is paid.
 */
@Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
public class ShadowWXApi {
    public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean check, int flag) throws Exception {
        Constructor<?> c = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplV10")
                .getDeclaredConstructor(Context.class, String.class, boolean.class, int.class);
        c.setAccessible(true);
        IWXAPI real = (IWXAPI) c.newInstance(context, appId, check, flag);
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) return sent.add((BaseReq) args[0]) && false;
            if (m.getName().equals("isWXAppInstalled")) return true;
            try {
                return m.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
