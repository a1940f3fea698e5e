/*
 * Home tab. After BaseFragment binds the layout, initView creates the presenter around the bound
 * HomeView and gives the view the host activity.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseFragment;
import com.garlebex.qyuxcard.presenter.ActivityOilStationPresenter;
import com.garlebex.qyuxcard.ui.views.HomeView;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.fg_home_view)
    HomeView mHomeView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Stored in the base field, so onDestroyView can cancel its requests when it is an
        // RxPresenter. It is created in initView, so a recreated view gets a new presenter.
        mPresenter = new ActivityOilStationPresenter(mHomeView, getActivity());
        mHomeView.setActivity(getActivity());
    }
}
