/*
 * Runs the mail screen's two network calls, the stamp count and the mail application, and passes
 * each successful result to the view. Each request carries the shared Constants.TOKEN and runs on
 * an IO thread. Its JSON reply is read on the main thread. A code of 200 leads to doSetData with a
 * fixed what value, and any other code or a thrown error goes to doShowNetError with the message.
 * doRefresh shows loading and doSetData hides it, so a screen that calls doRefresh before a
 * request sees the spinner cleared on success.
 */
package com.galdelia.mypc.zhuawawa.module.mail;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.common.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MailPresenter implements IMailModule.Presenter {

    IMailModule.View mView;

    public MailPresenter(IMailModule.View view) {
        mView = view;
    }

    @Override
    public void doGetStampCount(String... params) {
        RetrofitFactory.getInstance().getIWaLeService().getStampCount(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // code, desc and data.stamp are all read before code is checked; if a key
                        // is absent the getter throws, and RxJava hands that exception to the
                        // error consumer below.
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        int stamp = jsonObject.get("data").getAsJsonObject().get("stamp").getAsInt();

                        if (code != 200) {
                            doShowNetError(desc);
                        } else {
                            // The count reaches the view as text: for example, a stamp of 5
                            // arrives as what 84 with msg "5".
                            doSetData(84, stamp + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doApplyMail(String... params) {
        // params[0] must be a JSON string and is sent as the body; calling with no arguments
        // throws before any request is made.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params[0]);

        RetrofitFactory.getInstance().getIWaLeService().applyMail(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                int code = jsonObject.get("code").getAsInt();
                String desc = jsonObject.get("desc").getAsString();
                if (code != 200) {
                    doShowNetError(desc);
                } else {
                    // On success the view receives the server's desc text, tagged 71, not any data
                    // field.
                    doSetData(71, desc);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                doShowNetError(throwable.getMessage());
            }
        });
    }

    @Override
    public void doSetData(int what, String msg) {
        // The view gets the data before the loading indicator is hidden.
        mView.onSetData(what, msg);
        mView.onHideLoading();
    }

    @Override
    public void doRefresh(String... params) {
        mView.onShowLoading();
    }

    @Override
    public void doShowNetError(String msg) {

    }
}
