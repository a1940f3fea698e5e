/*
 * Drives a set of fragments from a RadioGroup so that checking the button at child position i
 * shows fragments.get(i) in one container and hides the others. The constructor adds only the
 * first fragment and registers itself as the group's listener; each later fragment is added the
 * first time its button is checked. onCheckedChanged turns the checked id into a child index,
 * pauses the current fragment, then adds or resumes the new one and calls showFragment, which
 * records the index used by getCurrentFragment. The radio buttons and the fragment list must be in
 * the same order.
 */
package com.garlebex.qyuxcard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.garlebex.qyuxcard.R;

import java.util.List;

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
    /**
     * Starts at 0, which matches the fragment the constructor adds.
     */
    private int currentIndex;

    private List<Fragment> fragments;
    private RadioGroup radioGroup;
    private FragmentActivity activity;
    private int containerId;
    private OnFragmentSwitchListener listener;

    public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;
        // fragments must not be empty, because get(0) is added at once; commitAllowingStateLoss
        // lets the commit go through even after the activity state is saved.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragments.get(0));
        transaction.commitAllowingStateLoss();
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Commits one transaction per fragment, showing the one at index and hiding every other one,
     * then stores index for getCurrentFragment.
     */
    private void showFragment(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction = beginAnimatedTransaction(index);
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        currentIndex = index;
    }

    /**
     * Returns a new transaction with alpha_in and alpha_out set as its enter and exit animations.
     */
    private FragmentTransaction beginAnimatedTransaction(int index) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (index > currentIndex) {
            transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
        } else {
            transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
        }
        return transaction;
    }


    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public void setOnFragmentSwitchListener(OnFragmentSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup parentView, int checkedId) {
        // The checked button's position among the group's children is the fragment index, so
        // checking the third button selects fragments.get(2).
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment newFragment = fragments.get(i);
                FragmentTransaction transaction = beginAnimatedTransaction(i);

                // onPause is called on the outgoing fragment directly, while currentIndex still
                // points at it.
                getCurrentFragment().onPause();

                // A fragment already in the manager gets onResume called directly; otherwise it is
                // added to the container in this transaction.
                if (newFragment.isAdded()) {
                    newFragment.onResume();
                } else {
                    transaction.add(containerId, newFragment);
                }
                showFragment(i);
                transaction.commitAllowingStateLoss();
                // The listener is optional and receives both the checked id and the resolved
                // position.
                if (listener != null)
                    listener.onFragmentSelected(parentView, checkedId, i);
            }
        }
    }

    /**
     * The callback is empty, so callers subclass this and override onFragmentSelected.
     */
    public static class OnFragmentSwitchListener {
        public void onFragmentSelected(RadioGroup parentView, int checkedId, int position) {
        }
    }
}
