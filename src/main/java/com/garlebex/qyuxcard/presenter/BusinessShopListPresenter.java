/*
 * Fetches one page of business shops for a type, city and position, and reports the result to a
 * RechargeContract.View2. The six arguments become a request map, and the response's code decides
 * between emitting the shop list and failing. The outcome reaches the view as a success or failure
 * MsgCode, paired with either the list or a display message. Unlike the other presenters here, the
 * constructor only stores the view and does not register with it.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.BusinessShopModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.YueLifeParamsHelper;
import com.garlebex.qyuxcard.network.api.IBusinessApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.RechargeContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BusinessShopListPresenter extends RxPresenter implements RechargeContract.Presenter {
    @SuppressWarnings("unused")
    private static final String TAG = BusinessShopListPresenter.class.getSimpleName();

    /**
     * Set once in the constructor. Guava's checkNotNull throws NullPointerException on a null
     * view, so the callbacks below never see null.
     */
    RechargeContract.View2 view;

    public BusinessShopListPresenter(RechargeContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
    }

    @Override
    public void getBusinessShopList(int typeId, String cityCode, String latitude, String longitude, int pageNumber, int pageSize) {
        // The Subscription returned by subscribe is handed to addSubscrebe from RxPresenter. Each
        // call to this method starts a separate request with its own subscription.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBusinessShopList(YueLifeParamsHelper.getBusinessShopListMap(typeId, cityCode, latitude, longitude, pageNumber, pageSize))
                .compose(RxUtils.<BusinessShopModel>handleRxThread())
                .flatMap(new Func1<BusinessShopModel, Observable<List<BusinessShopModel.ShopModel>>>() {
                    @Override
                    public Observable<List<BusinessShopModel.ShopModel>> call(BusinessShopModel model) {
                        Observable<List<BusinessShopModel.ShopModel>> result;
                        int code = model.getCode();
                        // Only code 1 counts as success and emits getData(). Any other code
                        // becomes an error: code 0 with msg "x", for example, turns into
                        // ServerException(0, "x"), which keeps the server's own code and message.
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(model.getData());
                                break;
                            default:
                                result = Observable.error(new ServerException(code, model.getMsg()));
                                break;
                        }

                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<BusinessShopModel.ShopModel>>() {
                    @Override
                    protected void onSuccess(List<BusinessShopModel.ShopModel> datas) {
                        view.handleMsg(MsgCode.Business.getBusinessShopList_success, datas);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(MsgCode.Business.getBusinessShopList_faild, ex.getDisplayMessage());
                    }
                })
        );
    }
}
