/*
 * Downloads the app's version description from a caller-supplied URL and reports the parsed
 * VersionModel to a RouteDetailContract view. It uses createNormalRetrofitWithApi rather than the
 * AES variant used by the other presenters. It receives the raw ResponseBody and parses its byte
 * stream with BaseParamsHelper.getVersionModel inside flatMap. A parse failure becomes a
 * ServerException, and both it and any request error reach onError through HttpExceptionFunc.
 */
package com.garlebex.qyuxcard.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import com.garlebex.qyuxcard.base.BaseParamsHelper;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.VersionModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.api.IBusinessApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.RouteDetailContract;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class VersionPresenter extends RxPresenter implements RouteDetailContract.Presenter{

    private static final String TAG = VersionPresenter.class.getSimpleName();

    RouteDetailContract.View2 view;

    public VersionPresenter(RouteDetailContract.View2 view) {
        this.view = checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void getApkVersionInfo(String url) {
        // url is passed straight to getApkVersionInfo, so the caller chooses the address, and this
        // method does not check it.
        addSubscrebe(RetrofitHelper.getInstance().createNormalRetrofitWithApi(IBusinessApi.class)
                .getApkVersionInfo(url)
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<ResponseBody, Observable<VersionModel>>() {
                    @Override
                    public Observable<VersionModel> call(ResponseBody responseBody) {
                        // the version info is delivered as XML
                        Observable<VersionModel> observable;
                        try {
                            observable = RxUtils.createData(BaseParamsHelper.getVersionModel(responseBody.byteStream()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            observable = Observable.error(new ServerException(123, "XML解析错误"));
                        }
                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<VersionModel>() {
                    @Override
                    protected void onSuccess(VersionModel versionModel) {
                        view.handleMsg(MsgCode.Other.getApkVersionInfo_success, versionModel);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure the view gets getApkVersionInfo_faild with only the display
                        // message, for parse and network errors alike.
                        view.handleMsg(MsgCode.Other.getApkVersionInfo_faild, e.getDisplayMessage());
                    }
                })
        );
    }

}
