package com.garlebex.qyuxcard.presenter;

import com.google.a.a.a;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.contract.DraftContract;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUserApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;

import rx.a.f;
import rx.c_2;

    /**
     * 注册
     * 1.获取注册验证码
     * 2.注册
     */
    public class RegisterPresenter extends RxPresenter implements DraftContract.Presenter {

        private static final String TAG = RegisterPresenter.class.getSimpleName();

        DraftContract.View2 view;

        public RegisterPresenter(DraftContract.View2 view) {
            this.view = a.a(view);
            this.view.setPresenter(this);
        }

        @Override
        public void fetchDetail(String phone){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                   .getRegisterSmCode(UCardParamsHelper.getRegisterSmCodeMap(phone))
                    .a(RxUtils.handleRxThread())
                    .a(RxUtils.handleSimpleResult())
                    .d(new HttpExceptionFunc())
            .b(new MyObserver<SimpleModel>() {
                @Override
                protected void onSuccess(SimpleModel data) {
                    onData(data);
                }
                protected void onData(SimpleModel data){
                    view.handleMsg(100019, data);
                }
                @Override
                protected void onError(ApiException e) {
                    view.handleMsg(100020, e.getDisplayMessage());
                }
            }));
        }


        @Override
        public void saveDraft(String phone, String password, String smCode){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                   .register(UCardParamsHelper.registerMap(phone, password, smCode))
                    .a(RxUtils.handleRxThread())
                    .b(new f<UserModel, c_2<UserModel>>() {
                        @Override
                        public c_2<UserModel> call(UserModel model) {
                            switch (model.code) {
                                case 1:
                                    return RxUtils.createData(model);
                                default:
                                    return c_2.a(new ServerException(100022, model.msg));
                            }
                        }
                    }).d(new HttpExceptionFunc())
            .b(new MyObserver<UserModel>() {
                @Override
                protected void onSuccess(UserModel data) {
                    onData(data);
                }
                protected void onData(UserModel data){
                    view.handleMsg(100021, data);
                }
                @Override
                protected void onError(ApiException e) {
                    view.handleMsg(100022, e.getDisplayMessage());
                }
            }));
        }
}
