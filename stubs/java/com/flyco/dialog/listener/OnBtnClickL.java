// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnBtnClickL (not served by any registry).
package com.flyco.dialog.listener;

/** Hears a click on one button of a NormalDialog. */
public interface OnBtnClickL {
    void onBtnClick();
}
