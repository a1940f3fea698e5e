/*
 * Base for the app's screens. onCreate runs a fixed sequence: an optional slide-in animation, the
 * layout from getLayout, view binding, registration in ActivityStack, then initView, initEvent and
 * last the title, so subclasses can use bound views inside initView. finish applies the matching
 * slide-out. onDestroy closes the progress dialog, drops this screen's stack entry, cancels
 * presenter requests and unbinds views. The progress dialog is created on first use and reused
 * afterwards.
 */
package com.garlebex.qyuxcard.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.utils.ActivityStack;

/**
 * Activity 基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        /** 从右侧滑入，向右侧滑出 */
        RIGHT
    }

    /**
     * Set by subclasses or through setPresenter; onDestroy cancels its requests only when it is an
     * RxPresenter.
     */
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 标题栏文字，可为 null 或 ""
     */
    protected abstract String initTitle();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks must agree; RIGHT is the only mode, so this slides the new screen in from the
        // right.
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
            overridePendingTransition(R.anim.right_in, 0);
        }
        setContentView(getLayout());
        // Must follow setContentView, because binding looks up views in the inflated layout, and
        // precede initView, which uses the bound fields.
        mUnbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        initView();
        initEvent();
        // 在 initEvent 之后取标题：有的页面在 initEvent 里才定下标题
        String title = initTitle();
        // The title is applied only when the layout has tv_common_title as a TextView and the
        // title is not null; an empty string clears the text.
        View titleView = findViewById(R.id.tv_common_title);
        if (title != null && titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so it replaces the default closing
        // transition.
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
            overridePendingTransition(0, R.anim.right_out);
        }
    }

    @Override
    protected void onDestroy() {
        dismisProgress();
        // The entry is removed only if it still refers to this instance; a newer instance of the
        // same class may sit under the same class name, and removing by name alone would drop it.
        if (ActivityStack.getInstance().activities.get(getClass().getName()) == this) {
            ActivityStack.getInstance().remove(getClass().getName());
        }
        // Cancelling here keeps responses that arrive later from reaching views of a destroyed
        // screen.
        if (mPresenter instanceof RxPresenter) {
            ((RxPresenter) mPresenter).unSubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Overload for callers that hold the presenter as Object; the cast to P is not checked at
     * runtime.
     */
    public void setPresenter(Object presenter) {
        setPresenter((P) presenter);
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /**
     * Returns without showing anything once the activity is finishing. On later calls only the
     * message of the existing dialog changes, and outside touches do not close it.
     */
    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so onDestroy can always
     * call it.
     */
    public void dismisProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * extras may be null; the intent then carries no extras.
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
