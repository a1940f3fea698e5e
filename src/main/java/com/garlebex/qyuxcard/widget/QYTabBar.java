/*
 * Implements a bottom tab bar. It inflates the tabbar layout into itself, binds that layout's
 * RadioGroup, and turns each checked radio id into a QYTabBarButton value for the single
 * registered listener.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qyuxcard.R;

/**
 * 自定义tabbar
 */
public class QYTabBar extends FrameLayout {

    @BindView(R.id.rg_tabbar)
    RadioGroup rg_tabbar;

    private OnTabSelectListener tabBarClickListener;


    public QYTabBar(Context context) {
        this(context,null);
    }

    public QYTabBar(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr so that every constructor ends in the three-argument one, which
        // does the inflation.
        this(context, attrs,0);
    }

    public QYTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = View.inflate(context, R.layout.include_tabbar, this);
        // Binding must follow inflation because rg_tabbar is looked up among the inflated views;
        // before that point the field is null.
        ButterKnife.bind(this,rootView);
        rg_tabbar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids outside these four cases, including the -1 sent when the group is cleared,
                // dispatch nothing.
                switch (checkedId){
                    case R.id.rb_tabbar_home:
                        dispatchTabSelected(QYTabBarButton.Home);
                        break;
                    case R.id.rb_tabbar_local:
                        dispatchTabSelected(QYTabBarButton.Loacl);
                        break;
                    // The rb_tabbar_tehui id maps to the YueLife constant.
                    case R.id.rb_tabbar_tehui:
                        dispatchTabSelected(QYTabBarButton.YueLife);
                        break;
                    case R.id.rb_tabbar_me:
                        dispatchTabSelected(QYTabBarButton.Me);
                        break;
                }
            }
        });
    }

    private void dispatchTabSelected(QYTabBarButton tab){
        // Selections made before a listener is set are dropped and never replayed.
        if (tabBarClickListener != null)
            tabBarClickListener.onTabSelected(tab);
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    public void setOnQYTabBarClickListener(OnTabSelectListener listener){
        this.tabBarClickListener = listener;
    }

    public interface OnTabSelectListener{
        void onTabSelected(QYTabBarButton targetButton);
    }

    public enum QYTabBarButton{
        Home,Loacl,YueLife,Me
    }

}
