/*
 * Handles password recovery by mobile number in two requests. getFindPwdSmCode asks the server for
 * an SMS code for that number, and findPwd submits the number, new password and code. Both go
 * through the BenBen AES Retrofit client for IUserApi with the same transformer and error chain,
 * and each reports to view.handleMsg with a MsgCode that marks success or failure. The presenter
 * keeps no state between the two calls, so the caller must supply the mobile number again along
 * with the received code.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.PasswordContract;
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

public class FindPwdPresenter extends RxPresenter implements PasswordContract.Presenter{
    private static final String TAG = FindPwdPresenter.class.getSimpleName();
    PasswordContract.View2 view;
    public FindPwdPresenter(PasswordContract.View2 view) {
        // A null view throws NullPointerException here, before setPresenter registers this
        // presenter with it.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void getFindPwdSmCode(String mobile) {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .getFindPwdSmCode(UCardParamsHelper.getFindPwdSmCodeMap(mobile))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUser.getFindPwdSmCode_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // The failure payload is the ApiException's display text, not a
                                // SimpleModel.
                                view.handleMsg(MsgCode.BenBenUser.getFindPwdSmCode_faild, e.getDisplayMessage());
                            }
                        })
        );
    }

    /**
     * mobile, newPwd and smCode are passed to findPwdMap without any check in this class. Empty or
     * null values reach the parameter helper as given.
     */
    @Override
    public void findPwd(String mobile, String newPwd, String smCode) {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .findPwd(UCardParamsHelper.findPwdMap(mobile,newPwd,smCode))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUser.findPwd_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(MsgCode.BenBenUser.findPwd_faild, e.getDisplayMessage());
                            }
                        })
        );
    }
}
