/*
 * Adapts an Rx subscriber to a FileCallBack by passing on each lifecycle event. Errors are first
 * converted to ApiException, so the callback receives a code and display text.
 */
package com.garlebex.qyuxcard.network.download;

import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;

import rx.Subscriber;

/**
 * 把下载结果转给 FileCallBack
 */
public class FileSubscriber<T> extends Subscriber<T> {

    private final FileCallBack<T> fileCallBack;

    public FileSubscriber(FileCallBack<T> fileCallBack) {
        this.fileCallBack = fileCallBack;
    }

    @Override
    public void onStart() {
        fileCallBack.onStart();
    }

    @Override
    public void onCompleted() {
        fileCallBack.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // The callback's unsubscribe is called before the error is reported.
        fileCallBack.unsubscribe();
        fileCallBack.onError(HttpExceptionFunc.toApiException(e));
    }

    @Override
    public void onNext(T t) {
        fileCallBack.onNext(t);
    }
}
