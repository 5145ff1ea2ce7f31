/*
 * Delivers HTTP results to the overridable onSuccess and onFailure callbacks by wrapping them in
 * Messages. If the instance is created on a thread with a Looper, messages go through a Handler
 * bound to that thread, so the callbacks run there. Otherwise sendMessage calls handleMessage
 * directly on the sending thread.
 */
package com.galdelia.mypc.zhuawawa.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import okhttp3.Request;

public class HttpResponseHandler {

    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;


    private Handler handler;

    public HttpResponseHandler() {

        if (Looper.myLooper() != null) {

            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    HttpResponseHandler.this.handleMessage(msg);
                }
            };

        }
    }


    public void onSuccess(RestApiResponse mResponse) {

    }

    public void onFailure(Request request, Exception e) {

    }



    protected void sendSuccessMessage(RestApiResponse responseBody) {

        try {
            // With no Handler, onSuccess runs synchronously inside this try, so an exception it
            // throws is caught and printed here.
            sendMessage(obtainMessage(SUCCESS_MESSAGE, responseBody));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void sendFailureMessage(Request request, Exception e) {
        // Packs the exception at index 0 and the request at index 1; handleMessage unpacks them in
        // that same order, so both must change together.
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{e, request}));
    }


    protected void handleSuccessMessage(RestApiResponse responseBody) {
        onSuccess(responseBody);
    }

    protected void handleFailureMessage(Request request, Exception e) {
        onFailure(request, e);
    }

    protected void handleMessage(Message msg) {

        Object[] response;
        RestApiResponse mResponse;

        switch (msg.what) {
            case SUCCESS_MESSAGE:
                mResponse = (RestApiResponse) msg.obj;
                handleSuccessMessage(mResponse);
                break;
            case FAILURE_MESSAGE:
                response = (Object[]) msg.obj;
                handleFailureMessage((Request) response[1], (Exception) response[0]);
                break;
        }
    }

    protected void sendMessage(Message msg) {

        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    protected Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;

        if (handler != null) {
            msg = this.handler.obtainMessage(responseMessage, response);
        } else {
            // Without a Handler the Message comes from the global pool and is filled in by hand
            // with the same what and obj a Handler would set.
            msg = Message.obtain();
            msg.what = responseMessage;
            msg.obj = response;

        }
        return msg;

    }


}
