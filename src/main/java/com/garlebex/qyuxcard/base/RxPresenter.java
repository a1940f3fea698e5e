/*
 * Collects a presenter's request subscriptions in one CompositeSubscription created on first use.
 * BaseActivity and BaseFragment call unSubscribe when their views go away.
 */
package com.garlebex.qyuxcard.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理 Presenter 发出的请求订阅
 */
public class RxPresenter {

    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消所有未完成的请求
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Set to null because an unsubscribed CompositeSubscription cancels anything added to
            // it later; the next addSubscrebe then starts a new one, so the presenter can be
            // reused.
            mCompositeSubscription = null;
        }
    }
}
