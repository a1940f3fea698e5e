/*
 * A ViewPager whose finger-swipe paging is off by default. setScrollable controls whether touch
 * events reach ViewPager's own drag handling in both the intercept and touch callbacks.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Scroller;

public class UnScrollViewPager extends ViewPager {
    private boolean scrollable = false;//设置viewpage是否可滑动，true可滑动，false不可滑动
    private Context context = null;

    public UnScrollViewPager(Context context)
    {
        super(context);
        this.context = context;
        new Scroller(this.context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (scrollable)
        {
            // Both overrides check the same flag, so enabling it restores the stock ViewPager
            // behavior.
            return super.onInterceptTouchEvent(ev);
        } else
        {
            // Returning false means the pager never intercepts, so child views keep receiving the
            // whole gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (scrollable)
        {
            return super.onTouchEvent(ev);
        } else
        {
            Log.i("UnScrollViewPager","onTouchEvent"+ev);
            // Returning false declines the event, which then goes back to parent views, so the
            // pager never starts a drag.
            return false;
        }
    }

    public void setScrollable(boolean scrollable)
    {
        // The new value takes effect from the next touch event that is delivered.
        this.scrollable = scrollable;
    }
}
