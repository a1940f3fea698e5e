/*
 * Handles three password requests: an SMS code for the payment password, a login password change
 * and a payment password change. Each method builds its parameter map with UCardParamsHelper and
 * sends it through the BenBen AES Retrofit client for IUserApi. It then applies the threading and
 * simple-result transformers, routes errors through HttpExceptionFunc, and reports to
 * view.handleMsg under its own success or failure MsgCode. The view gets the SimpleModel on
 * success and the error's display text on failure.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.OilCardContract;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUserApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;

public class ChangePwdPresenter extends RxPresenter implements OilCardContract.Presenter {
    private static final String TAG = ChangePwdPresenter.class.getSimpleName();
    OilCardContract.View2 view;

    public ChangePwdPresenter(OilCardContract.View2 view) {
        // checkNotNull rejects a null view with NullPointerException before the view is handed
        // this presenter.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    /**
     * Takes no arguments, so getPayPwdSmCodeMap alone decides what the request carries.
     */
    @Override
    public void getPayPwdSmCode() {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .getPayPwdSmCode(UCardParamsHelper.getPayPwdSmCodeMap())
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUser.getPayPwdSmCode_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(MsgCode.BenBenUser.getPayPwdSmCode_faild, e.getDisplayMessage());
                            }
                        })
        );
    }

    /**
     * Only the old and new login passwords are sent; no SMS code is involved.
     */
    @Override
    public void changeLoginPwd(String oldPwd, String newPwd) {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .changeLoginPwd(UCardParamsHelper.changeLoginPwdMap(oldPwd, newPwd))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUser.changeLoginPwd_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(MsgCode.BenBenUser.changeLoginPwd_faild, e.getDisplayMessage());
                            }
                        })
        );
    }

    /**
     * Unlike changeLoginPwd, this request also carries smCode, which changePayPwdMap puts
     * alongside the old and new passwords. getPayPwdSmCode is the request in this class that asks
     * for such a code.
     */
    @Override
    public void changePayPwd(String oldPwd, String newPwd, String smCode) {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .changePayPwd(UCardParamsHelper.changePayPwdMap(oldPwd, newPwd, smCode))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUser.changePayPwd_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // The failure payload is a String rather than a SimpleModel, so
                                // the view must branch on the MsgCode before casting.
                                view.handleMsg(MsgCode.BenBenUser.changePayPwd_faild, e.getDisplayMessage());
                            }
                        })
        );
    }
}
