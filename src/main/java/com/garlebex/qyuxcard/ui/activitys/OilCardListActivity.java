/*
 * Shows the member's fuel cards in a ListView, fetching page 1 with 20 entries from
 * MemberUcardPresenter in initView and again on every onResume, so the list reloads when the user
 * returns from AddOilCardActivity. The operType extra decides what a tap does. With Select, the
 * tapped card is returned to the caller as a Parcels-wrapped result and the activity finishes;
 * with Edit, AddOilCardActivity opens with the card. Each successful reply replaces the adapter.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.PageRangeContract;
import com.garlebex.qyuxcard.adapter.OilListAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.MemberUcardPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.List;

public class OilCardListActivity extends BaseActivity<PageRangeContract.Presenter> implements AdapterView.OnItemClickListener, PageRangeContract.View2 {


    private static final String TAG = OilCardListActivity.class.getSimpleName();

    @BindView(R.id.lv_doilcardlist_list)
    ListView lv_list;

    private Bundle extras;
    /**
     * The launching Intent must carry extras holding a Serializable "operType" of this enum.
     */
    private OilCardListActivity.OperOilCardType operType;

    /**
     * page and pageSize are never changed here, so every request asks for the first 20 cards.
     */
    private int page = 1, pageSize = 20;
    /**
     * adapter is set only after a successful, non-null list; onItemClick reads it.
     */
    OilListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_oilcardlist;
    }

    @Override
    protected void initView() {
        mPresenter = new MemberUcardPresenter(this);

        extras = getIntent().getExtras();
        // A missing "operType" key yields null, and then a tap neither selects nor edits.
        operType = (OilCardListActivity.OperOilCardType) extras.getSerializable("operType");
        mPresenter.getMemberUcardList(page, pageSize);

        // handleMsg dismisses this progress indicator on any reply, success or failure.
        showProgress("");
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


    public void attachPresenter(PageRangeContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((PageRangeContract.Presenter) presenter);
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUCard.getMemberUcardList_success:
                // This is an unchecked cast, so the presenter must send a List<MemberUcardModel>
                // with the success code. A null list leaves the previous adapter and listener in
                // place.
                List<MemberUcardModel> list = (List<MemberUcardModel>) data;
                if (list!=null){
                    adapter = new OilListAdapter(this, list);
                    lv_list.setAdapter(adapter);

                    // Item clicks are enabled only after a list has loaded, so onItemClick never
                    // runs while adapter is still null.
                    lv_list.setOnItemClickListener(this);
                }
                break;
            case MsgCode.BenBenUCard.getMemberUcardList_faild:
                ToastUtils.showToast(this, (String)data);
                break;
        }
    }


    public enum OperOilCardType {
        Select,
        Edit
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This request shows no progress indicator, unlike the one in initView, though handleMsg
        // still calls dismisProgress on the reply.
        mPresenter.getMemberUcardList(page,pageSize);
    }

    @OnClick(R.id.btn_doilcardlist_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_doilcardlist_add:
                // Opening AddOilCardActivity without a bundle adds a new card rather than editing
                // one.
                startActivity( new Intent(OilCardListActivity.this, AddOilCardActivity.class) );
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the adapter built from the latest successful reply.
        MemberUcardModel model = adapter.getItem(position);
        if (operType == OilCardListActivity.OperOilCardType.Select) {
            Intent intent = new Intent();
            // The card is wrapped with Parcels under the key "MemberUcardModel" and returned with
            // RESULT_OK.
            intent.putExtra("MemberUcardModel", Parcels.wrap(model));
            setResult(RESULT_OK, intent);
            finish();
        }



        else if (operType == OilCardListActivity.OperOilCardType.Edit) {
            Bundle bundle = new Bundle();

            bundle.putParcelable( "MemberUcardModel",Parcels.wrap(model) );

            // startActivity(Class, Bundle) is inherited from BaseActivity; since finish is not
            // called, this list stays open underneath.
            startActivity(AddOilCardActivity.class,bundle);

        }
    }
}
