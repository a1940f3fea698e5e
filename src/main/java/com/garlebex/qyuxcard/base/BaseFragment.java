/*
 * Base for fragments. onAttach keeps the context, and onCreateView inflates getLayout, binds the
 * views and then calls initView. onDestroyView reverses this: it closes the progress dialog,
 * cancels RxPresenter requests and unbinds. The presenter and dialog fields outlive a single view,
 * so a recreated view gets a fresh binding while the same dialog object is reused.
 */
package com.garlebex.qyuxcard.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    protected abstract int getLayout();

    /**
     * 布局已加载、控件已绑定后调用
     */
    protected void initView(LayoutInflater inflater) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(inflater);
        return view;
    }

    @Override
    public void onDestroyView() {
        dismisProgress();
        if (mPresenter instanceof RxPresenter) {
            ((RxPresenter) mPresenter).unSubscribe();
        }
        if (mUnbinder != null) {
            // Set to null so a second onDestroyView without a new view does not unbind twice.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public void showProgress(String msg) {
        // No dialog while detached, because the dialog needs the host activity as its context.
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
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
