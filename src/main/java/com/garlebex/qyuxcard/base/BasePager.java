/*
 * Base for pages that are not fragments. The constructor builds the root view at once, so a
 * subclass's initView runs before that subclass's field initialisers and constructor body.
 */
package com.garlebex.qyuxcard.base;

import android.content.Context;
import android.view.View;

/**
 * ViewPager 页面、列表头等非 Fragment 页面的基类
 */
public abstract class BasePager {

    protected Context mContext;
    public View mRootView;

    public BasePager(Context context) {
        mContext = context;
        mRootView = initView();
    }

    /**
     * 创建页面的根视图
     */
    public abstract View initView();

    /**
     * 加载页面数据
     */
    public void initData() {
    }

    /**
     * 页面自己不弹进度框，收到结果时无需关闭
     */
    public void dismisProgress() {
    }
}
