/*
 * Binds the views of AddOilCardActivity. The constructor looks up a radio group, two radio
 * buttons, four text fields and two buttons in the source view, and stores each in the activity's
 * fields. It sends clicks on both buttons to the activity's single onClick method. unbind reverses
 * this once: it nulls every field and removes both listeners, so the views stop referencing the
 * activity.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class AddOilCardActivity_ViewBinding implements Unbinder {
    private AddOilCardActivity target;

    /**
     * Button views are kept here only so unbind can detach their click listeners later.
     */
    private View delView;
    private View addView;

    public AddOilCardActivity_ViewBinding(final AddOilCardActivity target, View source) {
        this.target = target;

        target.rg_manageoilcard = Utils.findRequiredViewAsType(source, R.id.rg_manageoilcard, "field 'rg_manageoilcard'", RadioGroup.class);
        target.rb_zhongshihua = Utils.findRequiredViewAsType(source, R.id.rb_manageoilcard_zhongshihua, "field 'rb_zhongshihua'", RadioButton.class);
        target.rb_zhongshiyou = Utils.findRequiredViewAsType(source, R.id.rb_manageoilcard_zhongshiyou, "field 'rb_zhongshiyou'", RadioButton.class);
        target.et_cardNO = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_cardNO, "field 'et_cardNO'", EditText.class);
        target.et_confirmCardNO = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_confirmCardNO, "field 'et_confirmCardNO'", EditText.class);
        target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_userName, "field 'et_userName'", EditText.class);
        target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_phoneNO, "field 'et_phoneNO'", EditText.class);
        // The view is looked up as a plain View first because it serves both the btn_del field and
        // the click binding. The description string names both roles in the error if the id is
        // absent from the layout.
        View view = Utils.findRequiredView(source, R.id.btn_addoilcard_del, "field 'btn_del' and method 'onClick'");
        target.btn_del = Utils.castView(view, R.id.btn_addoilcard_del, "field 'btn_del'", Button.class);
        delView = view;
        // The debouncing listener ignores repeated clicks that arrive before it re-enables itself
        // on the main thread, so rapid taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons share this handler, so onClick must tell them apart by the view
                // passed in.
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.btn_addoilcard_add, "field 'btn_add' and method 'onClick'");
        target.btn_add = Utils.castView(view1, R.id.btn_addoilcard_add, "field 'btn_add'", Button.class);
        addView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddOilCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_manageoilcard = null;
        target.rb_zhongshihua = null;
        target.rb_zhongshiyou = null;
        target.et_cardNO = null;
        target.et_confirmCardNO = null;
        target.et_userName = null;
        target.et_phoneNO = null;
        target.btn_del = null;
        target.btn_add = null;

        // Removing the listener drops the anonymous listener's captured reference to the target
        // activity; nulling only the fields would leave that link in place.
        delView.setOnClickListener(null);
        delView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
