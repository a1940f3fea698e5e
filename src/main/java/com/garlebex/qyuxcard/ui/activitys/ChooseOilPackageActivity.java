/*
 * Lets the user pick a card package and accept an agreement, then opens AddUserMsgActivity with
 * the chosen package's ui_id. initView ties the agreement checkbox to the confirm button's enabled
 * state and requests the first page of packages. handleMsg builds the adapter and item click
 * listener only when a non-empty list arrives. Tapping a row stores its ui_id in selectedId and
 * marks that row in the adapter, and confirm refuses to proceed while selectedId is still zero.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.adapter.ChooseOilPackageListAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.UCardItemModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.ListViewUtils;

import java.util.List;

public class ChooseOilPackageActivity extends BaseActivity<OilCardListContract.Presenter> implements AdapterView.OnItemClickListener,OilCardListContract.View2{

    /**
     * 当前类名
     */
    private static final String className = ChooseOilPackageActivity.class.getSimpleName();

    @BindView(R.id.cb_chooseoilpackage_aggrement)
    CheckBox cb_aggrement;
    @BindView(R.id.btn_chooseoilpackage_comfirm)
    Button btn_comfirm;
    @BindView(R.id.lv_chooseOilPackage_list)
    ListView lv_list;

    /**
     * Only page 1 with up to 20 items is requested; neither value changes in this class.
     */
    private int pageIndex=1;
    private int pageSize=20;
    private ChooseOilPackageListAdapter adapter;
    /**
     * Zero means no package has been tapped yet; the confirm handler checks for it.
     */
    private int selectedId;

    @Override
    protected int getLayout() {
        return R.layout.activity_chooseoilpackage;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "选择套餐";
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);
        //设置勾选/取消勾选监听
        cb_aggrement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The confirm button is enabled exactly while the agreement is checked; unchecking
                // disables it again.
                if (isChecked)btn_comfirm.setEnabled( true);
                else btn_comfirm.setEnabled(false);
            }
        });
        // The reply arrives through handleMsg, which dismisses the progress shown next.
        mPresenter.getUCardItemList(pageIndex,pageSize);
        showProgress();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgWhat, V obj) {
        dismisProgress();
        switch (msgWhat){
            case MsgCode.BenBenUCard.getUCardItemList_success:{//获取卡套餐信息成功
                List<UCardItemModel> cardItemModels= (List<UCardItemModel>) obj;
                // A null or empty list leaves the adapter null and sets no item listener, so
                // onItemClick, which reads the adapter, cannot fire.
                if (cardItemModels!=null&&cardItemModels.size()>0){
                    //初始化适配器
                    adapter = new ChooseOilPackageListAdapter(this, cardItemModels);
                    //加载数据到listview
                    lv_list.setAdapter(adapter);
                    //加载完数据更新listview的高度
                    ListViewUtils.setListViewHeightBasedOnChildren(lv_list);
                    //设置item点击事件
                    lv_list.setOnItemClickListener(this);
                }
                break;
            }
            case MsgCode.BenBenUCard.getUCardItemList_faild:{//获取卡套餐信息失败
                ToastUtils.showToast(this,(String) obj);
                break;
            }
        }
    }

    @OnClick({R.id.btn_chooseoilpackage_comfirm, R.id.tv_chooseoilpackage_aggrement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chooseoilpackage_aggrement: {//协议
                WebUtils.openUrlPage(this,"http://portal.example/ques/xieyi.html","示例油卡标准协议");
                break;
            }
            case R.id.btn_chooseoilpackage_comfirm: {//确定
                if (selectedId==0){
                    ToastUtils.showToast(this,"请选择套餐");
                    break;
                }
                Bundle bundle=new Bundle();
                // Only the package id is passed on, under the key "ui_id".
                bundle.putInt("ui_id",selectedId);
                startActivity(AddUserMsgActivity.class,bundle);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping another row replaces selectedId, and setCheckedById marks the row with that id
        // in the adapter.
        UCardItemModel cardItemModel= adapter.getItem(position);
        selectedId=cardItemModel.ui_id;
        adapter.setCheckedById(selectedId);
    }

    @Override
    public void setPresenter(OilCardListContract.Presenter presenter) {
    }
}
