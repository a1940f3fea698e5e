/*
 * Shows the signed-in user's profile and account settings, and routes each row tap to an edit
 * dialog, another screen, a permission request or a presenter call. initView creates a
 * UserInfoPresenter2 and starts the requests. Their results come back through handleMsg, which
 * fills in the header, nickname, phone and version rows and caches the user info and version data
 * in fields. Later taps read those cached fields, so nickname editing and the update check only
 * work after the matching response has arrived. Avatar images chosen by the user return through
 * onActivityResult, are encoded as Base64 and uploaded, and headerIconPath holds the local path
 * until the upload succeeds and the image is shown.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.domain.VersionModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.network.download.QYDownLoadService;
import com.garlebex.qyuxcard.presenter.UserInfoPresenter2;
import com.garlebex.qyuxcard.contract.HistoryContract;
import com.garlebex.qyuxcard.utils.CommonUtils;
import com.garlebex.qyuxcard.utils.ImageLoader;
import com.garlebex.qyuxcard.utils.ImageUtils;
import com.garlebex.qyuxcard.utils.PermissionRequester;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.CircleImageView;
import com.garlebex.qyuxcard.widget.DialogFactory;
import com.garlebex.qyuxcard.widget.dialog.QYSingleEditDialog;
import com.yanzhenjie.permission.Permission;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<HistoryContract.Presenter> implements HistoryContract.View2 {

    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Null until getUserInfo_success arrives; the nickname dialog refuses to submit while it is
     * null, and each successful edit replaces it by fetching the info again.
     */
    private UserInfoModel userInfo;
    @BindView(R.id.iv_setting_headerIcon)
    CircleImageView iv_headerIcon;
    @BindView(R.id.tv_setting_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_setting_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_setting_updateVersion)
    TextView tv_updateVersion;
    @BindView(R.id.btn_setting_loginOut)
    Button btn_loginOut;
    /**
     * Set only by a successful version response. While it is null, tapping the update row does
     * nothing, which is also what happens when storage permission was denied and the check never
     * ran.
     */
    private VersionModel versionModel;
    /**
     * Local path of the image last chosen for upload, kept so the same file can be shown in the
     * avatar once uploadHeadPic succeeds.
     */
    private String headerIconPath;
    private QYSingleEditDialog editDialog;
    /**
     * Created on first use in showCallDialog and reused afterwards; its button listeners are set
     * again on every show.
     */
    private NormalDialog confirmDialog;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "设置";
    }

    @Override
    protected void initView() {
        // The presenter must exist before the permission callback and the getUserInfo call below
        // use mPresenter.
        mPresenter = new UserInfoPresenter2(this);
        new PermissionRequester(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // The version check only runs once storage permission is granted, so a denial
                // leaves versionModel null for the life of this screen.
                mPresenter.getApkVersionInfo(Constants.getVersionUrl());
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.showToast(SettingActivity.this, "您拒绝了文件权限，升级APK功能将无法使用");
            }
        }).requestPermissions(Permission.STORAGE);
        // User info is requested whatever the permission outcome. The progress shown next is
        // dismissed by whichever response reaches handleMsg first, because handleMsg dismisses it
        // for every tag.
        mPresenter.getUserInfo();
        showProgress();
    }


    @OnClick({R.id.rl_settting_changeHeaderIcon, R.id.rl_setting_nickName, R.id.rl_setting_phoneNO, R.id.rl_setting_changeLoginPwd, R.id.rl_setting_changePayPwd, R.id.rl_setting_aboutUs, R.id.rl_setting_feedBack, R.id.rl_setting_updateVersion, R.id.btn_setting_loginOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_settting_changeHeaderIcon:
                showAvatarPicker();
                break;
            case R.id.rl_setting_nickName:
                editDialog = DialogFactory.createSingleEditDialog(SettingActivity.this, "请输入新的昵称", "修改昵称");
                editDialog.show();
                // A new dialog is built on every tap, so this listener belongs to that instance
                // only.
                editDialog.setOnConfirmListener(new QYSingleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showToast(SettingActivity.this, "昵称不能为空");
                        } else if (userInfo == null) {
                            ToastUtils.showToast(SettingActivity.this, "用户信息暂未获取到");
                        } else {
                            // Only the nickname changes; real name, phone and email are resent
                            // from the cached userInfo so they keep their current values.
                            mPresenter.editUserInfo(content, userInfo.me_realname, userInfo.me_phone, userInfo.me_email);
                            showProgress("修改中...");
                        }
                    }
                });
                break;
            case R.id.rl_setting_phoneNO:
                showCallDialog();
                break;
            case R.id.rl_setting_changeLoginPwd: {
                Bundle bundle = new Bundle();
                // Both password rows open the same screen and differ only in the OperPwdType
                // passed under the operPwdType key.
                bundle.putSerializable("operPwdType", ChangePwdActivity.OperPwdType.ChangeLoginPwd);
                startActivity(ChangePwdActivity.class, bundle);
            }
            break;
            case R.id.rl_setting_changePayPwd: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("operPwdType", ChangePwdActivity.OperPwdType.ChangePayPwd);
                startActivity(ChangePwdActivity.class, bundle);
            }
            break;
            case R.id.rl_setting_aboutUs:
                startActivity(CopyRightActivity.class);
                break;
            case R.id.rl_setting_feedBack:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.rl_setting_updateVersion:
                if (versionModel != null) {
                    String currentVersion = WebUtils.getAppVersion(SettingActivity.this);
                    // Versions are compared as plain strings, so any difference counts as an
                    // update. A local 1.2.0 against a server 1.2.1 offers a download, and a server
                    // value of 1.1.9 would too.
                    if (!currentVersion.equals(versionModel.version)) {
                        // The download service below is started with an Intent that carries no
                        // extras, so the APK URL reaches it only through this static field, which
                        // is set before the dialog can start the service.
                        Constants.apkUrl = versionModel.url;
                        showDownloadDialog(versionModel.description);
                    } else {
                        ToastUtils.showToast(SettingActivity.this, "当前已是最新版本");
                    }
                }
                break;
            case R.id.btn_setting_loginOut:
                // The progress indicator stays until loginOut_success or loginOut_faild arrives,
                // and both end the same way.
                mPresenter.loginOut();
                showProgress("退出登录...");
                break;
            default:
                break;
        }
    }

    /**
     * 显示头像选择器
     */
    private void showAvatarPicker() {
        final ActionSheetDialog photoDialog = DialogFactory.createPhotoDialog(this);
        photoDialog.show();
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 opens the camera and position 1 the gallery, and onActivityResult
                // treats request code 0 as a camera shot and 1 as a gallery pick. Any other
                // position only closes the sheet.
                if (position == 0) {
                    ImageUtils.openCamera(SettingActivity.this);
                } else if (position == 1) {
                    ImageUtils.pickImageFromGallery(SettingActivity.this);
                }
                photoDialog.dismiss();
            }
        });
    }

    /**
     * 显示下载弹窗
     */
    private void showDownloadDialog(String description) {
        final NormalDialog dialog = DialogFactory.createUpgradeDialog(SettingActivity.this, description);
        dialog.show();
        // Listeners are matched to the dialog's buttons in array order: the first only closes the
        // dialog, and the second starts the APK download service and then closes it.
        dialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                startService(new Intent(SettingActivity.this, QYDownLoadService.class));
                dialog.dismiss();
            }
        }});
    }

    /**
     * 显示拨打客服电话弹窗
     */
    private void showCallDialog() {
        if (confirmDialog == null) {
            confirmDialog = DialogFactory.createConfirmDialog(this, "温馨提示", "如需修改手机号码，请致电400-555-0100", "知道了", "立即致电");
        }
        confirmDialog.show();
        // The listeners are replaced on each call so they act on the current confirmDialog. The
        // first button closes it, and the second asks for phone permission.
        confirmDialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                new PermissionRequester(SettingActivity.this, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        // ACTION_DIAL opens the dialer with the number from
                        // Constants.serverPhoneNO filled in, and the user still has to place the
                        // call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.serverPhoneNO)));
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(SettingActivity.this, "您拒绝了电话权限，无法调用电话界面");
                    }
                }).requestPermissions(Permission.PHONE);
                // The dialog closes as soon as the request is made, without waiting for the
                // permission result.
                confirmDialog.dismiss();
            }
        }});
    }


    @Override
    public <V> void handleMsg(int tag, V msg) {
        // Every response, success or failure, ends the progress indicator first, and that includes
        // the refresh fetch after a nickname edit.
        dismisProgress();
        switch (tag) {
            case MsgCode.Other.getApkVersionInfo_success:
                versionModel = (VersionModel) msg;
                String currentVersion = WebUtils.getAppVersion(this);
                // Uses the same string comparison as the update row: a mismatch turns the row red
                // and shows the server version, while a match shows the installed version.
                if (!currentVersion.equals(versionModel.version)) {
                    tv_updateVersion.setText("有新版本：" + versionModel.version);
                    tv_updateVersion.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_updateVersion.setText("当前版本：" + currentVersion);
                }
                break;
            case MsgCode.Other.getApkVersionInfo_faild:
                ToastUtils.showToast(SettingActivity.this, (String) msg);
                break;
            case MsgCode.BenBenUser.loginOut_success:
                SimpleModel model = (SimpleModel) msg;
                // Logging out clears the local session and closes this screen whether or not the
                // server call succeeded.
                CommonUtils.clearUserSession(this);
                finish();
                break;
            case MsgCode.BenBenUser.loginOut_faild:
                CommonUtils.clearUserSession(this);
                finish();
                break;
            case MsgCode.BenBenUser.getUserInfo_success:
                userInfo = (UserInfoModel) msg;
                ImageLoader.loadImage(this, iv_headerIcon, userInfo.me_headpic);
                tv_nickName.setText(userInfo.me_nickname);
                tv_phoneNO.setText(userInfo.me_phone);
                break;
            case MsgCode.BenBenUser.getUserInfo_faild:
                Toast.makeText(this, (String) msg, Toast.LENGTH_SHORT).show();
                break;
            case MsgCode.BenBenUser.uploadHeadPic_success:
                // Shows the local file that was uploaded rather than fetching the new avatar from
                // the server.
                Glide.with(this).load(headerIconPath).into(iv_headerIcon);
                break;
            case MsgCode.BenBenUser.uploadHeadPic_faild:
                ToastUtils.showToast(this, (String) msg);
                break;
            case MsgCode.BenBenUser.editUserInfo_success:
                ToastUtils.showToast(SettingActivity.this, ((SimpleModel) msg).msg);
                // Fetching user info again refreshes the nickname row and replaces the cached
                // userInfo with the server's copy.
                mPresenter.getUserInfo();
                break;
            case MsgCode.BenBenUser.editUserInfo_faild:
                ToastUtils.showToast(SettingActivity.this, (String) msg);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture or pick leaves the avatar untouched and shows no message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // For a camera result the image path is taken from ImageUtils.lastPhotoPath, not
                // from the Intent, and an empty path means nothing is uploaded.
                if (!TextUtils.isEmpty(ImageUtils.lastPhotoPath)) {
                    headerIconPath = ImageUtils.lastPhotoPath;
                    // The file is decoded to a bitmap and encoded as Base64 for uploadHeadPic. The
                    // progress shown next is cleared by the upload's success or failure message.
                    Bitmap bitmap = ImageUtils.loadOrientedBitmap(headerIconPath);
                    String base64Str = ImageUtils.bitmapToBase64(bitmap, "");
                    mPresenter.uploadHeadPic(base64Str);
                    showProgress("上传中...");
                }
            } else if (requestCode == 1) {
                // A gallery pick needs both a result Intent and a content Uri; if either is
                // missing, the same load-failure toast is shown.
                if (data == null) {
                    ToastUtils.showToast(getApplicationContext(), "无法加载相册图片");
                } else {
                    Uri uri = data.getData();
                    if (null == uri) {
                        ToastUtils.showToast(getApplicationContext(), "无法加载相册图片");
                    } else {
                        // The Uri is converted to a file path, and if that gives an empty path the
                        // pick is dropped without a message.
                        headerIconPath = ImageUtils.getPathFromUri(this, uri);
                        if (!TextUtils.isEmpty(headerIconPath)) {
                            Bitmap bitmap = ImageUtils.loadOrientedBitmap(headerIconPath);
                            String base64Str = ImageUtils.bitmapToBase64(bitmap, "");
                            mPresenter.uploadHeadPic(base64Str);
                            showProgress("上传中...");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((HistoryContract.Presenter) presenter);
    }

    public void bindPresenter(HistoryContract.Presenter presenter) {

    }
}
