/*
 * Hosts the app's main screen: it inflates the main layout and, in initView, builds five tab
 * fragments that a FragmentSwitcher shows in R.id.fl_main_content as the rg_tabbar radio group
 * changes. The view is registered on the default EventBus only while attached to a window.
 * Presenter results come back through handleMsg. A successful version check whose version differs
 * from the running app stores the download url in the shared static Constants.apkUrl and opens an
 * upgrade dialog. A failed check shows its message as a toast.
 */
package com.garlebex.qyuxcard.ui.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.FragmentSwitcher;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.base.RootView;
import com.garlebex.qyuxcard.contract.RouteDetailContract;
import com.garlebex.qyuxcard.domain.VersionModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.fragments.CarSuperMarketFragment;
import com.garlebex.qyuxcard.ui.fragments.HomeFragment;
import com.garlebex.qyuxcard.ui.fragments.LocalFragment;
import com.garlebex.qyuxcard.ui.fragments.MeFragment;
import com.garlebex.qyuxcard.ui.fragments.TeHuiFragment;
import com.garlebex.qyuxcard.utils.LogUtils;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MainView extends RootView<RouteDetailContract.Presenter> implements RouteDetailContract.View2{

    private static final String TAG = MainView.class.getSimpleName();

    /**
     * Radio group whose checked button picks the visible tab. It is filled by MainView_ViewBinding
     * and must be bound before initView runs, because it is handed straight to FragmentSwitcher.
     */
    @BindView(R.id.rg_tabbar)
    RadioGroup rg_tabbar;

    /**
     * Set only in initView, from mContext.
     */
    MainActivity activity;

    /**
     * The three standard View constructors only delegate to RootView.
     */
    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(RouteDetailContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter, so mPresenter is never set
        // to null through this method.
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException unless this view's context is a MainActivity
        // instance.
        activity = (MainActivity) mContext;

        initFragments();

    }

    /**
     * FragmentSwitcher receives the fragments in list order, from HomeFragment to MeFragment.
     * Reordering or removing entries changes which fragment each tab position refers to.
     */
    private void initFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new LocalFragment());
        fragments.add(new TeHuiFragment());
        fragments.add(new CarSuperMarketFragment());
        fragments.add(new MeFragment());

        // The activity, the fragment list, the container id and the radio group together are
        // everything the switcher gets. The switcher object is not kept in a field.
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(activity, fragments, R.id.fl_main_content, rg_tabbar);
        fragmentSwitcher.setOnFragmentSwitchListener(new FragmentSwitcher.OnFragmentSwitchListener() {
            @Override
            public void onFragmentSelected(RadioGroup radioGroup, int checkedId, int index) {
                // The selection listener only logs the chosen index; the tab switch itself is left
                // to FragmentSwitcher.
                LogUtils.log("MainActivity", "Extra---- " + index + " checked!!! ");
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the bus holds this view only
        // while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void inflateLayout() {
        inflate(mContext, R.layout.activity_main_view, this);
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // The progress indicator is dismissed for every message code, including ones neither case
        // handles.
        dismisProgress();
        switch (what) {
            case MsgCode.Other.getApkVersionInfo_success:
                VersionModel model = (VersionModel) data;

                // This is plain string inequality, not an ordering. Both "1.2.0" vs "1.2.1" and
                // "1.3.0" vs "1.2.1" open the dialog. A null model.version also makes equals
                // return false, so the dialog opens.
                if(!WebUtils.getAppVersion(mContext).equals(model.version)){
                    // The url is written to shared static state before the dialog opens.
                    Constants.apkUrl = model.url;
                    showUpdateDialog(model.description);
                }
                break;
            case MsgCode.Other.getApkVersionInfo_faild:
                // For the failure code the payload is expected to be the error message String.
                ToastUtils.showToast(mContext,(String)data);
                break;

        }
    }

    private void showUpdateDialog(String update_desc) {

        // DialogFactory builds the upgrade dialog from the server's description text.
        NormalDialog upgradeDialog = DialogFactory.createUpgradeDialog(mContext,update_desc);
        upgradeDialog.show();
        upgradeDialog.setOnBtnClickL(new OnBtnClickL[]{});

    }


}
