/*
 * Collects a name, ID card number, bank card number and phone number, then asks UCardPresenter to
 * create an installment order. The ID card and bank card fields can also be filled by camera
 * recognition through OcrHelper. initView reads the "ui_id" extra and starts OCR token setup. The
 * photo icons ask for camera permission and then launch a scan. onActivityResult handles request
 * code 110 as a bank card result and 102 as an ID card result. On success handleMsg opens the
 * returned HTML page; on failure it shows the message. onDestroy releases the OCR instance.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.domain.IinstallmentOrderModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.utils.OcrHelper;
import com.garlebex.qyuxcard.utils.PermissionRequester;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.yanzhenjie.permission.Permission;

/**
 * 添加用户信息
 */
public class AddUserMsgActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2 {
    private static final String TAG=AddUserMsgActivity.class.getSimpleName();

    @BindView(R.id.et_addusermsg_name)
    EditText et_name;
    @BindView(R.id.et_addusermsg_idcard)
    EditText et_idcard;
    @BindView(R.id.et_addusermsg_bankCardNO)
    EditText et_bankCard;
    @BindView(R.id.et_addusermsg_phoneNO)
    EditText et_phoneNO;

    /**
     * Holds this activity for the toasts in the permission callbacks, where plain this would refer
     * to the anonymous callback.
     */
    private Context context;
    /**
     * Identifier taken from the launching intent and passed as the first argument of
     * createIinstallmentOrder.
     */
    private int uiId;

    public void bindPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addusermsg;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public <V> void handleMsg(int what, V obj) {
        dismisProgress();
        switch (what){
            case MsgCode.BenBenUCard.createIinstallmentOrder_success:
                IinstallmentOrderModel order= (IinstallmentOrderModel) obj;
                // The order model carries HTML content, which is opened in a web page with a fixed
                // title.
                WebUtils.openHtmlPage(this,order.html,"信用套餐分期");
                break;
            case MsgCode.BenBenUCard.createIinstallmentOrder_faild:
                ToastUtils.showToast(this,(String)obj);
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "填写个人信息";
    }

    @Override
    protected void initView() {
        context=this;
        mPresenter=new UCardPresenter(this);
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with a bundle; if the bundle lacks "ui_id", getInt gives 0.
        uiId = this.getIntent().getExtras().getInt("ui_id");
        OcrHelper.initAccessToken2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bank card branch reads the image from OcrHelper's output file rather than from data,
        // so unlike the ID card branch it does not require data to be non-null.
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，银行卡识别
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            OcrHelper.recognizeBankCard(OcrHelper.getOutputFile(this.getApplicationContext()).getAbsolutePath(), new OcrHelper.OcrCallback() {
                @Override
                public void onResult(String result) {
                    // A result containing "*" is treated as a message rather than a card number
                    // and shown as a toast; any other result fills the field.
                    if(!result.contains("*")){
                        et_bankCard.setText(result);
                    }else{
                        ToastUtils.showToast(AddUserMsgActivity.this.getApplicationContext(),result);
                    }
                }
            });
        }

        // 识别成功回调，二代身份证
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // The content type comes from the camera activity's result; only "IDCardFront" starts
            // recognition, and any other or empty type is ignored.
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath= OcrHelper.getOutputFile(this.getApplicationContext()).getAbsolutePath();
            if(!TextUtils.isEmpty(contentType)){
                if ("IDCardFront".equals(contentType)) {
                    // Recognizes the front side from the same output file the camera wrote to.
                    OcrHelper.recognizeIdCard("front", filePath, new OcrHelper.OcrCallback() {
                        @Override
                        public void onResult(String res) {
                            // Uses the same rule as the bank card branch: text containing "*"
                            // becomes a toast, anything else fills the ID card field.
                            if(!res.contains("*")){
                                et_idcard.setText(res);
                            }else{
                                ToastUtils.showToast(getApplicationContext(),res);
                            }
                        }
                    });
                }
            }

        }
    }

    @OnClick({R.id.iv_addusermsg_idcardPhoto,R.id.iv_addusermsg_bankCardPhoto,R.id.btn_addusermsg_ok})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.iv_addusermsg_idcardPhoto://拍照识别身份证
                // Permission is requested on every tap; the scan starts only in onGranted, and a
                // denial only shows a toast.
                new PermissionRequester(AddUserMsgActivity.this,  new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        OcrHelper.startIdCardFrontScan(AddUserMsgActivity.this);
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(context,"您拒绝了使用摄像头权限，无法使用该功能");
                    }
                }).requestPermissions(new String[][]{Permission.CAMERA});
                break;
            case R.id.iv_addusermsg_bankCardPhoto://拍照识别银行卡
                new PermissionRequester(AddUserMsgActivity.this, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        OcrHelper.startBankCardScan(AddUserMsgActivity.this);
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(context,"您拒绝了使用摄像头权限，无法使用该功能");
                    }
                }).requestPermissions(new String[][]{Permission.CAMERA});
                break;
            case R.id.btn_addusermsg_ok:
                // Fields are checked in order: name, ID card, bank card, phone. The first empty
                // one shows a toast and stops the submit.
                String userName = et_name.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToast(this, "用户名不能为空");
                    return;
                }
                String idCardNo = et_idcard.getText().toString();
                if (TextUtils.isEmpty(idCardNo)) {
                    ToastUtils.showToast(this, "身份证号不能为空");
                    return;
                }
                String bankCardNo = et_bankCard.getText().toString();
                if (TextUtils.isEmpty(bankCardNo)) {
                    ToastUtils.showToast(this, "卡号不能为空");
                    return;
                }
                String phoneNo = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showToast(this, "持卡人手机号不能为空");
                    return;
                }
                // Argument order differs from the form order: uiId, bank card, phone, ID card,
                // then name.
                mPresenter.createIinstallmentOrder(uiId,bankCardNo,phoneNo,idCardNo,userName);
                // This dialog is hidden by dismisProgress when handleMsg receives either outcome.
                showProgress("提交中...");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs after the base teardown and releases the OCR singleton obtained through
        // OCR.getInstance().
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance().release();
    }


    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((OilCardListContract.Presenter) presenter);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
