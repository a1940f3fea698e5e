/*
 * Lets the user pick a card issuer and a face value, scan a barcode that holds the card password,
 * and send all three strings to the presenter. The scan runs in a separate activity started with
 * request code 10001. onActivityResult stores the decoded text in barCodeResult, and the confirm
 * button will not submit while that value is empty. Submitting shows a progress dialog, which
 * handleMsg closes when the presenter reports back. The two radio listeners keep oilCompany and
 * price in step with the on-screen selections.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.contract.FormContract;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.TempOilCardPasswordPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.widget.QYRadioGroupPrice;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;

public class TempAddOilCardPassWordActivity extends BaseActivity<FormContract.Presenter> implements FormContract.View2 {
    private static final String TAG = TempAddOilCardPassWordActivity.class.getSimpleName();

    @BindView(R.id.rg_manageoilcard)
    RadioGroup rg_manageoilcard;
    @BindView(R.id.rb_manageoilcard_zhongshihua)
    RadioButton rb_zhongshihua;
    @BindView(R.id.rb_manageoilcard_zhongshiyou)
    RadioButton rb_zhongshiyou;
    @BindView(R.id.rg_price)
    QYRadioGroupPrice rg_price;
    @BindView(R.id.tv_temp_addoilcardpassword_pwd)
    TextView tv_pwd;
    /**
     * These defaults are what gets submitted if the user never touches a radio group.
     */
    private String oilCompany = "中石化";
    private String price = "100";
    /**
     * Stays null until a scan returns a result; an empty decode stores an empty string, which the
     * confirm check also rejects.
     */
    private String barCodeResult;

    @Override
    protected String initTitle() {
        return "添加油卡密码";
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_temp_addoilcardpassword;
    }

    @Override
    protected void initEvent() {
        // Both buttons are set by hand here, so the pair stays mutually exclusive.
        rg_manageoilcard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checkedId other than the first button selects the second company, including
                // -1 when the group is cleared.
                if (checkedId == R.id.rb_manageoilcard_zhongshihua) {
                    rb_zhongshihua.setChecked(true);
                    rb_zhongshiyou.setChecked(false);
                    oilCompany = "中石化";
                } else {
                    rb_zhongshiyou.setChecked(true);
                    rb_zhongshihua.setChecked(false);
                    oilCompany = "中石油";
                }
            }
        });

        rg_price.setQYOnCheckedChangeListener(new QYRadioGroupPrice.OnRadioCheckedListener() {
            @Override
            public void onCheckedChanged(QYRadioGroupPrice radioGroup, int checkedId) {
                // An id not listed here leaves price at its previous value.
                switch (checkedId) {
                    case R.id.rbv_directRechargeOilCard_price100:
                        price = "100";
                        break;
                    case R.id.rbv_directRechargeOilCard_price200:
                        price = "200";
                        break;
                    case R.id.rbv_directRechargeOilCard_price500:
                        price = "500";
                        break;
                    case R.id.rbv_directRechargeOilCard_price1000:
                        price = "1000";
                        break;
                }
            }
        });
    }


    @Override
    protected void initView() {
        // onClick submits through the mPresenter assigned here.
        mPresenter = new TempOilCardPasswordPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果（在界面上显示）
        if (requestCode == 10001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // Only result_type 1 (decoded) and 2 (failed) are handled; any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                barCodeResult = bundle.getString("result_string");
                // The colour is reset to black because a successful add turns this label red.
                tv_pwd.setTextColor(getResources().getColor(R.color.black));
                if (TextUtils.isEmpty(barCodeResult)) {
                    ToastUtils.showToast(this, "解析条形码为空");
                    // The label is hidden and barCodeResult holds "", so the next confirm tap
                    // shows the empty-password toast.
                    tv_pwd.setVisibility(View.INVISIBLE);
                } else {
                    tv_pwd.setVisibility(View.VISIBLE);
                    tv_pwd.setText("读取到的密码为：" + barCodeResult);
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showToast(this, "解析条形码失败");
            }
        }

    }

    @OnClick({R.id.btn_temp_addoilcardpassword_barCode, R.id.btn_temp_addoilcardpassword_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_temp_addoilcardpassword_barCode:
                // 10001 must match the check in onActivityResult, or the scan result is dropped.
                startActivityForResult(new Intent(TempAddOilCardPassWordActivity.this, BarCodeActivity.class), 10001);
                break;
            case R.id.btn_temp_addoilcardpassword_ok:
                if (TextUtils.isEmpty(barCodeResult)) {
                    ToastUtils.showToast(TempAddOilCardPassWordActivity.this, "油卡密码不能为空");
                } else {
                    // The progress dialog shown next is dismissed in handleMsg.
                    mPresenter.tempAddOilCardPassWord(oilCompany, price, barCodeResult);
                    showProgress("添加中...");
                }
                break;
        }
    }

    public void bindPresenter(FormContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(Object presenter) {

        bindPresenter((FormContract.Presenter) presenter);
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // The dialog is dismissed before the switch, so it closes even for a message code not
        // handled below.
        dismisProgress();
        switch (what) {
            case MsgCode.Other.tempAddOilCardPassWord_success:
                // barCodeResult is not cleared, so another confirm tap resends the same password.
                tv_pwd.setText("添加成功");
                tv_pwd.setTextColor(getResources().getColor(R.color.red));
                break;
            case MsgCode.Other.tempAddOilCardPassWord_faild:
                // On failure the presenter must pass the message as a String, or this cast throws.
                Toast.makeText(this, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
