/*
 * A ViewPager that decides on each touch event whether its parent may intercept the gesture. It
 * blocks interception on every event. On a move it lets the parent intercept again when the drag
 * is not mainly horizontal, or when it pushes past the first or last page. The down position
 * recorded here is what each later move is measured against.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ShopDetailViewPager extends ViewPager {

    private int downX;
    private int downY;

    public ShopDetailViewPager(Context context) {
        super(context);
    }

    public ShopDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
       // Claiming the gesture again on each event, including down, keeps a scrolling parent from
       // taking horizontal drags; the move branch below can release it.
       getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int diffX = moveX - downX;
                int diffY = moveY - downY;
                // Example: down at (100,100) and move to (160,120) give diffX 60 and diffY 20, a
                // rightward drag; on page 0 the parent may intercept. A move with no displacement
                // fails this test and also releases the parent.
                if (Math.abs(diffY) < Math.abs(diffX)) {
                    int currentIndex = getCurrentItem();
                    if (diffX > 0) {
                        if (currentIndex == 0) {
                           getParent().requestDisallowInterceptTouchEvent(false);

                        }
                        // 右划
                    } else {
                        if (currentIndex == getAdapter().getCount() - 1) {
                           getParent().requestDisallowInterceptTouchEvent(false);

                        }
                        // 左划
                    }
                } else {
                   getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
