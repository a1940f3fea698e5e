package com.garlebex.qyuxcard.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garlebex.qyuxcard.ui.views.YueLifeBusinessListPager;

import java.util.List;

/**
 * Pages a fixed list of YueLifeBusinessListPager objects, using each pager's root view both as the
 * page view and as the key ViewPager passes back.
 */
public class YueLifePageListAdapter extends PagerAdapter {
    private List<YueLifeBusinessListPager> pages;

    public YueLifePageListAdapter(List<YueLifeBusinessListPager> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // initData runs each time the page is instantiated, including after destroyItem has
        // removed it; the root view must have no parent when it is added.
        YueLifeBusinessListPager businesslistPager = pages.get(position);
        View mRootView = businesslistPager.mRootView;
        container.addView(mRootView);
        businesslistPager.initData();
        return mRootView;
    }
}
