/*
 * Sends JSON POST requests to the app's server with OkHttp, each on a newly started background
 * thread. It parses replies with FastJsonTools and reports every outcome to a caller-supplied
 * Handler as a Message. The what code depends on the exact request URL and on whether the reply's
 * JSON code field equals SUCCESS. getInfo is the general dispatcher: it switches on the URL string
 * to choose the bean type, the what code and any value cached in SharedPreferences, while
 * getSendLog, Wxlogin and login each handle a narrower set of URLs. Results are delivered by
 * calling handler.handleMessage directly from the worker thread, so handler code runs off its own
 * looper unless it reposts. The same what code means different things for different URLs, so a
 * handler must know which URL it asked for.
 */
package com.galdelia.mypc.zhuawawa.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.OrderBean;
import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import com.galdelia.mypc.zhuawawa.bean.other.AssetslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.ChestInfo;
import com.galdelia.mypc.zhuawawa.bean.other.ChestOpen;
import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.FortuneBean;
import com.galdelia.mypc.zhuawawa.bean.other.HbConfigInfo;
import com.galdelia.mypc.zhuawawa.bean.other.HbconfigBean;
import com.galdelia.mypc.zhuawawa.bean.other.HbcreateBean;
import com.galdelia.mypc.zhuawawa.bean.other.HbdetailsBean;
import com.galdelia.mypc.zhuawawa.bean.other.HelplistBean;
import com.galdelia.mypc.zhuawawa.bean.other.IncomeBean;
import com.galdelia.mypc.zhuawawa.bean.other.InviteGet;
import com.galdelia.mypc.zhuawawa.bean.other.IssuesInfoBean;
import com.galdelia.mypc.zhuawawa.bean.other.KeydetailsBean;
import com.galdelia.mypc.zhuawawa.bean.other.KeygetBean;
import com.galdelia.mypc.zhuawawa.bean.other.KugongBean;
import com.galdelia.mypc.zhuawawa.bean.other.LoginBean;
import com.galdelia.mypc.zhuawawa.bean.other.MywabaoBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.bean.other.NewsType;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.bean.other.PayBean;
import com.galdelia.mypc.zhuawawa.bean.other.PlayersBean;
import com.galdelia.mypc.zhuawawa.bean.other.QunConnentBean;
import com.galdelia.mypc.zhuawawa.bean.other.QuntitleBean;
import com.galdelia.mypc.zhuawawa.bean.other.ReceiveListBean;
import com.galdelia.mypc.zhuawawa.bean.other.RecentlistBean;
import com.galdelia.mypc.zhuawawa.bean.other.RechargestateBean;
import com.galdelia.mypc.zhuawawa.bean.other.SendLogBean;
import com.galdelia.mypc.zhuawawa.bean.other.TelCodeBean;
import com.galdelia.mypc.zhuawawa.bean.other.TokenBean;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.bean.other.VersionBean;
import com.galdelia.mypc.zhuawawa.bean.other.WaobaolistBean;
import com.galdelia.mypc.zhuawawa.bean.other.WinninglistBean;
import com.galdelia.mypc.zhuawawa.bean.other.WithDrawListBean;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * One shared instance is kept in the static httpClient field, but every request method builds its
 * own OkHttpClient and Message objects. No connection or response state therefore passes between
 * calls through this class, and concurrent calls do not wait for one another.
 */
public class HttpClient {
    private static final String TAG = "HttpClient";
    /**
     * Content type given to every request body built here. The caller's json string is sent
     * unchanged under this type, so it must already be serialized JSON text.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Set both by getInstance and by every constructor call, so the most recently constructed
     * HttpClient is the one getInstance returns.
     */
    private static HttpClient httpClient;

    private static final String UTF_8 = "UTF-8";

    /**
     * Message.what codes, written in hexadecimal. HANDLER_1 to HANDLER_9 equal 1 to 9, but
     * HANDLER_10 is 0x10, which is 16 decimal; HANDLER_11 is 17, HANDLER_12 is 18, HANDLER_77 is
     * 119, HANDLER_88 is 136 and HANDLER_99 is 153. A handler that compares what with a plain
     * decimal 10 does not match HANDLER_10.
     */
    public static final int HANDLER_1 = 0x01;
    public static final int HANDLER_2 = 0x02;
    public static final int HANDLER_3 = 0x03;
    public static final int HANDLER_4 = 0x04;
    public static final int HANDLER_5 = 0x05;
    public static final int HANDLER_6 = 0x06;
    public static final int HANDLER_7 = 0x07;
    public static final int HANDLER_8 = 0x08;
    public static final int HANDLER_9 = 0x09;
    public static final int HANDLER_10 = 0x10;
    public static final int HANDLER_11 = 0x11;
    public static final int HANDLER_12 = 0x12;
    /**
     * Sent only by getInfo, for a successful HBKEY reply carrying a KeydetailsBean.
     */
    public static final int HANDLER_88 = 0x88;
    /**
     * Sent only by getInfo and only for TOKENGET, both when the server code is not SUCCESS and
     * when the request throws; msg.obj then holds the TOKENGET URL.
     */
    public static final int HANDLER_77 = 0x77;
    /**
     * General failure code. getInfo also puts the URL in msg.obj, followed by the exception
     * message when one was thrown. getSendLog, Wxlogin and login leave obj null, so their handlers
     * cannot tell from the message which request failed.
     */
    public static final int HANDLER_99 = 0x99;
    /**
     * Sent only by getInfo when a WDAPPLY reply is not SUCCESS, with resultBean.getDesc() as
     * msg.obj. The value 0x98 is 152, one below HANDLER_99.
     */
    public static final int TIXIAN = 0x98;

    /**
     * Business codes carried in the JSON "code" field. The request methods below treat only
     * SUCCESS (200) as success.
     */
    public static final int SUCCESS = 200;
    /**
     * In getInfo's failure switch, the raw server code is copied into msg.arg1 for ISSUESORDER,
     * LIKEADDCOMMENT and LIKEADD. Handlers receiving those messages can compare arg1 with these
     * constants.
     */
    public static final int Forbidden = 403001;
    public static final int LoginFail = 403002;
    public static final int UserNameUsed = 403003;
    public static final int EmailUsed = 403004;
    public static final int TelUsed = 403005;
    public static final int LogoutFail = 403006;
    public static final int RegisterFail = 403007;
    public static final int UpdateTokenFail = 403008;
    public static final int UserUpdateFail = 403009;
    public static final int LockUserAuthed = 403012;
    public static final int LockUnAuthorized = 403013;
    public static final int LockNotBound = 403014;
    public static final int LockBound = 403015;
    public static final int Expired = 403016;
    public static final int DeviceBusyFail = 403022;
    public static final int NoStamp = 403024;
    public static final int NoEnoughCoin = 403025;
    public static final int NoEnoughDiamond = 403026;
    public static final int RoundStampError = 403027;
    public static final int NoEnoughTicket = 403028;
    public static final int InternalServerError = 500001;
    public static final int SmsFail = 500002;
    public static final int JsonParseError = 500005;
    public static final int JsonCreateError = 500006;
    public static final int DBOperateError = 500007;
    public static final int RpcError = 500008;
    public static final int RequestTimeout = 500009;
    public static final int CloseLockFail = 500010;
    public static final int DeviceBornFail = 500011;
    public static final int DeviceInitFail = 500012;
    public static final int GetDeviceStateFail = 500013;
    public static final int GrabAnchorAuthFail = 500014;
    public static final int InviteUserFail = 500015;
    public static final int RewardUsedByTaskFail = 500016;
    public static final int StartGameFail = 500017;

    private static final MediaType MEDIA_TYPE = MediaType
            .parse("text/plain;");
    private static OkHttpClient client;
    private static final int CONNECT_TIME_OUT = 10;
    private static final int READ_TIME_OUT = 60;
    private static final int WRITE_TIME_OUT = 60;
    private static final int MAX_REQUESTS_PER_HOST = 10;



    /**
     * Returns true only when the application context yields an active network that reports itself
     * both available and connected. No active network gives false, and any exception thrown while
     * querying is logged and also gives false. Within this class, getSendLog and Wxlogin use the
     * result only to show a toast, while getInfo also uses it to decide whether to send at all.
     */
    public static boolean isNetworkAvailable() {
        boolean value = false;
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which is why
            // null is checked before the two state calls.
            if (ni != null && ni.isAvailable() && ni.isConnected()) {
                value = true;
            }
        } catch (Exception e) {

            Log.v("ConnectivityManager", e.getMessage());
            return false;

        }
        return value;
    }

    /**
     * The constructor is public and overwrites the shared instance, so new HttpClient() replaces
     * whatever getInstance handed out earlier. Instances hold no fields of their own, so old and
     * new instances behave identically.
     */
    public HttpClient() {

        httpClient = this;

    }

    /**
     * The method is synchronized, so two threads calling it together on first use receive the same
     * object instead of each constructing one.
     */
    public static synchronized HttpClient getInstance() {

        if (httpClient == null) {
            httpClient = new HttpClient();
        }
        return httpClient;
    }

    /**
     * Authorizes with ClientConfig.USER_TOKEN, like getInfo. Successes for the three list URLs
     * below arrive as HANDLER_2, while getInfo reports the same URLs as HANDLER_1.
     */
    public void getSendLog(final Handler handler, final String url,
                           final String json) {

        // The offline check only posts a toast to the handler's thread. There is no else branch,
        // so the request thread below is started whether or not the check passed.
        if (!isNetworkAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(
                            BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(
                                    R.string.check_network_link),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }


        // The blocking call.execute() runs off the caller's thread. Each call starts its own
        // thread and client, so overlapping calls complete in whatever order the server answers,
        // not in the order they were made.
        new Thread() {
            public void run() {

                RequestBody body = RequestBody.create(JSON,
                        json);

                Request.Builder builder = new Request.Builder().post(body).url(url);
                // The token is read from ClientConfig when the worker thread runs, not when
                // getSendLog is called. A token stored in between is therefore the one sent.
                builder.addHeader("Authorization","BEARER "+ ClientConfig.getString(ClientConfig.USER_TOKEN));
                Request request = builder.build();

                // A fresh client is built for every request, with 100-second read, connect and
                // write limits. A slow server can hold this thread for up to 100 seconds in each
                // phase before the catch block reports HANDLER_99.
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(100, TimeUnit.SECONDS)//设置读取超时时间
                        .connectTimeout(100, TimeUnit.SECONDS)//设置连接超时时间
                        .writeTimeout(100, TimeUnit.SECONDS)//设置写的超时时间
                        .build();
                Call call = client.newCall(request);
                // 执行请求
                try {

                    // execute() blocks this worker thread until the full response headers arrive
                    // or a limit set above expires. A timeout or connection error throws and is
                    // handled by the catch block below.
                    Response response = call.execute();


                    if (response != null) {

                        // string() reads and consumes the body stream. Everything after this point
                        // must use jstr rather than reading the body again.
                        String jstr = response.body().string();

                        Logger.e("xinxi", url + "   " + jstr);
                        Message msg = new Message();

                        // 封装数据
                        ResultBean resultBean = FastJsonTools.createJsonBean(
                                jstr, ResultBean.class);
                        // Success is decided by the JSON code field alone. The HTTP status of the
                        // response is not examined in this method, unlike Wxlogin and login, which
                        // check isSuccessful first.
                        if (resultBean.getCode() == SUCCESS) {
                            // URLs are compared with equals against the HttpUrl constants. A URL
                            // with an extra query string or a different host matches none of the
                            // three branches, and a successful reply for it then sends no message
                            // at all.
                            if (url.equals(HttpUrl.SENDLOG)) {
                                SendLogBean sendLogBean = FastJsonTools.createJsonBean(
                                        jstr, SendLogBean.class);

                                msg.what = HANDLER_2;
                                msg.obj = sendLogBean;
                                // handleMessage is invoked directly on this worker thread rather
                                // than queued with sendMessage. The handler's code therefore runs
                                // here and must repost before touching views.
                                handler.handleMessage(msg);
                            } else if (url.equals(HttpUrl.WITHDRAWLIST)) {
                                WithDrawListBean withdrawListBean = FastJsonTools.createJsonBean(
                                        jstr, WithDrawListBean.class);
                                msg.what = HANDLER_2;
                                msg.obj = withdrawListBean;
                                handler.handleMessage(msg);
                            } else if (url.equals(HttpUrl.RECEIVELIST)) {
                                ReceiveListBean recieveListBean = FastJsonTools.createJsonBean(
                                        jstr, ReceiveListBean.class);
                                msg.what = HANDLER_2;
                                msg.obj = recieveListBean;
                                handler.handleMessage(msg);
                            }

                        } else {
                            // The failure message carries no obj, so the handler cannot tell which
                            // of the three list URLs failed.
                            msg.what = HANDLER_99;
                            handler.handleMessage(msg);
                        }

                        MediaType mediaType = response.body().contentType();
                        response.newBuilder()
                                .body(ResponseBody.create(mediaType, jstr))
                                .build();

                    }

                } catch (Exception e) {
                    // Any exception thrown while building, sending or parsing is reported the same
                    // way as a non-SUCCESS code: HANDLER_99 with no obj.
                    Message msg = new Message();
                    msg.what = HANDLER_99;
                    handler.handleMessage(msg);
                    Log.i("xinxi", "cuo");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // Logs a long message in chunks so that logcat does not cut it off.
    public static void i(String tag, String str) {

        // The chunk size is 2001 minus the tag length. With tag "xinxi" (5 characters) it is 1996,
        // so a 4000-character string is logged as pieces of 1996, 1996 and then 8 characters. The
        // tag must be shorter than 2001 characters for each pass to shorten str.
        int maxLength = 2001 - tag.length();
        while (str.length() > maxLength) {
            Log.i(tag, str.substring(0, maxLength));
            str = str.substring(maxLength);
        }
        // The loop stops once the length is at most maxLength, so this last piece holds between 1
        // and maxLength characters. It is empty only when str started out empty.
        Log.i(tag, str);

    }

    /**
     * Posts json to url with the stored bearer token and dispatches the reply by exact URL match.
     * On JSON code SUCCESS, each listed URL maps to a what code and an obj: a parsed bean, the raw
     * reply string, or a single value pulled out with org.json. On any other code, a smaller set
     * of URLs get specific failure messages and the rest get HANDLER_99 with the URL. URLs not
     * listed in the success switch send nothing on success.
     */
    public void getInfo(final Handler handler, final String url,
                        final String json) {

        // Unlike getSendLog and Wxlogin, the offline case sends nothing to the server. The handler
        // receives what = 404 (plain decimal) inside the posted Runnable, so this one message
        // arrives on the handler's own thread, while all messages below arrive on the worker
        // thread.
        if (!isNetworkAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 404;
                    handler.handleMessage(msg);
                    Toast.makeText(
                            BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(
                                    R.string.check_network_link),
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // One thread per online call. The handler must cope with replies to several getInfo
            // calls arriving in any order, each told apart only by its what code and obj.
            new Thread() {
                public void run() {
                    RequestBody body = RequestBody.create(JSON,
                            json);

                    Request.Builder builder = new Request.Builder().post(body).url(url);
                    builder.addHeader("Authorization","BEARER "+ ClientConfig.getString(ClientConfig.USER_TOKEN));
                    Request request = builder.build();

                    // Same per-request client with 100-second limits as in getSendLog; no client
                    // is reused between calls.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .readTimeout(100, TimeUnit.SECONDS)//设置读取超时时间
                            .connectTimeout(100, TimeUnit.SECONDS)//设置连接超时时间
                            .writeTimeout(100, TimeUnit.SECONDS)//设置写的超时时间
                            .build();
                    Call call = client.newCall(request);
                    // 执行请求
                    try {
                        Response response = call.execute();


                        if (response != null) {

                            String jstr = response.body().string();
                            // Logs the URL and full reply through i(), which splits long replies
                            // into chunks of at most 1996 characters for this tag.
                            i("xinxi",url + "   " + jstr);
                            Message msg = new Message();
                            ResultBean resultBean = FastJsonTools.createJsonBean(
                                    jstr, ResultBean.class);
                            // The generic ResultBean is parsed only to read the code. Each case
                            // then parses the same jstr again into its own bean type.
                            if (resultBean.getCode() == SUCCESS) {
                                // A switch on a String compares with equals, so every case label
                                // must be a compile-time constant in HttpUrl. url must equal one
                                // of them exactly to be handled.
                                switch (url) {
                                    case HttpUrl.HBCONFIG:
                                        HbconfigBean hbconfigBean = FastJsonTools.createJsonBean(
                                                jstr, HbconfigBean.class);
                                        // The raw reply text is cached under the key hbconfig, so
                                        // readers of that preference must parse it themselves. The
                                        // parsed bean is also passed on as HANDLER_2.
                                        SharedPreferences.getInstance().putString("hbconfig", jstr);
                                        msg.what = HANDLER_2;
                                        msg.obj = hbconfigBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.CHARGEBAO_1:
                                        HbcreateBean hbcreateBean = FastJsonTools.createJsonBean(
                                                jstr, HbcreateBean.class);
                                        if (hbcreateBean.getCode() == 200) {
                                            msg.what = HANDLER_1;
                                            msg.obj = hbcreateBean;
                                            handler.handleMessage(msg);
                                        }
                                        break;
                                    case HttpUrl.RECHARGEGET:
                                        RechargestateBean rechargestateBean = FastJsonTools.createJsonBean(
                                                jstr, RechargestateBean.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = rechargestateBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.USERINFO:
                                        // The raw text is stored before parsing, so the cached
                                        // userinfo preference is updated even if the UserInfoBean
                                        // parse that follows throws.
                                        SharedPreferences.getInstance().putString("userinfo", jstr);
                                        UserInfoBean userInfoBean = FastJsonTools
                                                .createJsonBean(
                                                        jstr, UserInfoBean.class);
                                        msg.what = HANDLER_1;
                                        msg.obj = userInfoBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.SENDLOG:
                                        SendLogBean sendLogBean = FastJsonTools.createJsonBean(
                                                jstr, SendLogBean.class);
                                        msg.what = HANDLER_1;
                                        msg.obj = sendLogBean;
                                        handler.handleMessage(msg);
                                        break;
                                    // A successful WDAPPLY carries no obj. Its failure is reported
                                    // separately as TIXIAN in the error switch below.
                                    case HttpUrl.WDAPPLY:
                                        msg.what = HANDLER_2;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.WITHDRAWLIST:
                                        WithDrawListBean withDrawListBean = FastJsonTools.createJsonBean(
                                                jstr, WithDrawListBean.class);
                                        msg.what = HANDLER_1;
                                        msg.obj = withDrawListBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.RECEIVELIST:
                                        ReceiveListBean receiveListBean = FastJsonTools.createJsonBean(
                                                jstr, ReceiveListBean.class);
                                        msg.what = HANDLER_1;
                                        msg.obj = receiveListBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.HBGET:
                                        HbdetailsBean hbdetailsBean = FastJsonTools.createJsonBean(
                                                jstr, HbdetailsBean.class);
                                        msg.what = HANDLER_1;
                                        msg.obj = hbdetailsBean;
                                        handler.handleMessage(msg);
                                        break;
                                    // CHARGEBAO yields a PayBean under HANDLER_3, while
                                    // CHARGEBAO_1 above yields an HbcreateBean under HANDLER_1.
                                    // They are distinct URL constants with distinct handling.
                                    case HttpUrl.CHARGEBAO:
                                        PayBean payBean = FastJsonTools.createJsonBean(
                                                jstr, PayBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = payBean;
                                        handler.handleMessage(msg);
                                        break;
                                    // SENDCODE here and SEND_CODE below both parse a TelCodeBean
                                    // and send HANDLER_3. A handler receiving either cannot tell
                                    // them apart by what alone.
                                    case HttpUrl.SENDCODE:
                                        TelCodeBean telCodeBean = FastJsonTools.createJsonBean(
                                                jstr, TelCodeBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = telCodeBean;
                                        handler.handleMessage(msg);
                                        break;
                                    // A successful BINDTEL sends HANDLER_2 without obj; a failed
                                    // one is reported as HANDLER_9 in the error switch.
                                    case HttpUrl.BINDTEL:
                                        msg.what = HANDLER_2;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.KEYGET:
                                        KeygetBean keygetBean = FastJsonTools.createJsonBean(
                                                jstr, KeygetBean.class);
                                        msg.what = HANDLER_1;
                                        msg.obj = keygetBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.HBKEY:
                                        KeydetailsBean keydetailsBean = FastJsonTools.createJsonBean(
                                                jstr, KeydetailsBean.class);
                                        msg.what = HANDLER_88;
                                        msg.obj = keydetailsBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.VERSION:
                                        VersionBean versionBean = FastJsonTools.createJsonBean(
                                                jstr, VersionBean.class);

                                        msg.what = HANDLER_2;
                                        msg.obj = versionBean;
                                        handler.handleMessage(msg);
                                        break;
                                    // A successful TOKENGET sends no message. It only writes the
                                    // token from data to the token preference, overwriting any
                                    // value stored there by Wxlogin or login. Callers therefore
                                    // hear about TOKENGET only when it fails, through HANDLER_77.
                                    case HttpUrl.TOKENGET:
                                        TokenBean tokenBean = FastJsonTools.createJsonBean(
                                                jstr, TokenBean.class);
                                        SharedPreferences.getInstance().putString("token", tokenBean.getData().getToken());
                                        break;
                                    // XINRENHB and BINGHB both parse a RechargestateBean and send
                                    // HANDLER_4. On success the handler distinguishes them only by
                                    // knowing which one it requested.
                                    case HttpUrl.XINRENHB:
                                        RechargestateBean newHbBean = FastJsonTools.createJsonBean(
                                                jstr, RechargestateBean.class);
                                        msg.what = HANDLER_4;
                                        msg.obj = newHbBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.SEND_CODE:
                                        TelCodeBean codeBean = FastJsonTools.createJsonBean(
                                                jstr, TelCodeBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = codeBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.BINGHB:
                                        RechargestateBean newHbKeyBean = FastJsonTools.createJsonBean(
                                                jstr, RechargestateBean.class);
                                        msg.what = HANDLER_4;
                                        msg.obj = newHbKeyBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.INVITINFO:
                                        InviteGet inviteGet = FastJsonTools.createJsonBean(
                                                jstr, InviteGet.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = inviteGet;
                                        handler.handleMessage(msg);
                                        break;
                                    // A successful INVITEINPUT sends HANDLER_3 without obj. A
                                    // failed one sends HANDLER_9 with the server's desc text.
                                    case HttpUrl.INVITEINPUT:
                                        msg.what = HANDLER_3;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.CHESTSTATE:
                                        ChestInfo chestInfo = FastJsonTools.createJsonBean(jstr, ChestInfo.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = chestInfo;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.CHESTOPEN:
                                        ChestOpen chestOpen = FastJsonTools.createJsonBean(jstr, ChestOpen.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = chestOpen;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.HBCINFOS:
                                        HbConfigInfo hbConfigInfo = FastJsonTools.createJsonBean(jstr, HbConfigInfo.class);
                                        msg.what = HANDLER_4;
                                        msg.obj = hbConfigInfo;
                                        handler.handleMessage(msg);
                                        break;
                                    // A successful CHECKIN sends HANDLER_5 without obj. A failed
                                    // one sends HANDLER_9 with the desc string, so HANDLER_9
                                    // carries either text or nothing depending on the URL.
                                    case HttpUrl.CHECKIN:
                                        //签到
                                        msg.what = HANDLER_5;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.TASK:
                                        UserTaskBean userTaskBean = FastJsonTools.createJsonBean(jstr, UserTaskBean.class);
                                        msg.what = HANDLER_6;
                                        msg.obj = userTaskBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.ASSETSLOG:
                                        AssetslistBean assetslistBean = FastJsonTools.createJsonBean(jstr, AssetslistBean.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = assetslistBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.FORTUNE:
                                        FortuneBean fortuneBean = FastJsonTools.createJsonBean(jstr, FortuneBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = fortuneBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.QMINCOME:
                                        IncomeBean incomeBean = FastJsonTools.createJsonBean(jstr, IncomeBean.class);
                                        msg.what = HANDLER_4;
                                        msg.obj = incomeBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.INVITELIST:
                                        //邀请记录
                                        KugongBean kugongBean = FastJsonTools.createJsonBean(jstr, KugongBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = kugongBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.TASKREWARD:
                                        msg.what = HANDLER_4;
                                        handler.handleMessage(msg);
                                        break;
                                    // FEEDBACKTOKEN, FEEDBACK, NEWHB, UPLOADTOKEN and POSTADD pass
                                    // the unparsed reply String as obj, leaving the parsing to the
                                    // handler.
                                    case HttpUrl.FEEDBACKTOKEN:
                                        msg.what = HANDLER_2;
                                        msg.obj = jstr;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.FEEDBACK:
                                        msg.what = HANDLER_3;
                                        msg.obj = jstr;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.NEWHB:
                                        msg.what = HANDLER_2;
                                        msg.obj = jstr;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.NEWSLIST:
                                        Newslist newslist = FastJsonTools.createJsonBean(jstr, Newslist.class);
                                        msg.what = HANDLER_2;
                                        // Only the inner list is passed, not the Newslist wrapper,
                                        // so the handler casts msg.obj to the list rather than to
                                        // Newslist.
                                        msg.obj = newslist.getData().getList();
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.NEWSONE:
                                        NewsDetails newsDetails = FastJsonTools.createJsonBean(jstr, NewsDetails.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = newsDetails;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.READUPDATE:
                                        // Reads data.coin with org.json. A missing data object or
                                        // coin field throws JSONException, which the catch block
                                        // turns into HANDLER_99 with the URL and message. msg.obj
                                        // becomes a boxed Integer.
                                        JSONObject jsonObject = new JSONObject(jstr);
                                        msg.what = HANDLER_3;
                                        msg.obj = jsonObject.getJSONObject("data").getInt("coin");
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.NEWSTYPE:
                                        NewsType newsType = FastJsonTools.createJsonBean(jstr, NewsType.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = newsType;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.LUCKYLIST:
                                        WaobaolistBean waobaolistBean = FastJsonTools.createJsonBean(jstr, WaobaolistBean.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = waobaolistBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.WABAORDERS:
                                        MywabaoBean mywabaoBean = FastJsonTools.createJsonBean(jstr, MywabaoBean.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = mywabaoBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.LUCKYISSUESINFO:
                                        IssuesInfoBean issuesInfoBean = FastJsonTools.createJsonBean(jstr, IssuesInfoBean.class);
                                        msg.what = HANDLER_2;
                                        msg.obj = issuesInfoBean;
                                        handler.handleMessage(msg);
                                        break;
                                    // A successful ISSUESORDER sends HANDLER_6 with an OrderBean.
                                    // A failed one sends HANDLER_9 with the URL in obj and the
                                    // server code in arg1.
                                    case HttpUrl.ISSUESORDER:
                                        OrderBean orderBean = FastJsonTools.createJsonBean(jstr, OrderBean.class);
                                        msg.what = HANDLER_6;
                                        msg.obj = orderBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.WINNINGLIST:
                                        WinninglistBean winninglistBean = FastJsonTools.createJsonBean(jstr, WinninglistBean.class);
                                        msg.what = HANDLER_5;
                                        msg.obj = winninglistBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.WABAOPLAYERS:
                                        PlayersBean playersBean = FastJsonTools.createJsonBean(jstr, PlayersBean.class);
                                        msg.what = HANDLER_4;
                                        msg.obj = playersBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.HELPLIST:
                                        HelplistBean helplistBean = FastJsonTools.createJsonBean(jstr, HelplistBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = helplistBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.WABAORECENT:
                                        RecentlistBean recentlistBean = FastJsonTools.createJsonBean(jstr, RecentlistBean.class);
                                        msg.what = HANDLER_6;
                                        msg.obj = recentlistBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.ASSETSEXCHANGE:
                                        msg.what = HANDLER_2;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.UPLOADTOKEN:
                                        msg.what = HANDLER_2;
                                        msg.obj = jstr;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.POSTADD:
                                        msg.what = HANDLER_3;
                                        msg.obj = jstr;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.QUNLSIT:
                                        QunConnentBean qunConnentBean = FastJsonTools.createJsonBean(jstr, QunConnentBean.class);
                                        msg.what = HANDLER_3;
                                        msg.obj = qunConnentBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.QUNCHANNEL:
                                        //群分类
                                        QuntitleBean quntitleBean = FastJsonTools.createJsonBean(jstr, QuntitleBean.class);
                                        msg.what = HANDLER_4;
                                        msg.obj = quntitleBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.COMMENTADD:
                                        msg.what = HANDLER_5;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.COMMENTLIST:
                                        //评论列表
                                        msg.what = HANDLER_6;
                                        // arg1 carries data.count and obj carries the list. The
                                        // reply text is parsed into a fresh JSONObject for each
                                        // read.
                                        msg.arg1 = new JSONObject(jstr).getJSONObject("data").getInt("count");
                                        // org.json represents a JSON null as JSONObject.NULL,
                                        // whose equals(null) returns true. A reply with "list":
                                        // null therefore yields an empty list instead of failing
                                        // in getJSONArray, while a missing list key makes get
                                        // throw and goes to the catch block.
                                        if(new JSONObject(jstr).getJSONObject("data").get("list").equals(null)){
                                            msg.obj = new ArrayList<CommentslistBean>();
                                        }else {
                                            msg.obj = FastJsonTools.createJsonToListBean(new JSONObject(jstr).getJSONObject("data").getJSONArray("list").toString(), CommentslistBean.class);

                                        }
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.COMMENTLIST1:
                                        //评论回复详情
                                        msg.what = HANDLER_2;
                                        // Here data itself is the array, and the same NULL check
                                        // turns "data": null into an empty list. In both branches
                                        // obj is a List of CommentslistBean; unlike COMMENTLIST,
                                        // no count travels in arg1.
                                        if(new JSONObject(jstr).get("data").equals(null)){
                                            msg.obj = new ArrayList<CommentslistBean>();
                                        }else {
                                            msg.obj = FastJsonTools.createJsonToListBean(new JSONObject(jstr).getJSONArray("data").toString(), CommentslistBean.class);
                                        }
                                        handler.handleMessage(msg);
                                        break;
                                    // LIKEADD and UNSUB both report success as HANDLER_7 without
                                    // obj.
                                    case HttpUrl.LIKEADD:
                                        msg.what = HANDLER_7;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.LIKEADDCOMMENT:
                                        //评论点赞
                                        msg.what = HANDLER_3;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.SUB:
                                        msg.what = HANDLER_4;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.UNSUB:
                                        msg.what = HANDLER_7;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.SUBSTATE:
                                        msg.what = HANDLER_6;
                                        // obj becomes a boxed Boolean taken from data. A data
                                        // value that org.json cannot read as a boolean throws and
                                        // is reported by the catch block.
                                        msg.obj = new JSONObject(jstr).getBoolean("data");
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.PSTATE:
                                        msg.what = HANDLER_3;
                                        // The data object itself is passed as a JSONObject, and
                                        // the handler reads its fields.
                                        msg.obj =  new JSONObject(jstr).getJSONObject("data");

                                        handler.handleMessage(msg);
                                        break;
                                    // Any URL not listed above sends nothing on success, so a
                                    // handler waiting for such a URL receives no message.
                                    default:
                                        break;
                                }


                            } else {
                                // The failure reply is parsed again with org.json so the cases can
                                // read desc and code directly. A body org.json cannot parse, or a
                                // missing key read below, throws and is reported by the catch
                                // block.
                                JSONObject errorObject = new JSONObject(jstr);
                                switch (url) {
                                    case HttpUrl.CHECKIN:
                                        msg.what = HANDLER_9;
                                        // getString throws when desc is absent. That turns into a
                                        // HANDLER_99 from the catch block instead of HANDLER_9.
                                        msg.obj = errorObject.getString("desc");
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.WDAPPLY:
                                        msg.what = TIXIAN;
                                        // WDAPPLY takes the desc already parsed into resultBean
                                        // instead of reading it from errorObject.
                                        msg.obj = resultBean.getDesc();
                                        handler.handleMessage(msg);
                                        break;
                                    // The case labels fall through, so BINGHB and BINDTEL share
                                    // one failure message with no obj.
                                    case HttpUrl.BINGHB:
                                    case HttpUrl.BINDTEL:
                                        msg.what = HANDLER_9;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.TOKENGET:
                                        msg.what = HANDLER_77;
                                        msg.obj = HttpUrl.TOKENGET;
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.INVITEINPUT:
                                        msg.what = HANDLER_9;
                                        msg.obj = errorObject.getString("desc");
                                        handler.handleMessage(msg);
                                        break;
                                    // SHAREIN appears only in this failure switch, and its failure
                                    // is reported as HANDLER_2. A SUCCESS reply for SHAREIN
                                    // reaches the success switch's default and sends nothing.
                                    case HttpUrl.SHAREIN:
                                        msg.what = HANDLER_2;
                                        handler.handleMessage(msg);
                                        break;
                                    // For ISSUESORDER, LIKEADDCOMMENT and LIKEADD, the handler
                                    // gets the URL in obj and the numeric server code in arg1. It
                                    // can compare arg1 with constants such as NoEnoughCoin, and
                                    // use obj to tell the three apart.
                                    case HttpUrl.ISSUESORDER:
                                        msg.obj = url;
                                        msg.what = HANDLER_9;
                                        msg.arg1 = errorObject.getInt("code");
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.LIKEADDCOMMENT:
                                        msg.obj = url;
                                        msg.what = HANDLER_9;
                                        msg.arg1 = errorObject.getInt("code");
                                        handler.handleMessage(msg);
                                        break;
                                    case HttpUrl.LIKEADD:
                                        msg.obj = url;
                                        msg.what = HANDLER_9;
                                        msg.arg1 = errorObject.getInt("code");
                                        handler.handleMessage(msg);
                                        break;
                                    default:
                                        // A code of 402001 returns from run() at once, so no
                                        // message is sent. Every other code sends HANDLER_99 with
                                        // the URL, so the handler knows which request failed.
                                        if(errorObject.getInt("code")==402001){
                                            return;
                                        }else {
                                            msg.what = HANDLER_99;
                                            msg.obj = url;
                                            handler.handleMessage(msg);
                                        }
                                        break;
                                }

                            }

                            MediaType mediaType = response.body().contentType();
                            response.newBuilder()
                                    .body(ResponseBody.create(mediaType, jstr))
                                    .build();

                        }
                    } catch (Exception e) {
                        // The failure report is built inside its own try, so an exception raised
                        // while building it is logged instead of escaping the thread. For example,
                        // toString() throws when getMessage() returns null.
                        try {

                            Message msg = new Message();
                            // TOKENGET keeps its own code for thrown exceptions too, so the
                            // handler sees HANDLER_77 for both kinds of token failure.
                            if (url.equals(HttpUrl.TOKENGET)) {
                                msg.what = HANDLER_77;
                                msg.obj = HttpUrl.TOKENGET;
                                handler.handleMessage(msg);
                            } else {
                                msg.what = HANDLER_99;
                                // The URL and the exception message are joined with no separator.
                                // A timeout on URL U gives obj equal to U immediately followed by
                                // the timeout's message text.
                                msg.obj = url + e.getMessage().toString();
                                handler.handleMessage(msg);
                            }

                            Log.i("xinxi", e.getMessage());
                        }catch(Exception w){
                            Logger.e("exception:",w.getMessage().toString());
                        }
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }


    /**
     * Posts json to the fixed HttpUrl.WXLOGIN without an Authorization header. On HTTP success
     * with JSON code SUCCESS, it stores the raw reply under login and the token from data under
     * token, then sends HANDLER_1 with the LoginBean. A non-2xx status, a non-SUCCESS code and any
     * exception all send HANDLER_99 with no obj. As in getSendLog, the offline check only shows a
     * toast and the request still runs.
     */
    public void Wxlogin(final Handler handler, final String json) {
        if (!isNetworkAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(
                            BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(
                                    R.string.check_network_link),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        new Thread() {
            public void run() {
                {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .readTimeout(100, TimeUnit.SECONDS)//设置读取超时时间
                            .connectTimeout(100, TimeUnit.SECONDS)//设置连接超时时间
                            .writeTimeout(100, TimeUnit.SECONDS)//设置写的超时时间
                            .build();
                    RequestBody body = RequestBody.create(JSON,
                            json);
                    Request request = new Request.Builder()
                            .url(HttpUrl.WXLOGIN)
                            .post(body)
                            .build();
                    try {
                        Response response = client.newCall(request).execute();
                        Message msg = new Message();
                        // isSuccessful is true for HTTP statuses 200 to 299. Other statuses are
                        // reported without reading the body, and the response is closed to release
                        // its connection.
                        if (response.isSuccessful()) {
                            String jstr = response.body().string();

                            // 封装数据
                            Log.i("xinxi", HttpUrl.WXLOGIN);
                            MediaType mediaType = response.body().contentType();
                            ResultBean resultBean = FastJsonTools.createJsonBean(
                                    jstr, ResultBean.class);
                            if (resultBean.getCode() == SUCCESS) {
                                LoginBean loginBean = FastJsonTools.createJsonBean(
                                        jstr, LoginBean.class);
                                // Both preferences are written before the handler is called, so
                                // the handler can already read the new token from
                                // SharedPreferences.
                                SharedPreferences.getInstance().putString("login", jstr);
                                SharedPreferences.getInstance().putString("token",loginBean.getData().getToken());
                                msg.what = HANDLER_1;
                                msg.obj = loginBean;
                                handler.handleMessage(msg);

                            } else {
                                msg.what = HANDLER_99;
                                handler.handleMessage(msg);
                                Log.i("xinxi", "HANDLER_99");

                            }
                            response.newBuilder()
                                    .body(ResponseBody.create(mediaType, jstr))
                                    .build();

                        } else {
                            msg.what = HANDLER_99;
                            handler.handleMessage(msg);
                            response.close();
                            Log.i("xinxi", "login cuo");
                        }

                    } catch (Exception jsone) {
                        jsone.printStackTrace();
                        Log.i("xinxi", jsone.getMessage());
                        Message msg = new Message();
                        msg.what = HANDLER_99;
                        handler.handleMessage(msg);

                    }

                }


            }
        }.start();
    }




    /**
     * Posts json to url without an auth header and without a network check. It uses a default
     * OkHttpClient, so the library's default timeouts apply rather than the 100 seconds used
     * elsewhere in this class. Only MOBILELOGIN and MOBLIECODE produce messages for JSON success
     * or failure. Other URLs are sent and receive no message unless the HTTP status is not 2xx or
     * an exception occurs, both of which give HANDLER_99.
     */
    public void login(final Handler handler, final String url,
                      final String json) {

        new Thread() {
            public void run() {
                {
                    OkHttpClient client = new OkHttpClient();
                    RequestBody body = RequestBody.create(JSON,
                            json);
                    Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    try {
                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            String jstr = response.body().string();
                            Log.i("xinxi", url);

                            // 封装数据
                            ResultBean resultBean = FastJsonTools.createJsonBean(
                                    jstr, ResultBean.class);
                            Message msg = new Message();
                            if (resultBean.getCode() == SUCCESS) {
                                LoginBean loginBean = null;
                                // kind stays -1 for any other URL, so a successful response there
                                // sends nothing.
                                int kind = -1;
                                // This switch only maps the URL to kind, and the second switch
                                // does the work. Handling a new URL needs an entry in both, and
                                // its failure branch below also checks the URL explicitly.
                                switch (url) {
                                    case HttpUrl.MOBILELOGIN:
                                        kind = 0x01; //登录
                                        break;
                                    case HttpUrl.MOBLIECODE:
                                        //验证码
                                        kind = 0x00;
                                        break;
                                }
                                switch (kind) {
                                    case 0x01:
                                        loginBean = FastJsonTools.createJsonBean(
                                                jstr, LoginBean.class);
                                        // Same storage as Wxlogin: the raw reply goes under login
                                        // and the token under token, both before the handler sees
                                        // HANDLER_1.
                                        SharedPreferences.getInstance().putString("login", jstr);
                                        SharedPreferences.getInstance().putString("token",loginBean.getData().getToken());
                                        msg.what = HANDLER_1;
                                        msg.obj = loginBean;
                                        handler.handleMessage(msg);
                                        break;
                                    case 0x00:
                                        //验证码
                                        JSONObject jsonObject = new JSONObject(json);
                                        SharedPreferences.getInstance().putString("tel", jsonObject.getString("tel"));

                                        msg.what = HANDLER_3;
                                        handler.handleMessage(msg);
                                        break;
                                }
                            } else {
                                // Non-SUCCESS replies for the two login URLs send HANDLER_9
                                // without obj or server code. Any other URL gets no message here.
                                if (url.equals(HttpUrl.MOBLIECODE) || url.equals(HttpUrl.MOBILELOGIN)) {
                                    msg.what = HANDLER_9;
                                    handler.handleMessage(msg);
                                }
                            }
                            MediaType mediaType = response.body().contentType();
                            response.newBuilder()
                                    .body(ResponseBody.create(mediaType, jstr))
                                    .build();


                        } else {
                            // Non-2xx statuses skip body parsing entirely. The handler gets
                            // HANDLER_99 and the response is closed to release the connection.
                            Message msg = new Message();
                            msg.what = HANDLER_99;
                            handler.handleMessage(msg);
                            response.close();
                            Log.i("xinxi", url);

                        }
                    } catch (Exception jsone) {
                        // Exceptions from sending, parsing or the tel lookup all end here, and the
                        // handler receives HANDLER_99 with no obj.
                        jsone.printStackTrace();
                        Message msg = new Message();
                        msg.what = HANDLER_99;
                        handler.handleMessage(msg);
                        Log.i("xinxi", url + jsone.getMessage());

                    }
                }
            }
        }.start();
    }


}
