/*
 * Connects a MeInfoHolder to an inflated view. The constructor looks up the four display views by
 * id and assigns them into the holder's fields, then attaches debounced click listeners to the two
 * header buttons that forward to MeInfoHolder.onClick. unbind reverses all of this and may run
 * only once.
 */
package com.garlebex.qyuxcard.ui.views.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.CircleImageView;

public class MeInfoHolder_ViewBinding implements Unbinder {
  private MeInfoHolder target;

  /**
   * Kept so unbind can detach the listener, since the holder holds no reference to the button
   * views.
   */
  private View storedOilCardView;

  private View managerOilCardView;

  public MeInfoHolder_ViewBinding(final MeInfoHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.iv_headerIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_headerIcon, "field 'iv_headerIcon'", CircleImageView.class);
    target.tv_availableValue = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_me_availableValue, "field 'tv_availableValue'", TextView.class);
    target.tv_ucardValue = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_mi_ucardValue, "field 'tv_ucardValue'", TextView.class);
    target.tv_murlMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_murl_money, "field 'tv_murlMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_headerview_storedOilCard, "method 'onClick'");
    storedOilCardView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headerview_managerOilCard, "method 'onClick'");
    managerOilCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeInfoHolder target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headerIcon = null;
    target.tv_availableValue = null;
    target.tv_ucardValue = null;
    target.tv_murlMoney = null;

    storedOilCardView.setOnClickListener(null);
    storedOilCardView = null;
    managerOilCardView.setOnClickListener(null);
    managerOilCardView = null;
  }
}
