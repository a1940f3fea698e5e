/*
 * Groups the user-account calls behind HistoryContract.Presenter: logging out, editing profile
 * fields, fetching the profile, uploading a head picture, and reading app version info from a URL.
 * Each method builds one request, turns the response into a result or an error, and reports to the
 * view with that call's own MsgCode pair. Success carries the model; failure carries
 * ApiException's display message. Account calls use createBenBenAESRetrofitWithApi with IUserApi,
 * while the version call uses createNormalRetrofitWithApi with IBusinessApi and reads a raw
 * ResponseBody. Every subscription is passed to addSubscrebe.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.domain.VersionModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IBusinessApi;
import com.garlebex.qyuxcard.network.api.IUserApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.HistoryContract;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoPresenter2 extends RxPresenter implements HistoryContract.Presenter {
    @SuppressWarnings("unused")
    private static final String TAG = UserInfoPresenter2.class.getSimpleName();

    /**
     * Never null after construction, because checkNotNull throws on a null argument before the
     * field is read.
     */
    HistoryContract.View2 view;

    public UserInfoPresenter2(HistoryContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void loginOut() {
        //用户退出
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .loginOut(UCardParamsHelper.getLoginOutMap())
                .compose(RxUtils.<SimpleModel>handleRxThread())
                .compose(RxUtils.<SimpleModel>handleSimpleResult())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        view.handleMsg(MsgCode.BenBenUser.loginOut_success, model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.BenBenUser.loginOut_faild, ex.getDisplayMessage());
                    }
                })
        );
    }

    @Override
    public void getApkVersionInfo(String url) {
        //查询版本
        addSubscrebe(RetrofitHelper.getInstance().createNormalRetrofitWithApi(IBusinessApi.class)
                .getApkVersionInfo(url)
                .compose(RxUtils.<ResponseBody>handleRxThread())
                .flatMap(new Func1<ResponseBody, Observable<VersionModel>>() {
                    @Override
                    public Observable<VersionModel> call(ResponseBody body) {
                        Observable<VersionModel> createData;
                        // Any exception from reading or parsing the stream is caught here and its
                        // stack trace printed. It is then replaced by a ServerException with the
                        // getApkVersionInfo_faild code and a fixed message, so a malformed body
                        // reaches onError instead of breaking the chain.
                        try {
                            createData = RxUtils.createData(UCardParamsHelper.getVersionModel(body.byteStream()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            createData = Observable.error(new ServerException(MsgCode.Other.getApkVersionInfo_faild, "XML解析错误"));
                        }
                        return createData;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<VersionModel>() {
                    @Override
                    protected void onSuccess(VersionModel model) {
                        view.handleMsg(MsgCode.Other.getApkVersionInfo_success, model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.Other.getApkVersionInfo_faild, ex.getDisplayMessage());
                    }
                })
        );
    }

    @Override
    public void editUserInfo(String nickName, String realName, String phoneNo, String email) {
        //编辑用户信息
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .editUserInfo(UCardParamsHelper.editUserInfoMap(nickName, realName, phoneNo, email))
                .compose(RxUtils.<SimpleModel>handleRxThread())
                .compose(RxUtils.<SimpleModel>handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        view.handleMsg(MsgCode.BenBenUser.editUserInfo_success, model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.BenBenUser.editUserInfo_faild, ex.getDisplayMessage());
                    }
                })
        );
    }

    @Override
    public void getUserInfo() {
        //获取用户信息
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getUserInfo(UCardParamsHelper.getUserInfoMap())
                .compose(RxUtils.<UserModel>handleRxThread())
                .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                    @Override
                    public Observable<UserInfoModel> call(UserModel model) {
                        int code = model.code;
                        Observable<UserInfoModel> result;
                        // Only code 1 succeeds, and it emits model.userInfoModel rather than the
                        // whole UserModel. Any other code, such as code 0 with msg "x", becomes
                        // ServerException(0, "x"), which keeps the server's code.
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(model.userInfoModel);
                                break;
                            default:
                                result = Observable.error(new ServerException(code, model.msg));
                                break;
                        }

                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UserInfoModel>() {
                    @Override
                    protected void onSuccess(UserInfoModel model) {
                        view.handleMsg(MsgCode.BenBenUser.getUserInfo_success, model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.BenBenUser.getUserInfo_faild, ex.getDisplayMessage());
                    }
                })
        );
    }

    @Override
    public void uploadHeadPic(String headPic) {
        //上传用户头像
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .uploadHeadPic(UCardParamsHelper.uploadHeadPicMap(headPic))
                .compose(RxUtils.<SimpleModel>handleRxThread())
                .compose(RxUtils.<SimpleModel>handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        view.handleMsg(MsgCode.BenBenUser.uploadHeadPic_success, model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.BenBenUser.uploadHeadPic_faild, ex.getDisplayMessage());
                    }
                })
        );
    }
}
