/*
 * Form for adding a new oil card or editing or deleting an existing one, with radio buttons that
 * switch between two card types. initView reads an optional MemberUcardModel extra. When it is
 * present, its id becomes cardId, its fields fill the form, the confirm field is hidden and the
 * delete button is shown. The add button checks each field in turn and sends cardId to
 * AddOilCardPresenter.addOrEditOilCard, with 0 meaning a new card; the delete button sends cardId
 * to delOilCard. handleMsg receives the outcome, shows its message, and closes the activity on
 * success.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.contract.OilPackageContract;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.AddOilCardPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;

/**
 * 添加油卡
 */
public class AddOilCardActivity extends BaseActivity<OilPackageContract.Presenter> implements OilPackageContract.View2 {
    private static final String TAG=AddOilCardActivity.class.getSimpleName();

    @BindView(R.id.rg_manageoilcard)
    RadioGroup rg_manageoilcard;//选择
    @BindView(R.id.rb_manageoilcard_zhongshihua)
    RadioButton rb_zhongshihua;//中石化
    @BindView(R.id.rb_manageoilcard_zhongshiyou)
    RadioButton rb_zhongshiyou;//中石油
    @BindView(R.id.et_addoilcard_cardNO)
    EditText et_cardNO;//卡号
    @BindView(R.id.et_addoilcard_confirmCardNO)
    EditText et_confirmCardNO;//确认卡号
    @BindView(R.id.et_addoilcard_userName)
    EditText et_userName;//持卡人姓名
    @BindView(R.id.et_addoilcard_phoneNO)
    EditText et_phoneNO;//持卡人手机号
    @BindView(R.id.btn_addoilcard_del)
    Button btn_del;//删除
    @BindView(R.id.btn_addoilcard_add)
    Button btn_add;//添加


    private MemberUcardModel memberModel;
    /**
     * Zero marks add mode; a non-zero id taken from the intent model puts the form in edit mode,
     * which skips the confirm check and gives the delete button a card to remove.
     */
    private int cardId=0;//添加的默认为0
    private String cardNo;//卡号
    private String userName;//持卡人名
    private String phoneNo;//手机号

    public void bindPresenter(OilPackageContract.Presenter presenter) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addoilcard;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public <V> void handleMsg(int what, V obj) {
        // Hides the progress dialog that onClick opened before sending either request.
        dismisProgress();
        switch (what){
            // Success results carry a SimpleModel whose msg is shown before finishing; failure
            // results carry a plain error String and keep the form open for another try.
            case  MsgCode.BenBenUCard.addOrEditOilCard_success:
                ToastUtils.showToast(this,((SimpleModel)obj).msg);
                finish();
                break;
            case  MsgCode.BenBenUCard.addOrEditOilCard_faild:
                ToastUtils.showToast(this,(String)obj);
                break;
            case  MsgCode.BenBenUCard.delOilCard_success:
                ToastUtils.showToast(this,((SimpleModel)obj).msg);
                finish();
                break;
            case  MsgCode.BenBenUCard.delOilCard_faild:
                ToastUtils.showToast(this,(String)obj);
                break;
        }
    }

    @Override
    protected void initEvent() {
        // Sets both buttons explicitly from checkedId; any checked id other than the zhongshihua
        // button selects zhongshiyou.
        rg_manageoilcard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId==R.id.rb_manageoilcard_zhongshihua){
                    rb_zhongshihua.setChecked(true);
                    rb_zhongshiyou.setChecked(false);
                }else {
                    rb_zhongshiyou.setChecked(true);
                    rb_zhongshihua.setChecked(false);
                }
            }
        });
    }

    @Override
    protected String initTitle() {
        return "管理油卡";
    }

    @Override
    protected void initView() {
        mPresenter=new AddOilCardPresenter(this);
        // With no "MemberUcardModel" extra this is null, and the form stays empty in add mode with
        // cardId 0.
        memberModel=this.getIntent().getParcelableExtra("MemberUcardModel");
        if(memberModel!=null){
            cardId=memberModel.mu_id;
            et_cardNO.setText(memberModel.mu_cardNO);
            et_phoneNO.setText(memberModel.mu_phoneNO);
            et_userName.setText(memberModel.mu_userName);
            // The confirm field is hidden only in edit mode, which matches onClick, where the
            // confirmation check runs only while cardId is 0.
            et_confirmCardNO.setVisibility(View.GONE);
            btn_del.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_addoilcard_del,R.id.btn_addoilcard_add})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_addoilcard_del://删除
                // The delete button is visible only in edit mode, so cardId here is the id from
                // the intent model.
                mPresenter.delOilCard(cardId);
                showProgress("删除中...");
                break;
            case R.id.btn_addoilcard_add://添加
                // Fields are checked in order: card number, confirmation (add mode only), holder
                // name, phone. The first empty one shows a toast and returns without sending
                // anything.
                cardNo=et_cardNO.getText().toString();
                if(TextUtils.isEmpty(cardNo)){
                    ToastUtils.showToast(this,"请输入卡号");
                    return;
                }
                String confirmCardNO = et_confirmCardNO.getText().toString();
                if(cardId==0){
                    if(TextUtils.isEmpty(confirmCardNO)){
                        ToastUtils.showToast(this,"请确认卡号");
                        return;
                    }else {
                        // Exact string comparison with no trimming, so "6222" and "6222 " count as
                        // different and show the mismatch toast.
                        if(!cardNo.equals(confirmCardNO)){
                            ToastUtils.showToast(this,"两次输入的卡号不一致");
                            return;
                        }
                    }
                }
                userName=et_userName.getText().toString();
                if(TextUtils.isEmpty(userName)){
                    ToastUtils.showToast(this,"请输入持卡人姓名");
                    return;
                }
                phoneNo=et_phoneNO.getText().toString();
                if(TextUtils.isEmpty(phoneNo)){
                    ToastUtils.showToast(this,"请输入持卡人手机号");
                    return;
                }
                // In add mode cardId is 0; in edit mode it is the existing card's id, and the same
                // call covers both cases.
                mPresenter.addOrEditOilCard(cardId,cardNo,userName,phoneNo);//提交修改
                showProgress("操作中...");
                break;
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((OilPackageContract.Presenter) presenter);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
