/*
 * Sends a mobile/password login request and reports the outcome to a RoutePlanContract view as a
 * message code plus a payload. The constructor binds the view to this presenter and hands it the
 * Activity. login then builds the request, turns any reply whose code is not 1 into an error, and
 * routes both outcomes to view.handleMsg. Success delivers the whole UserModel, while server
 * rejections and request errors alike deliver login_faild with a display message.
 */
package com.garlebex.qyuxcard.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.Activity;

import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUserApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.RoutePlanContract;

import rx.Observable;
import rx.functions.Func1;

public class LoginPresenter extends RxPresenter implements RoutePlanContract.Presenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    RoutePlanContract.View2 view;

    public LoginPresenter(RoutePlanContract.View2 view, Activity context) {
        // checkNotNull throws NullPointerException on a null view, so setPresenter and setActivity
        // are never reached with null.
        this.view = checkNotNull(view);
        this.view.setPresenter(this);
        this.view.setActivity(context);
    }

    @Override
    public void login(String mobile, String password) {
        // The subscription is handed to the base presenter's addSubscrebe rather than held in a
        // field here.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .login(UCardParamsHelper.getLoginMap(mobile, password))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UserModel, Observable<UserModel>>() {
                    @Override
                    public Observable<UserModel> call(UserModel userModel) {
                        // code 1 means the login succeeded
                        if (1 == userModel.code) {
                            return RxUtils.createData(userModel);
                        } else {
                            // A rejected login keeps the server's msg but replaces its code with
                            // login_faild, so the view sees the same code for server rejections
                            // and transport failures.
                            return Observable.error(new ServerException(MsgCode.BenBenUser.login_faild, userModel.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel userModel) {
                        view.handleMsg(MsgCode.BenBenUser.login_success, userModel);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.handleMsg(MsgCode.BenBenUser.login_faild, e.getDisplayMessage());
                    }
                })
        );
    }
}
