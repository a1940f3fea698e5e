/*
 * Plain holder for one popup row's title and icon bitmap; its fields are public and mutable.
 */
package com.garlebex.qyuxcard.widget.FlipSharePopView;

import android.graphics.Bitmap;

/**
 * 弹出菜单的一项：标题和图标
 */
public class FlipShareItem {
    public String title;
    public Bitmap icon;

    public FlipShareItem(String title, Bitmap icon) {
        this.title = title;
        this.icon = icon;
    }
}
