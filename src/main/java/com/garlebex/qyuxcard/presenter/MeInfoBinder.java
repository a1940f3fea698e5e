package com.garlebex.qyuxcard.presenter;

import com.google.a.a.a;
import com.garlebex.qyuxcard.contract.CouponContract;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUserApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;

import rx.c_2;

public class MeInfoBinder extends RxPresenter implements CouponContract.Presenter {
    private static final String TAG = MeInfoBinder.class.getSimpleName();
    CouponContract.View2 view;

    public MeInfoBinder(CouponContract.View2 view) {
        this.view = a.a(view);
    }

    @Override
    public void loadCoupons() {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                        .getUserInfo(UCardParamsHelper.getUserInfoMap())
                        .a(RxUtils.handleRxThread())
                        .b(new rx.a.f<UserModel, c_2<UserInfoModel>>() {
                            @Override
                            public c_2<UserInfoModel> call(UserModel model) {
                                c_2<UserInfoModel> observable;
                                int code = model.code;
                                switch (code) {
                                    case 1:
                                        observable = RxUtils.createData(model.userInfoModel);
                                        break;
                                    default:
                                        observable = c_2.a(new ServerException(code, model.msg));
                                        break;
                                }
                                return observable;
                            }
                        })
                        .d(new HttpExceptionFunc())
                        .b(new MyObserver<UserInfoModel>() {
                            @Override
                            protected void onSuccess(UserInfoModel t) {
                                view.handleMsg(100005, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(100006, e.getDisplayMessage());
                            }
                        })
        );
    }
}
