/*
 * Fetches user info and delivers it, or an error message, to a CouponContract view. getUserInfo
 * does not use the shared result transformer; it unpacks the UserModel envelope itself in a
 * flatMap. A code of 1 yields the nested userInfoModel, and any other code becomes a
 * ServerException carrying the code and the server message. The view is never handed this
 * presenter through setPresenter.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.CouponContract;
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

import rx.Observable;
import rx.functions.Func1;

public class MeInfoBinder extends RxPresenter implements CouponContract.Presenter {
    private static final String TAG = MeInfoBinder.class.getSimpleName();
    CouponContract.View2 view;

    public MeInfoBinder(CouponContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
    }

    @Override
    public void getUserInfo() {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .getUserInfo(UCardParamsHelper.getUserInfoMap())
                        .compose(RxUtils.handleRxThread())
                        .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                            @Override
                            public Observable<UserInfoModel> call(UserModel model) {
                                Observable<UserInfoModel> observable;
                                int code = model.code;
                                switch (code) {
                                    // Only the value 1 counts as success; every other code takes
                                    // the default branch.
                                    case 1:
                                        observable = RxUtils.createData(model.userInfoModel);
                                        break;
                                    default:
                                        observable = Observable.error(new ServerException(code, model.msg));
                                        break;
                                }
                                return observable;
                            }
                        })
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<UserInfoModel>() {
                            @Override
                            protected void onSuccess(UserInfoModel t) {
                                view.handleMsg(MsgCode.BenBenUser.getUserInfo_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(MsgCode.BenBenUser.getUserInfo_faild, e.getDisplayMessage());
                            }
                        })
        );
    }
}
