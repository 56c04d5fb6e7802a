/*
 * Callbacks a screen implements to receive replies; BasePresenterImpl calls exactly one of them
 * per request, always on the main thread.
 */
package com.xu.xbase.bases;

/**
 * What a screen does with a reply. The request's tag picks the method: 200 success, 201 refresh,
 * 202 loadMore, any other tag others(data, tag); a call that fails reaches failed(message).
 */
public interface BaseView<T> {
    void success(T data);

    void refresh(T data);

    void loadMore(T data);

    void failed(String msg);

    void others(T data, int tag);
}
