/*
 * Fetches one page of the member's cards and passes the list, or a failure message, to a
 * PageRangeContract view. Unlike the other presenters, this one does no inline code check.
 * RxUtils.handleResult is composed after the thread transformer and is what turns the raw reply
 * into a List<MemberUcardModel>. Any error raised by it or by the request goes through
 * HttpExceptionFunc to the observer's onError.
 */
package com.garlebex.qyuxcard.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.UCardParamsHelper;
import com.garlebex.qyuxcard.network.api.IUCardApi;
import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.network.rx.MyObserver;
import com.garlebex.qyuxcard.network.rx.RetrofitHelper;
import com.garlebex.qyuxcard.network.rx.RxUtils;
import com.garlebex.qyuxcard.contract.PageRangeContract;

import java.util.List;

public class MemberUcardPresenter extends RxPresenter implements PageRangeContract.Presenter{

    private static final String TAG = MemberUcardPresenter.class.getSimpleName();

    PageRangeContract.View2 view;

    public MemberUcardPresenter(PageRangeContract.View2 view) {
        this.view = checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void getMemberUcardList(int currentPage, int pageSize) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                .getMemberUcardList(UCardParamsHelper.getMemberUcardListMap(currentPage, pageSize))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<MemberUcardModel>>() {
                    @Override
                    protected void onSuccess(List<MemberUcardModel> memberUcardModels) {
                        view.handleMsg(MsgCode.BenBenUCard.getMemberUcardList_success, memberUcardModels);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The view receives only the display text of the ApiException, not its
                        // code.
                        view.handleMsg(MsgCode.BenBenUCard.getMemberUcardList_faild, e.getDisplayMessage());
                    }
                })
        );
    }
}
