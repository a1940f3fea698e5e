/*
 * Implements the "me" tab. refreshLoginState reads the static Constants.isLogin and shows either
 * the login prompt or the user-info block. When logged in, it asks the presenter to refresh, and
 * handleMsg later copies the returned UserInfoModel into the header image and text views. The
 * single onClick handler routes each menu row. Most rows go through Navigator's logged-in checks;
 * the others open login, web pages, a share dialog, or the phone dialer after a permission
 * request. setActivity must be called before the customer-service row is tapped, since that branch
 * uses activity. The view is registered on EventBus only while attached.
 */
package com.garlebex.qyuxcard.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.base.RootView;
import com.garlebex.qyuxcard.contract.RefreshContract;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.ui.activitys.ActivatedOilCardHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.ChooseOilPackageActivity;
import com.garlebex.qyuxcard.ui.activitys.InvitationActivity;
import com.garlebex.qyuxcard.ui.activitys.LoginActivity;
import com.garlebex.qyuxcard.ui.activitys.OilCardListActivity;
import com.garlebex.qyuxcard.ui.activitys.OilPackageHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qyuxcard.ui.activitys.SettingActivity;
import com.garlebex.qyuxcard.utils.ImageLoader;
import com.garlebex.qyuxcard.utils.Navigator;
import com.garlebex.qyuxcard.utils.PermissionRequester;
import com.garlebex.qyuxcard.utils.ShareHelper;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.CircleImageView;
import com.yanzhenjie.permission.Permission;

import org.simple.eventbus.EventBus;

public class MeView extends RootView<RefreshContract.Presenter> implements RefreshContract.View2 {

    private static final String TAG = MeView.class.getSimpleName();

    /**
     * Shown in place of tv_login when logged in; refreshLoginState always sets the two to opposite
     * visibilities.
     */
    @BindView(R.id.ll_me_userinfo)
    LinearLayout ll_userinfo;
    @BindView(R.id.tv_me_login)
    TextView tv_login;
    @BindView(R.id.iv_me_headerIcon)
    CircleImageView iv_headerIcon;
    @BindView(R.id.tv_me_nickName)
    TextView tv_nickName;
    /**
     * The three value text views below are written only by setUserInfoData.
     */
    @BindView(R.id.tv_cardinfo_me_availableValue)
    TextView tv_availableValue;
    @BindView(R.id.tv_cardinfo_mi_ucardValue)
    TextView tv_ucardValue;
    @BindView(R.id.tv_cardinfo_murl_money)
    TextView tv_murlMoney;

    /**
     * Null until setActivity is called. It is used only by the customer-service branch, both for
     * the permission request and for the dial intent.
     */
    private Activity activity;

    public MeView(Context context) {
        super(context);
    }

    public MeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(RefreshContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter.
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * MeView_ViewBinding attaches a debounced listener to each of these 14 ids and forwards to
     * this method. An id added here also needs a case below, or the click does nothing.
     */
    @OnClick(value = {R.id.tv_me_login, R.id.rl_me_manageOilCard, R.id.rl_me_rechargeOilCard, R.id.ll_me_setting, R.id.rl_me_share, R.id.rl_me_rechargeHistory, R.id.rl_me_directRechargeOilCard, R.id.rl_me_oilPackage,
            R.id.rl_me_oilPackageHistory, R.id.rl_me_activatedOilCardHistory, R.id.rl_me_invitation, R.id.rl_me_selesman, R.id.rl_me_help, R.id.rl_me_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_me_login:
                // Login is the only destination opened without a logged-in check.
                Navigator.getInstance(mContext).startActivity(LoginActivity.class);
                break;
            case R.id.rl_me_rechargeHistory:
                Navigator.getInstance(mContext).startActivityIfLoggedIn(RechargeHistoryActivity.class);
                break;
            case R.id.rl_me_directRechargeOilCard:
                // The direct-recharge and stored-value rows open the same
                // RechargeOilCardChooseQuotaActivity. Only the "operType" extra (Recharge or
                // Stored) tells them apart.
                Bundle directRechargeBundle = new Bundle();
                directRechargeBundle.putSerializable("operType", RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Recharge);
                Navigator.getInstance(mContext).startActivityIfLoggedInWithBundle(RechargeOilCardChooseQuotaActivity.class, directRechargeBundle);
                break;
            case R.id.rl_me_oilPackage:
                Navigator.getInstance(mContext).startActivityIfLoggedIn(ChooseOilPackageActivity.class);
                break;
            case R.id.rl_me_oilPackageHistory:
                Navigator.getInstance(mContext).startActivityIfLoggedIn(OilPackageHistoryActivity.class);
                break;
            case R.id.rl_me_activatedOilCardHistory:
                Navigator.getInstance(mContext).startActivityIfLoggedIn(ActivatedOilCardHistoryActivity.class);
                break;
            case R.id.rl_me_manageOilCard:
                Bundle manageBundle = new Bundle();
                // OilCardListActivity is opened in Edit mode through the same "operType" key.
                manageBundle.putSerializable("operType", OilCardListActivity.OperOilCardType.Edit);
                Navigator.getInstance(mContext).startActivityIfLoggedInWithBundle(OilCardListActivity.class, manageBundle);
                break;
            case R.id.rl_me_rechargeOilCard:
                Bundle storedBundle = new Bundle();
                storedBundle.putSerializable("operType", RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Stored);
                Navigator.getInstance(mContext).startActivityIfLoggedInWithBundle(RechargeOilCardChooseQuotaActivity.class, storedBundle);
                break;
            case R.id.ll_me_setting:
                Navigator.getInstance(mContext).startActivityIfLoggedIn(SettingActivity.class);
                break;
            case R.id.rl_me_share:
                // The share dialog gets an empty first argument and a fixed text.
                ShareHelper.getInstance(mContext).showShareDialog("", "这是分享的内容");
                break;
            case R.id.rl_me_selesman:
                // The salesman and help pages open Constants URLs in a web page with a fixed
                // title, without any login check.
                WebUtils.openUrlPage(mContext, Constants.getSalesmanUrl(), "业务员");
                break;
            case R.id.rl_me_invitation:
                Navigator.getInstance(mContext).startActivityIfLoggedIn(InvitationActivity.class);
                break;
            case R.id.rl_me_help:
                WebUtils.openUrlPage(mContext, Constants.getHelpUrl(), "帮助中心");
                break;
            case R.id.rl_me_kefu:
                // The requester is tied to activity, so a null activity here depends on how
                // PermissionRequester handles it. On grant, ACTION_DIAL opens the dialer with
                // "tel:" plus Constants.serverPhoneNO filled in, without placing the call. On
                // denial, a toast explains that the dial screen cannot open.
                PermissionRequester callPermissionRequester = new PermissionRequester(activity, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.serverPhoneNO)));
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(mContext, "您拒绝了电话权限，无法调用电话界面");
                    }
                });
                // Each inner array is one permission group; Permission.PHONE is itself a String[]
                // of permission names.
                String[][] permissions = new String[][]{
                        Permission.PHONE
                };

                callPermissionRequester.requestPermissions(permissions);

                break;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void inflateLayout() {
        inflate(mContext, R.layout.fragment_me_view, this);
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // The progress indicator is dismissed for every message code.
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUser.getUserInfo_success:
                // The success payload must be a UserInfoModel; the failure payload is shown as a
                // String toast.
                UserInfoModel model = (UserInfoModel) data;
                setUserInfoData(model);
                break;
            case MsgCode.BenBenUser.getUserInfo_faild:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Copies the model's header picture and four text fields into the views. Nothing here checks
     * the model for null.
     */
    private void setUserInfoData(UserInfoModel model) {
        ImageLoader.loadImage(mContext,iv_headerIcon,model.me_headpic);
        tv_nickName.setText(model.me_nickname);
        tv_availableValue.setText(model.me_availableValue);
        tv_ucardValue.setText(model.mi_ucardValue);
        tv_murlMoney.setText(model.murl_money);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;

    }

    /**
     * The logged-in branch needs mPresenter set, or it throws NullPointerException. Its data
     * arrives later through handleMsg.
     */
    public void refreshLoginState() {
        if (Constants.isLogin) {
            tv_login.setVisibility(GONE);
            ll_userinfo.setVisibility(VISIBLE);

            mPresenter.refresh();
        }else{
            tv_login.setVisibility(VISIBLE);
            ll_userinfo.setVisibility(GONE);

            // Logged out: the default header icon is set as the background and the nickname is
            // cleared. The three value fields keep whatever they last showed.
            iv_headerIcon.setBackgroundResource(R.mipmap.qy_default_header_icon);
            tv_nickName.setText("");
        }
        return;
    }
}
