/*
 * Binds an AccountContract.View2 to this presenter: the constructor stores the view, then
 * registers itself with it through setPresenter.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.AccountContract;
import com.garlebex.qyuxcard.base.RxPresenter;

public class FeedBackPresenter extends RxPresenter implements AccountContract.Presenter{
    private static final String TAG = FeedBackPresenter.class.getSimpleName();
    AccountContract.View2 view;
    public FeedBackPresenter(AccountContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        // The field is already set here, so view and presenter point at each other once the
        // constructor returns.
        this.view.setPresenter(this);
    }
}
