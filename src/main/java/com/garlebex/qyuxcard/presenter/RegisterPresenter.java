/*
 * Sends the two phone-registration requests, one for an SMS code and one for the account itself,
 * and reports each outcome to the view as a message. Each public method builds an IUserApi call
 * from UCardParamsHelper parameters and passes it through RxUtils.handleRxThread. A result check
 * then either keeps the reply or turns it into an error, and HttpExceptionFunc handles errors
 * before a MyObserver subscriber runs. That subscriber calls view.handleMsg with a success or
 * failure MsgCode. RxPresenter keeps each subscription through addSubscrebe.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.contract.DraftContract;
import com.garlebex.qyuxcard.domain.SimpleModel;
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

import rx.functions.Func1;
import rx.Observable;

    /**
     * 注册
     * 1.获取注册验证码
     * 2.注册
     */
    public class RegisterPresenter extends RxPresenter implements DraftContract.Presenter {

        private static final String TAG = RegisterPresenter.class.getSimpleName();

        /**
         * The one view that both request flows report to. It is set once in the constructor and
         * read later from inside the observer callbacks.
         */
        DraftContract.View2 view;

        public RegisterPresenter(DraftContract.View2 view) {
            // checkNotNull throws NullPointerException for a null view, so setPresenter below
            // never runs on null. The view then keeps a reference to this presenter.
            this.view = Preconditions.checkNotNull(view);
            this.view.setPresenter(this);
        }

        @Override
        public void getRegisterSmCode(String phone){

            // The code request checks its reply with handleSimpleResult instead of an inline
            // switch. Success delivers a SimpleModel to the observer.
            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                   .getRegisterSmCode(UCardParamsHelper.getRegisterSmCodeMap(phone))
                    .compose(RxUtils.handleRxThread())
                    .compose(RxUtils.handleSimpleResult())
                    .onErrorResumeNext(new HttpExceptionFunc())
            .subscribe(new MyObserver<SimpleModel>() {
                @Override
                protected void onSuccess(SimpleModel data) {
                    // onSuccess only hands off to onData, a protected hook declared in this
                    // anonymous observer.
                    onData(data);
                }
                protected void onData(SimpleModel data){
                    view.handleMsg(MsgCode.BenBenUser.getRegisterSmCode_success, data);
                }
                @Override
                protected void onError(ApiException e) {
                    // The failure branch sends a String display message while success sends the
                    // SimpleModel, so the view learns the payload type only from the MsgCode.
                    view.handleMsg(MsgCode.BenBenUser.getRegisterSmCode_faild, e.getDisplayMessage());
                }
            }));
        }


        @Override
        public void register(String phone, String password, String smCode){

            addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                   .register(UCardParamsHelper.registerMap(phone, password, smCode))
                    .compose(RxUtils.handleRxThread())
                    .flatMap(new Func1<UserModel, Observable<UserModel>>() {
                        @Override
                        public Observable<UserModel> call(UserModel model) {
                            // Only code 1 counts as success, and the whole UserModel goes to the
                            // view. Any other code, for example 0 with some msg text, becomes a
                            // ServerException tagged register_faild instead of the server's own
                            // code, and onError then reports it.
                            switch (model.code) {
                                case 1:
                                    return RxUtils.createData(model);
                                default:
                                    return Observable.error(new ServerException(MsgCode.BenBenUser.register_faild, model.msg));
                            }
                        }
                    }).onErrorResumeNext(new HttpExceptionFunc())
            .subscribe(new MyObserver<UserModel>() {
                @Override
                protected void onSuccess(UserModel data) {
                    onData(data);
                }
                protected void onData(UserModel data){
                    view.handleMsg(MsgCode.BenBenUser.register_success, data);
                }
                @Override
                protected void onError(ApiException e) {
                    view.handleMsg(MsgCode.BenBenUser.register_faild, e.getDisplayMessage());
                }
            }));
        }
}
