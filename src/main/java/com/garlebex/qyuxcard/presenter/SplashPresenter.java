/*
 * Runs a splash delay: the constructor registers itself as the view's presenter and starts a 2200
 * ms timer, whose single tick, passed through RxUtils.handleRxThread, calls showEmpty on the view.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.EmptyStateContract;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SplashPresenter extends RxPresenter implements EmptyStateContract.Presenter {
    @SuppressWarnings("unused")
    private static final String TAG = SplashPresenter.class.getSimpleName();

    EmptyStateContract.View2 view;

    public SplashPresenter(EmptyStateContract.View2 view) {
        // A null view throws NullPointerException here, before setPresenter runs.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
        startSplashDelay();
    }

    public void startSplashDelay() {
        // Each call subscribes a separate timer, so calling this again after construction calls
        // showEmpty a second time.
        addSubscrebe(Observable.timer(2200L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.<Long>handleRxThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        view.showEmpty();
                    }
                })
        );
    }
}
