/*
 * Hosts the main screen: five fragments switched by the bottom RadioGroup, a registration with the
 * default EventBus, and an update check that runs once storage permission is granted.
 * VersionPresenter answers through handleMsg. When the server version string differs from the
 * installed one, the download URL goes into Constants.apkUrl and an upgrade dialog is offered; its
 * second button starts QYDownLoadService. Back presses go to BackPressExitHandler. The register in
 * initView is matched by the unregister in onDestroy.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.RouteDetailContract;
import com.garlebex.qyuxcard.adapter.FragmentSwitcher;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.domain.VersionModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.download.QYDownLoadService;
import com.garlebex.qyuxcard.presenter.VersionPresenter;
import com.garlebex.qyuxcard.ui.fragments.CarSuperMarketFragment;
import com.garlebex.qyuxcard.ui.fragments.HomeFragment;
import com.garlebex.qyuxcard.ui.fragments.LocalFragment;
import com.garlebex.qyuxcard.ui.fragments.MeFragment;
import com.garlebex.qyuxcard.ui.fragments.TeHuiFragment;
import com.garlebex.qyuxcard.utils.BackPressExitHandler;
import com.garlebex.qyuxcard.utils.CommonUtils;
import com.garlebex.qyuxcard.utils.LogUtils;
import com.garlebex.qyuxcard.utils.PermissionRequester;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.DialogFactory;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MainActivity extends BaseActivity<RouteDetailContract.Presenter> implements RouteDetailContract.View2 {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.rg_tabbar )
    RadioGroup rg_tabbar;


    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The presenter must exist before the permission request below, because onGranted calls
        // it.
        mPresenter = new VersionPresenter(this);
        // The bus holds a reference to this subscriber until onDestroy unregisters it.
        EventBus.getDefault().register( this );
        // exitHelper is created before any key event can arrive, since onKeyDown uses it without a
        // null check.
        exitHelper = new BackPressExitHandler( this );
        initFragments();


        // The version lookup runs only when storage permission is granted. On denial the update
        // check is skipped and a toast explains it.
        new PermissionRequester(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                mPresenter.getApkVersionInfo(Constants.getVersionUrl());
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.showToast(MainActivity.this,"您拒绝了文件权限，软件的自动更新功能将无法使用");
            }
        }).requestPermissions(new String[][]{
                Permission.STORAGE,
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void initFragments() {
        // Fragments are placed in the list given to FragmentSwitcher in this order: Home, Local,
        // TeHui, CarSuperMarket, Me.
        List< Fragment > fragments = new ArrayList<>();

        fragments.add( new HomeFragment() );
        fragments.add(new LocalFragment());
        fragments.add(new TeHuiFragment());
        fragments.add( new CarSuperMarketFragment() );

        fragments.add(new MeFragment());


        // Fragments are shown in fl_main_content and switched from rg_tabbar. The switcher is held
        // only in this local variable.
        FragmentSwitcher switcher = new FragmentSwitcher(this,fragments,R.id.fl_main_content,rg_tabbar);
        switcher.setOnFragmentSwitchListener( new FragmentSwitcher.OnFragmentSwitchListener() {
            @Override
            public void onFragmentSelected(RadioGroup group, int index, int checkedId) {
                // The listener only logs the checked id; switching itself is done by
                // FragmentSwitcher.
                LogUtils.log(TAG, "Extra---- "+checkedId+" checked!!! ");
            }
        } );


    }

    private BackPressExitHandler exitHelper;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        // Only a back key-down is intercepted: the toast shows and BackPressExitHandler decides
        // whether the event is consumed. Every other key event, including back key-up, goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ToastUtils.showToast(MainActivity.this,"再按一次退出程序");
            isConsumed = exitHelper.onKeyDown(keyCode,event);
        } else {
            isConsumed = super.onKeyDown(keyCode,event);
        }
        return isConsumed;

    }

    public void attachPresenter(RouteDetailContract.Presenter presenter) {

    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Progress is dismissed for every message before the switch.
        dismisProgress();
        switch (what) {
            case MsgCode.Other.getApkVersionInfo_success:
                VersionModel model = (VersionModel) data;


                // Versions are compared as strings with equals, so any difference, newer or older,
                // brings up the dialog. For example, "1.0.2" against "1.0.10" counts as different.
                // A null model.version also makes equals return false and shows the dialog.
                if (!WebUtils.getAppVersion(this).equals(model.version)){
                    // The URL is written to shared static state before the dialog appears, so it
                    // is already there when the second button starts the service.
                    Constants.apkUrl = model.url;
                    showUpdateDialog(model.description);
                    return;
                }

                break;
            case MsgCode.Other.getApkVersionInfo_faild:
                ToastUtils.showToast(MainActivity.this, (String)data);
                break;
        }
    }





    /**
     * The first button listener only dismisses the dialog; the second starts QYDownLoadService and
     * then dismisses it.
     */
    private void showUpdateDialog(String description) {
        final NormalDialog dialog = DialogFactory.createUpgradeDialog(this, description);
        dialog.show();
        dialog.setOnBtnClickL( new OnBtnClickL[]{new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The Intent carries no extras, so the download address is not passed with it.
                startService(new Intent(MainActivity.this, QYDownLoadService.class));
                dialog.dismiss();
            }
        }} );
    }



    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((RouteDetailContract.Presenter) presenter);
    }

    // Handles the result of a QR code scan
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with a non-null Intent is handled here; every other result gets
        // only the super call.
        if (requestCode == 10001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries the decoded text in result_string, and 2 reports a
                // failure. Any other value, including a missing key (read as 0), does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.i(TAG, "onActivityResult: REQUEST_QRCODE===================" + result);
                    // Text that CommonUtils.isUrl accepts opens as a web page with an empty third
                    // argument. Anything else is shown as-is in a long toast, where "" + result
                    // turns a null result into the text "null".
                    if (CommonUtils.isUrl(result)) {
                        WebUtils.openUrlPage(this, result, "");
                    } else {
                        Toast.makeText(this, "" + result, Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister matches the register in initView, so the bus no longer references the
        // destroyed activity.
        EventBus.getDefault().unregister( this );
    }

}
