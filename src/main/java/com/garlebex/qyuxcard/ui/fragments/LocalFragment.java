/*
 * Shows the local page: after the base setup, initView builds a LocalPresenter around the bound
 * LocalView and hands that view the host activity. A tap on the marker-list-map icon opens
 * MarkerListMapActivity through Navigator.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseFragment;
import com.garlebex.qyuxcard.presenter.LocalPresenter;
import com.garlebex.qyuxcard.ui.activitys.baidumap.MarkerListMapActivity;
import com.garlebex.qyuxcard.ui.views.LocalView;
import com.garlebex.qyuxcard.utils.Navigator;

public class LocalFragment extends BaseFragment {

    @BindView(R.id.fg_local_view)
    LocalView mLocalView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_local;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // mLocalView must already be set here, as LocalFragment_ViewBinding does in its
        // constructor; otherwise the presenter and the next call get null.
        mPresenter = new LocalPresenter(mLocalView);
        mLocalView.setActivity(getActivity());
    }


    @OnClick({
            R.id.iv_local_markerlistmap,

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_local_markerlistmap:
                Navigator.getInstance(mContext).startActivity(MarkerListMapActivity.class);
                break;
        }
    }
}
