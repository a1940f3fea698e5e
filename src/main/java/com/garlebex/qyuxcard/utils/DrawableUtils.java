/*
 * Sets or clears the right-hand compound drawable of a TextView at the drawable's own size. The
 * left, top and bottom drawables are cleared as well.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class DrawableUtils {

    /**
     * 在文字右侧显示图标；resId 为 0 时去掉图标
     */
    public static void setDrawable(Context context, TextView textView, int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
