/*
 * Base subscriber for requests: onNext goes to onSuccess, and onCompleted does nothing. The two
 * onError methods are overloads; the Throwable one prints the stack trace, converts the error and
 * calls the ApiException one.
 */
package com.garlebex.qyuxcard.network.rx;

import com.garlebex.qyuxcard.network.exception.ApiException;

import rx.Subscriber;

/**
 * 请求结果的订阅者：成功走 onSuccess，失败统一成 ApiException 走 onError
 */
public abstract class MyObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError(HttpExceptionFunc.toApiException(e));
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException e);
}
