/*
 * Turns one view call into one model request and routes the reply back. Each public method only
 * fixes the HTTP method and goes through send. send copies params, gives the model a callback, and
 * posts whatever that callback receives onto the main thread. The view is therefore only touched
 * on the UI thread, whatever thread the model answers on.
 */
package com.xu.xbase.bases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a request through the model and hands the reply to the view on the main thread, by tag:
 * 200 success, 201 refresh, 202 loadMore, any other tag others(data, tag); a failed call
 * reaches failed(message).
 */
public class BasePresenterImpl {
    private final BaseView<String> mView;
    private final BaseModelImpl mModel;
    /**
     * One handler on the main looper serves every request this presenter sends, and it runs the
     * replies in the order they are posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BasePresenterImpl(BaseView<String> view, Context context, BaseModelImpl model) {
        mView = view;
        mModel = model;
    }

    public void getData(String url, Map<String, Object> params, Map<String, String> headers, int tag) {
        send("GET", url, params, headers, tag);
    }

    public void postData(String url, Map<String, Object> params, Map<String, String> headers, int tag) {
        send("POST", url, params, headers, tag);
    }

    public void putData(String url, Map<String, Object> params, Map<String, String> headers, int tag) {
        send("PUT", url, params, headers, tag);
    }

    public void deleteData(String url, Map<String, Object> params, Map<String, String> headers, int tag) {
        send("DELETE", url, params, headers, tag);
    }

    /**
     * tag is final because both anonymous callbacks read it; it is carried through unchanged and
     * only used to pick the view method.
     */
    private void send(String method, String url, Map<String, Object> params, Map<String, String> headers,
                      final int tag) {
        // The screens clear and refill their one params map for each call: send a copy.
        mModel.request(method, url, new HashMap<>(params), headers, new BaseModelImpl.ResultCallback() {
            @Override
            public void onSuccess(final String body) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Worked case: a reply to a call sent with tag 7 matches no case and
                        // reaches others(body, 7), so a screen can tell its own requests apart.
                        switch (tag) {
                            case 200:
                                mView.success(body);
                                break;
                            case 201:
                                mView.refresh(body);
                                break;
                            case 202:
                                mView.loadMore(body);
                                break;
                            default:
                                mView.others(body, tag);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure carries only the message, not the tag, so a view cannot tell
                        // which of its requests failed.
                        mView.failed(msg);
                    }
                });
            }
        });
    }
}
