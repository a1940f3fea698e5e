/*
 * Sends an oil company, price and password to the endpoint built by createTempRetrofitWithApi,
 * then reports whether the server accepted them. The request runs on Schedulers.io and is observed
 * on the Android main thread. The response is reduced to its message string: the view receives
 * that string on success, or a display message on failure.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.TempAddOilCardPassWordModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IBusinessApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.FormContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TempOilCardPasswordPresenter extends RxPresenter implements FormContract.Presenter {
    @SuppressWarnings("unused")
    private static final String TAG = TempOilCardPasswordPresenter.class.getSimpleName();

    FormContract.View2 view;

    public TempOilCardPasswordPresenter(FormContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        // Registers with the view only after checkNotNull has passed, so a null view fails here
        // and is never given a presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void tempAddOilCardPassWord(String oilCompany, String price, String password) {
        addSubscrebe(RetrofitHelper.getInstance().createTempRetrofitWithApi(IBusinessApi.class)
                .tempAddOilCardPassWord(UCardParamsHelper.tempAddOilCardPassWordMap(oilCompany, price, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<TempAddOilCardPassWordModel, Observable<String>>() {
                    @Override
                    public Observable<String> call(TempAddOilCardPassWordModel model) {
                        // Code 1 emits the server's msg as the result. Any other code fails with a
                        // ServerException whose code is the tempAddOilCardPassWord_faild constant
                        // rather than the server's code, and whose message is the server's msg.
                        return 1 == model.code ? RxUtils.createData(model.msg) : Observable.error(new ServerException(MsgCode.Other.tempAddOilCardPassWord_faild, model.msg));
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<String>() {
                    @Override
                    protected void onSuccess(String msg) {
                        view.handleMsg(MsgCode.Other.tempAddOilCardPassWord_success, msg);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.Other.tempAddOilCardPassWord_faild, ex.getDisplayMessage());
                    }
                })
        );
    }
}
