/*
 * Binds AddUserMsgActivity's four text fields from the source view. It attaches debounced click
 * handlers to two image views and a confirm button, all forwarding to the activity's onClick.
 * Unlike the text fields, the three clickable views get no activity field; their references live
 * only here, so unbind can remove the listeners. unbind must be called at most once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class AddUserMsgActivity_ViewBinding implements Unbinder {
    private AddUserMsgActivity target;

    /**
     * These views are held solely for unbind; the activity never receives them.
     */
    private View idcardPhotoView;
    private View bankCardPhotoView;
    private View okView;

    public AddUserMsgActivity_ViewBinding(final AddUserMsgActivity target, View source) {
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_name, "field 'et_name'", EditText.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_idcard, "field 'et_idcard'", EditText.class);
        target.et_bankCard = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_bankCardNO, "field 'et_bankCard'", EditText.class);
        target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_phoneNO, "field 'et_phoneNO'", EditText.class);
        // The description names only the method, because no field is bound for this view.
        View view = Utils.findRequiredView(source, R.id.iv_addusermsg_idcardPhoto, "method 'onClick'");
        idcardPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.iv_addusermsg_bankCardPhoto, "method 'onClick'");
        bankCardPhotoView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_addusermsg_ok, "method 'onClick'");
        okView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clicks land in one onClick, which must branch on the clicked view.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddUserMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_idcard = null;
        target.et_bankCard = null;
        target.et_phoneNO = null;

        // Listeners are cleared before the view references are dropped, so these views no longer
        // keep the activity reachable through the listeners.
        idcardPhotoView.setOnClickListener(null);
        idcardPhotoView = null;
        bankCardPhotoView.setOnClickListener(null);
        bankCardPhotoView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
