package com.garlebex.qyuxcard.presenter;

import com.google.a.a.a;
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
        this.view = a.a(view);
        this.view.setPresenter(this);
        startSplashDelay();
    }

    public void startSplashDelay() {
        addSubscrebe(Observable.a(2200L, TimeUnit.MILLISECONDS)
                .a(RxUtils.<Long>handleRxThread())
                .b(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        view.showEmpty();
                    }
                })
        );
    }
}
