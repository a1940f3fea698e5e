/*
 * Deletes an oil card, or adds or edits one, through the BenBen AES Retrofit client, and tells the
 * view how each request went. Both methods use the same chain. UCardParamsHelper turns the
 * arguments into a request map, and RxUtils transformers handle threading and the simple result.
 * HttpExceptionFunc takes over upstream errors, and a MyObserver reports to view.handleMsg under a
 * method-specific MsgCode. The two requests share only the view and the inherited subscription
 * handling, so they run independently of each other.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.OilPackageContract;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUCardApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;

public class AddOilCardPresenter extends RxPresenter implements OilPackageContract.Presenter {
    private static final String TAG = AddOilCardPresenter.class.getSimpleName();
    OilPackageContract.View2 view;

    public AddOilCardPresenter(OilPackageContract.View2 view) {
        // A null view fails here with NullPointerException before setPresenter is reached.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void delOilCard(int cardId) {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                        .delOilCard(UCardParamsHelper.delCardMap(cardId))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUCard.delOilCard_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // On failure the view gets a String instead of a SimpleModel, so
                                // handleMsg must choose the payload type from the MsgCode.
                                view.handleMsg(MsgCode.BenBenUCard.delOilCard_faild, e.getDisplayMessage());
                            }
                        })
        );
    }

    /**
     * One call serves both adding and editing. cardId goes into the map from addOrEditOilCardMap
     * with the card number, holder name and phone, and the map is sent to the addOilCard endpoint.
     */
    @Override
    public void addOrEditOilCard(int cardId, String cardNo, String cardUserName, String cardUserPhone) {
        addSubscrebe(
                RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                        .addOilCard(UCardParamsHelper.addOrEditOilCardMap(cardId, cardNo, cardUserName, cardUserPhone))
                        .compose(RxUtils.handleRxThread())
                        .compose(RxUtils.handleSimpleResult())
                        .onErrorResumeNext(new HttpExceptionFunc())
                        .subscribe(new MyObserver<SimpleModel>() {
                            @Override
                            protected void onSuccess(SimpleModel t) {
                                view.handleMsg(MsgCode.BenBenUCard.addOrEditOilCard_success, t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.handleMsg(MsgCode.BenBenUCard.addOrEditOilCard_faild, e.getDisplayMessage());
                            }
                        })
        );
    }
}
