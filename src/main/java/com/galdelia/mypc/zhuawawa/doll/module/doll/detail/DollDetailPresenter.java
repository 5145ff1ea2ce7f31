/*
 * Sends the detail screen's two list requests, grab records and the DaRen list, and routes each
 * reply to the view. Each request wraps strArr[0] as a JSON body, calls the doll service with
 * Constants.TOKEN, runs the call on an io thread and delivers the result on the main thread. A
 * success code with data goes through doSetData, which hides loading and passes a list tagged with
 * the request constant. A failure code or null data goes to doHintInfo. A thrown error goes to
 * doShowNetError, which only hides loading.
 */
package com.galdelia.mypc.zhuawawa.doll.module.doll.detail;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.doll.base.Retrofit2Factory;
import com.galdelia.mypc.zhuawawa.doll.bean.DaRenBoardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.GrabRecordBean;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DollDetailPresenter implements IDollDetailModule.Presenter {
    /**
     * Set once in the constructor; every callback below reaches the screen through this view on
     * the main thread.
     */
    IDollDetailModule.View mView;

    public DollDetailPresenter(IDollDetailModule.View view) {
        mView = view;
    }

    @Override
    public void doGrabRecordList(String... strArr) {
        // strArr[0] must exist: calling with no arguments throws ArrayIndexOutOfBoundsException
        // before any request is made. The string is sent unchanged as the JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                strArr[0]);

        // The as(...) step binds the subscription to the scope returned by the view's
        // bindAutoDispose, so results are delivered only while that scope is active.
        Retrofit2Factory.getInstance().getIDollService().getGrabRecordList(Constants.TOKEN,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<GrabRecordBean>() {
            @Override
            public void accept(GrabRecordBean result) throws Exception {
                // On a code other than REQUEST_SUCCESS the hint receives the server code as
                // requestAction, not the REQUEST_GRAB_RECORD tag.
                if (result.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                    doHintInfo(result.getCode(),result.getDesc());
                    return;
                }
                // A success code with a null data object is treated like a failure, so the hint
                // then carries the success code itself.
                if (result.getData() != null) {
                    // Only the inner list of the data object is handed on, tagged
                    // REQUEST_GRAB_RECORD so the view can tell it apart from the DaRen reply.
                    doSetData(Constants.RequestApiNum.REQUEST_GRAB_RECORD,result.getData().getList(),result.getDesc());
                } else {
                    doHintInfo(result.getCode(),result.getDesc());
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The message is passed on, but doShowNetError does not show it.
                doShowNetError(throwable.getMessage());
            }
        });
    }

    @Override
    public void doDaRenList(String... strArr) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                strArr[0]);

        Retrofit2Factory.getInstance().getIDollService().getDaRenList(Constants.TOKEN,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<DaRenBoardBean>() {
            @Override
            public void accept(DaRenBoardBean result) throws Exception {
                if (result.getCode() != Constants.ReponseCode.REQUEST_SUCCESS) {
                    doHintInfo(result.getCode(),result.getDesc());
                    return;
                }
                if (result.getData() != null) {
                    // Here getData() is itself the list, so it is passed directly and tagged
                    // REQUEST_DAREN_BOARD.
                    doSetData(Constants.RequestApiNum.REQUEST_DAREN_BOARD,result.getData(),result.getDesc());
                } else {
                    doHintInfo(result.getCode(),result.getDesc());
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                doShowNetError(throwable.getMessage());
            }
        });
    }

    @Override
    public void doSetData(int requestAction, List<?> data,String desc) {
        // Loading is hidden only on the data and error paths; the hint path leaves the indicator
        // to the view.
        mView.onHideLoading();
        mView.onSetData(requestAction,data,desc);
    }

    @Override
    public void doRefresh(String... strArr) {

    }

    @Override
    public void doTestApi(String... strArr) {
        // Both the response and any error are discarded, so this call changes nothing on screen.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                strArr[0]);

        Retrofit2Factory.getInstance().getIDollService().testApi(Constants.TOKEN,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {

            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void doHintInfo(int requestAction, String desc) {
        mView.onHintInfo(requestAction,desc);
    }

    @Override
    public void doShowNetError(String desc) {
        // The desc argument is not used; the only effect is hiding the loading indicator.
        mView.onHideLoading();
    }
}
