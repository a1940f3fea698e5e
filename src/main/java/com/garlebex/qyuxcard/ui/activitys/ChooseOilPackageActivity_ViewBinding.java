/*
 * Binds the oil-package chooser. It stores the agreement checkbox, the confirm button and the
 * package list on the activity. Taps on the confirm button and on the agreement text both go to
 * the activity's onClick. unbind clears the three fields and detaches both listeners, and a second
 * call throws.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class ChooseOilPackageActivity_ViewBinding implements Unbinder {
  private ChooseOilPackageActivity target;

  private View btnComfirmView;

  private View aggrementView;

  public ChooseOilPackageActivity_ViewBinding(final ChooseOilPackageActivity target,
      View source) {
    this.target = target;

    View view;
    target.cb_aggrement = Utils.findRequiredViewAsType(source, R.id.cb_chooseoilpackage_aggrement, "field 'cb_aggrement'", CheckBox.class);
    // The confirm button is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_chooseoilpackage_comfirm, "field 'btn_comfirm' and method 'onClick'");
    target.btn_comfirm = Utils.castView(view, R.id.btn_chooseoilpackage_comfirm, "field 'btn_comfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup stands alone and throws if its id is absent, so the order of these lookups does
    // not change the result.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_chooseOilPackage_list, "field 'lv_list'", ListView.class);
    // The agreement text is bound for clicks only and gets no field, unlike the checkbox next to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_chooseoilpackage_aggrement, "method 'onClick'");
    aggrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseOilPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_aggrement = null;
    target.btn_comfirm = null;
    target.lv_list = null;

    // Both saved views must be non-null here, which holds only when the constructor finished.
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    aggrementView.setOnClickListener(null);
    aggrementView = null;
  }
}
