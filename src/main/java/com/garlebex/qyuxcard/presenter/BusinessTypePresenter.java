/*
 * Loads the list of business types and passes it to a RechargeContract.ResultView. The response is
 * turned into a List<BusinessTypeModel> by RxUtils.handleResult rather than by an inline flatMap.
 * Success and failure each map to their own MsgCode, carrying the list or a display message.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.BusinessTypeModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.YueLifeParamsHelper;
import com.garlebex.qyuxcard.network.api.IBusinessApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.RechargeContract;

import java.util.List;

public class BusinessTypePresenter extends RxPresenter implements RechargeContract.ResultPresenter {
    @SuppressWarnings("unused")
    private static final String TAG = BusinessTypePresenter.class.getSimpleName();

    RechargeContract.ResultView view;

    public BusinessTypePresenter(RechargeContract.ResultView view) {
        this.view = Preconditions.checkNotNull(view);
        // Registers itself with the view right after the null check, so the view holds this
        // presenter as soon as construction returns.
        this.view.setPresenter(this);
    }

    @Override
    public void getBusinessTypeList() {
        // The order of steps is fixed: handleRxThread, then handleResult, then HttpExceptionFunc.
        // Because of that order, errors raised inside handleResult also pass through
        // HttpExceptionFunc before MyObserver's onError is called.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBusinessTypeList(YueLifeParamsHelper.getBusinessTypeListMap())
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.<List<BusinessTypeModel>>handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<BusinessTypeModel>>() {
                    @Override
                    protected void onSuccess(List<BusinessTypeModel> datas) {
                        view.handleMsg(MsgCode.Business.getBusinessTypeList_success, datas);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.Business.getBusinessTypeList_faild, ex.getDisplayMessage());
                    }
                })
        );
    }
}
