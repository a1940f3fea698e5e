/*
 * Shows the user page: initView wires a UserInfoPresenter to the bound MeView and passes it the
 * host activity, and each resume asks the view to refresh its login state.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseFragment;
import com.garlebex.qyuxcard.presenter.UserInfoPresenter;
import com.garlebex.qyuxcard.ui.views.MeView;

public class MeFragment extends BaseFragment {
    private static final String TAG=MeFragment.class.getSimpleName();
    @BindView(R.id.fg_me_view)
    MeView mMeView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        mPresenter = new UserInfoPresenter(mMeView);
        mMeView.setActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment comes back to the foreground, so the login state shown is
        // re-read rather than kept from the first display.
        mMeView.refreshLoginState();
    }
}
