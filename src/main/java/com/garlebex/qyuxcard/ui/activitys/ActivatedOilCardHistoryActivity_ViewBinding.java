/*
 * Binds the activity's list view from the inflated layout into its erv_list field. unbind clears
 * that reference so the activity no longer holds the view, and unbind may run only once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qyuxcard.R;

public class ActivatedOilCardHistoryActivity_ViewBinding implements Unbinder {
    private ActivatedOilCardHistoryActivity target;

    public ActivatedOilCardHistoryActivity_ViewBinding(ActivatedOilCardHistoryActivity target, View source) {
        this.target = target;

        target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_activatedoilcardhistory_list, "field 'erv_list'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivatedOilCardHistoryActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing, because the target
        // was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.erv_list = null;
    }
}
