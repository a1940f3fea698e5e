/*
 * Base FrameLayout for a screen whose layout, widget binding and presenter all live in the view.
 * The three-argument constructor runs the subclass hooks in a fixed order. The presenter arrives
 * later through setPresenter. showProgress and dismisProgress share one dialog that is made on
 * first use.
 */
package com.garlebex.qyuxcard.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 自定义页面视图的基类：布局、控件绑定与 Presenter 都在视图里
 */
public abstract class RootView<P extends BasePresenter> extends FrameLayout {

    protected Context mContext;
    protected P mPresenter;
    private ProgressDialog mProgressDialog;

    public RootView(Context context) {
        this(context, null);
    }

    public RootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife binds and initView looks
     * up widgets, and initEvent comes last because it wires listeners to those widgets. These
     * hooks run before a subclass's field initializers, so a field assigned in initView must not
     * have an initializer of its own.
     */
    public RootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflateLayout();
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    /**
     * 把布局加载到本视图中
     */
    protected abstract void inflateLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    public void setPresenter(Object presenter) {
        setPresenter((P) presenter);
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /**
     * The same dialog is reused, so a call while it is already showing only replaces the message.
     */
    public void showProgress(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismisProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
