package com.garlebex.qyuxcard.presenter;

import android.content.Context;

import com.google.a.a.a;
import com.garlebex.qyuxcard.contract.DownloadContract;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.network.api.IDownLoadApi;
import com.garlebex.qyuxcard.network.download.FileCallBack;
import com.garlebex.qyuxcard.network.download.FileSubscriber;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;

import java.io.File;

import okhttp3.aa;

public class ApkDownloadPresenter extends RxPresenter {
    private static final String TAG = ApkDownloadPresenter.class.getSimpleName();
    DownloadContract.Callback view;
    Context context;

    public ApkDownloadPresenter(DownloadContract.Callback view, Context context) {
        this.view = a.a(view);
        this.context = context;
    }

    public void downloadApk2(String url) {
        final FileCallBack<aa> callBack = new FileCallBack<aa>(context) {

            @Override
            public void onSuccess(File file) {
                view.onSuccess(file);
            }

            @Override
            public void progress(long curr, long max) {
                view.onProgress(curr, max);
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onNext(aa body) {

            }
        };

        addSubscrebe(
                RetrofitHelper.getInstance().createDownLoadRetrofitWithApi(IDownLoadApi.class)
                        .downloadApk(url)
                        .b(rx.e.a.b())
                        .a(rx.e.a.b())//请求线程
                        .a(new rx.a.b<aa>() {
                            @Override
                            public void call(aa body) {
                                callBack.saveFile(body);
                            }
                        })
                        .d(new HttpExceptionFunc())
                        .a(rx.android.b.a.a())//响应线程
                        .b(new FileSubscriber(callBack))// 订阅
        );
    }
}
