/*
 * Loads one page of nearby oil stations for a screen and reports the result to its view. The
 * constructor connects the view to this presenter and to the hosting Activity. searchNearby then
 * turns the coordinates and paging values into request parameters and sends them through the
 * local-oil-station Retrofit client. Its observer forwards one MsgCode-tagged message to the view
 * for each outcome.
 */
package com.garlebex.qyuxcard.presenter;

import android.app.Activity;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.NearbyShopContract;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.LocalOilStationModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUCardApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;

import java.util.List;

public class ActivityOilStationPresenter extends RxPresenter implements NearbyShopContract.Presenter{
    private static final String TAG = ActivityOilStationPresenter.class.getSimpleName();
    NearbyShopContract.View2 view;
    public ActivityOilStationPresenter(NearbyShopContract.View2 view, Activity activity) {
        // Guava's checkNotNull throws NullPointerException on a null view, so the presenter is
        // never built without one; the two view calls below rely on this.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
        this.view.setActivity(activity);
    }

    @Override
    public void searchNearby(Double latitude, Double longitude, int page_num, int page_size) {
        // The subscription goes to the inherited addSubscrebe. The view learns the outcome only
        // through handleMsg: the station list on success, or the error's display text on failure.
        addSubscrebe(
                RetrofitHelper.getInstance().createLocalOilStationAESRetrofitWithApi(IUCardApi.class)
                        .getLocalOilStationList(UCardParamsHelper.getLocalOilStationListMap(latitude ,longitude, page_num, page_size))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<List<LocalOilStationModel>>() {
                            @Override
                            protected void onSuccess(List<LocalOilStationModel> t) {
                                view.handleMsg(MsgCode.BenBenUCard.getLocalOilStationList_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(MsgCode.BenBenUCard.getLocalOilStationList_faild, e.getDisplayMessage());
                            }
                        })
        );
    }


}
