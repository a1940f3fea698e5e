/*
 * Refreshes the signed-in user's profile and reports it to a RefreshContract view. refresh takes
 * no arguments, so the request parameters come entirely from UCardParamsHelper.getUserInfoMap. The
 * server replies with a UserModel wrapper, and only its nested userInfoModel reaches the view on
 * success. Any other code becomes a ServerException, which HttpExceptionFunc hands on to the
 * observer's onError.
 */
package com.garlebex.qyuxcard.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.UserInfoModel;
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
import com.garlebex.qyuxcard.contract.RefreshContract;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoPresenter extends RxPresenter implements RefreshContract.Presenter {

    private static final String TAG = UserInfoPresenter.class.getSimpleName();

    RefreshContract.View2 view;

    public UserInfoPresenter(RefreshContract.View2 view) {
        // A null view fails here with NullPointerException before setPresenter is called.
        this.view = checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void refresh() {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getUserInfo(UCardParamsHelper.getUserInfoMap())
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                    @Override
                    public Observable<UserInfoModel> call(UserModel userModel) {
                        int code = userModel.code;
                        Observable<UserInfoModel> observable;
                        switch (code) {
                            // Only code 1 counts as success: a reply with code 1 emits
                            // userModel.userInfoModel, while a code of 0 or -1 falls through to
                            // default.
                            case 1: {
                                observable = RxUtils.createData(userModel.userInfoModel);
                                break;
                            }
                            default: {
                                // pass the server's own code on as the error
                                observable = Observable.error(new ServerException(code, userModel.msg));
                                break;
                            }
                        }
                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UserInfoModel>() {
                    @Override
                    protected void onSuccess(UserInfoModel userInfoModel) {
                        view.handleMsg(MsgCode.BenBenUser.getUserInfo_success, userInfoModel);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failure sends getUserInfo_faild with only the display message, so the
                        // server code carried by the ServerException is not forwarded to the view.
                        view.handleMsg(MsgCode.BenBenUser.getUserInfo_faild, e.getDisplayMessage());
                    }
                })
        );
    }
}
