/*
 * Downloads a file from a URL, writes it to storage, and reports the saved File, progress and
 * errors to a DownloadContract.Callback. downloadApk wraps the callback in a FileCallBack built
 * from the context and streams the response body on an IO thread. It saves the body through that
 * FileCallBack inside the chain, then switches to the main thread so the FileSubscriber delivers
 * results there.
 */
package com.garlebex.qyuxcard.presenter;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.DownloadContract;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.network.api.IDownLoadApi;
import com.garlebex.qyuxcard.network.download.FileCallBack;
import com.garlebex.qyuxcard.network.download.FileSubscriber;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;

import java.io.File;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApkDownloadPresenter extends RxPresenter {
    private static final String TAG = ApkDownloadPresenter.class.getSimpleName();
    DownloadContract.Callback view;
    Context context;

    /**
     * Unlike the other presenters here, the callback is never given a presenter reference.
     */
    public ApkDownloadPresenter(DownloadContract.Callback view, Context context) {
        this.view = Preconditions.checkNotNull(view);
        this.context = context;
    }

    public void downloadApk(String url) {
        // Only onSuccess, progress and onError reach the view; onCompleted, onStart and onNext are
        // left empty.
        final FileCallBack<ResponseBody> callBack = new FileCallBack<ResponseBody>(context) {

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
            public void onNext(ResponseBody body) {

            }
        };

        addSubscrebe(
                RetrofitHelper.getInstance().createDownLoadRetrofitWithApi(IDownLoadApi.class)
                        .downloadApk(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())//请求线程
                        .doOnNext(new Action1<ResponseBody>() {
                            @Override
                            public void call(ResponseBody body) {
                                callBack.saveFile(body);
                            }
                        })
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .observeOn(AndroidSchedulers.mainThread())//响应线程
                        .subscribe(new FileSubscriber(callBack))// 订阅
        );
    }
}
