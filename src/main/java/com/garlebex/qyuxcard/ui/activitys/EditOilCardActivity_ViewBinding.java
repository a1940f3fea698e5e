/*
 * Sends taps on the oil-card edit screen's OK button to the activity's onClick. It stores no view
 * on the activity, so unbind only has to detach that one listener.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class EditOilCardActivity_ViewBinding implements Unbinder {
  private EditOilCardActivity target;

  /**
   * The only reference to the OK button, kept so unbind can remove its listener.
   */
  private View btnOkView;

  public EditOilCardActivity_ViewBinding(final EditOilCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_editoilcard_ok, "method 'onClick'");
    btnOkView = view;
    // A debounced listener, so a quick double tap on OK reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditOilCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a null
    // btnOkView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
