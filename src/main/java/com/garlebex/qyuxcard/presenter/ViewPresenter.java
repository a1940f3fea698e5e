/*
 * Binds a presenter to an EmptyContract.View2, rejecting a null view, then registering itself on
 * that view.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.contract.EmptyContract;

    public class ViewPresenter extends RxPresenter implements EmptyContract.Presenter {

        private static final String TAG = ViewPresenter.class.getSimpleName();

        EmptyContract.View2 view;

        public ViewPresenter(EmptyContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            // Runs after the null check, so a null view throws NullPointerException before
            // setPresenter is reached.
            this.view.setPresenter(this);
        }
    }
