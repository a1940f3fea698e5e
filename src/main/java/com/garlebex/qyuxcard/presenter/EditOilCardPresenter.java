/*
 * Binds a SettingsContract.View2 to this presenter: the constructor stores the view, then
 * registers itself with it through setPresenter.
 */
package com.garlebex.qyuxcard.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.contract.SettingsContract;
import com.garlebex.qyuxcard.base.RxPresenter;

public class EditOilCardPresenter extends RxPresenter implements SettingsContract.Presenter{
    private static final String TAG = EditOilCardPresenter.class.getSimpleName();
    SettingsContract.View2 view;
    public EditOilCardPresenter(SettingsContract.View2 view) {
        // A null view makes checkNotNull throw NullPointerException here, before setPresenter is
        // ever called.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }
}
