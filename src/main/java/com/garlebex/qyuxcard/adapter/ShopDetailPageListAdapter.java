/*
 * Feeds a ViewPager from a list of BasePager objects, using each pager's mRootView as the page
 * key. instantiateItem attaches that view and runs initData, destroyItem detaches it, and
 * isViewFromObject matches them by identity.
 */
package com.garlebex.qyuxcard.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garlebex.qyuxcard.base.BasePager;

import java.util.List;

public class ShopDetailPageListAdapter extends PagerAdapter {
    private List<BasePager> pagers;

    public ShopDetailPageListAdapter(List<BasePager> pagers) {
        this.pagers = pagers;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return pagers == null ? 0 : pagers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // initData runs every time a page is instantiated, including when a destroyed page is
        // created again.
        BasePager basePager = pagers.get(position);
        //获取当前页面的布局
        View rootView = basePager.mRootView;
        // 添加到容器中
        container.addView(rootView);

        // 初始化当前VIewPager数据
        basePager.initData();
        //将当前页面显示的布局返回
        return rootView;
    }

    /**
     * Identity works because instantiateItem returns the root view itself as the key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // 当两个object相同的时候
        return view == object;
    }
}
