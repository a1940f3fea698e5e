/*
 * Shows two paged order histories, stored-value orders (Stored) and direct recharge orders
 * (Recharge), in one EasyRecyclerView, switched from a popup menu. onRefresh resets to page 1,
 * unsubscribes pending requests, rebuilds the adapter for the current listType and asks
 * UCardPresenter for the first page; onLoadMore raises page and asks for the next one. Results
 * come back through handleMsg keyed by MsgCode, which either appends rows, stops load-more or
 * shows the error view. One MeInfoHolder header view, built once in initView, is attached as the
 * header of whichever adapter is current.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.RechargeHistoryAdapter;
import com.garlebex.qyuxcard.adapter.StoredHistoryAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.base.RxPresenter;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.MeInfoBinder;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.ui.views.holder.MeInfoHolder;
import com.garlebex.qyuxcard.widget.FlipSharePopView.FlipShareItem;
import com.garlebex.qyuxcard.widget.FlipSharePopView.FlipShareView;

import java.util.List;

public class RechargeHistoryActivity extends BaseActivity<OilCardListContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener, OilCardListContract.View2 {
    private static final String TAG = RechargeHistoryActivity.class.getSimpleName();
    @BindView(R.id.erv_rechargehistory_list)
    EasyRecyclerView erv_list;
    /**
     * After onRefresh at most one of the two adapters is non-null: the one matching listType.
     */
    StoredHistoryAdapter storedAdapter;
    RechargeHistoryAdapter rechargeAdapter;
    public static enum GetListType {
        Stored, Recharge
    }
    /**
     * Selects the adapter, presenter call and detail screen used by onRefresh, onLoadMore and
     * onItemClick.
     */
    GetListType listType = GetListType.Stored;
    @BindView(R.id.iv_common_more)
    ImageView iv_more;


    //MeInfoHolder
    MeInfoHolder meInfoHolder;
    /**
     * Built once and handed to every rebuilt adapter as its header, so the same view instance is
     * reused across list switches.
     */
    FrameLayout headerView;
    FlipShareView sharePopView;

    /**
     * One-based page index; reset to 1 by onRefresh and incremented by onLoadMore.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Each flag stays true until the first successful response of its list type, so only the first
     * load of each type shows the progress dialog.
     */
    private boolean showStoredProgress = true;
    private boolean showRechargeProgress = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_rechargehistory;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "充值记录";
    }

    @Override
    protected void initView() {
        // The presenter must exist before onRefresh below, which calls it immediately.
        mPresenter = new UCardPresenter(this);
        headerView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.holder_meinfo, null);
        // Drops whatever the inflated layout contained so the frame holds only the MeInfoHolder
        // root added next.
        headerView.removeAllViews();
        meInfoHolder = new MeInfoHolder(this);
        meInfoHolder.bindPresenter(new MeInfoBinder(meInfoHolder));
        headerView.addView(meInfoHolder.mRootView);
        meInfoHolder.initData();

        erv_list.setLayoutManager(new LinearLayoutManager(this));
        erv_list.setRefreshListener(this);
        // Tapping the error view retries by reloading page 1 of the current list type.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        onRefresh();
    }

    /**
     * Installs a fresh adapter into both the field and the list, registers this activity for
     * load-more and item clicks, and adds the shared header.
     */
    private void setupStoredList() {
        erv_list.setAdapter(storedAdapter = new StoredHistoryAdapter(this));
        storedAdapter.setMore(R.layout.include_loadmore, this);
        storedAdapter.setNoMore(R.layout.include_nomore);
        storedAdapter.setOnItemClickListener(this);
        storedAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    /**
     * Same setup as setupStoredList, for the recharge order adapter.
     */
    private void setupRechargeList() {
        erv_list.setAdapter(rechargeAdapter = new RechargeHistoryAdapter(this));
        rechargeAdapter.setMore(R.layout.include_loadmore, this);
        rechargeAdapter.setNoMore(R.layout.include_nomore);
        rechargeAdapter.setOnItemClickListener(this);
        rechargeAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request, e.g. after the first page of 20 rows the next call
        // asks for page 2 with pageSize 20.
        page++;
        if (listType == GetListType.Stored) {
            mPresenter.getUcardStoredOrderList(page, pageSize);
        } else {
            mPresenter.getUCcardRechargeOrderList(page, pageSize);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        if (listType == GetListType.Stored) {
            UCcardStoredOrderInfoModel model = storedAdapter.getItem(position);
            // The key names must match the detail screens; RechargeHistoryDetailActivity reads
            // "bdo_id".
            bundle.putInt("muro_id", model.muro_id);
            startActivity(StoredHistoryDetailActivity.class, bundle);
        } else {
            UCcardRechargeOrderInfoModel model = rechargeAdapter.getItem(position);
            bundle.putInt("bdo_id", model.bdo_id);
            startActivity(RechargeHistoryDetailActivity.class, bundle);
        }
    }

    /**
     * setPresenter forwards here, and the empty body leaves mPresenter as the one created in
     * initView.
     */
    public void attachPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @OnClick({R.id.iv_common_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_more:
                // A new popup is built on every tap; its item order matters because the listener
                // maps position 0 to Stored and any other position to Recharge.
                sharePopView = new FlipShareView.Builder(this,  iv_more)
                        .addItem(new FlipShareItem("油卡充值记录", BitmapFactory.decodeResource(getResources(), R.mipmap.qy_me_zhichong_icon)))
                        .addItem(new FlipShareItem("油卡直充记录", BitmapFactory.decodeResource(getResources(), R.mipmap.qy_me_zhichong2_icon)))
                        .setItemDuration(200)
                        .setBackgroundColor(Color.BLACK)
                        .setAnimType(FlipShareView.TYPE_SLIDE)
                        .create();
                sharePopView.setOnFlipClickListener(new FlipShareView.OnFlipClickListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            listType = GetListType.Stored;
                        } else {
                            listType = GetListType.Recharge;
                        }
                        // Switching type goes through the full refresh, so the other adapter is
                        // cleared and paging restarts at page 1.
                        onRefresh();
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // 换列表或刷新时，未回来的旧请求作废
        ((RxPresenter) mPresenter).unSubscribe();
        // Both adapters are cleared and released before one is rebuilt, so a list switch never
        // shows rows of the previous type.
        if (storedAdapter != null) {
            storedAdapter.clear();
            storedAdapter = null;
        }
        if (rechargeAdapter != null) {
            rechargeAdapter.clear();
            rechargeAdapter = null;
        }
        if (listType == GetListType.Stored) {
            setupStoredList();
            mPresenter.getUcardStoredOrderList(page, pageSize);
            // The request is sent before the dialog is shown; handleMsg dismisses it on any
            // message.
            if (showStoredProgress) {
                showProgress();
            }
        } else {
            setupRechargeList();
            mPresenter.getUCcardRechargeOrderList(page, pageSize);
            if (showRechargeProgress) {
                showProgress();
            }
        }
    }
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((OilCardListContract.Presenter) presenter);
    }

    @Override
    public <V> void handleMsg(int what, V result) {
        // Every message, success or failure, dismisses the progress dialog.
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUCard.getUcardStoredOrderList_success: // 油卡充值记录获取成功
                // From now on, refreshes of the stored list skip the progress dialog.
                showStoredProgress = false;
                List<UCcardStoredOrderInfoModel> storedlist = (List<UCcardStoredOrderInfoModel>)result;
                // A non-empty page is appended to the rows already shown; a null or empty page
                // stops load-more, whether it is the first page or a later one.
                if (storedlist != null && storedlist.size() > 0) {
                    storedAdapter.addAll(storedlist);
                } else {
                    if (page == 1) {
                        storedAdapter.stopMore();
                    } else {
                        storedAdapter.stopMore();
                    }
                }

                break;
            case MsgCode.BenBenUCard.getUcardStoredOrderList_faild: // 油卡充值记录获取失败
                // Failure stops load-more and shows the error view, whose click listener retries
                // via onRefresh; result carries the message text.
                storedAdapter.stopMore();
                erv_list.showError();
                Toast.makeText(this, (String)result, Toast.LENGTH_SHORT).show();
                break;
            case MsgCode.BenBenUCard.getUCcardRechargeOrderList_success: // 油卡直充记录获取成功
                // Same handling as the stored list, against the recharge adapter.
                showRechargeProgress = false;
                List<UCcardRechargeOrderInfoModel> rechargelist = (List<UCcardRechargeOrderInfoModel>)result;
                if (rechargelist != null && rechargelist.size() > 0) {
                    rechargeAdapter.addAll(rechargelist);
                } else {
                    if (page == 1) {
                        rechargeAdapter.stopMore();
                    } else {
                        rechargeAdapter.stopMore();
                    }
                }
                break;
            case MsgCode.BenBenUCard.getUCcardRechargeOrderList_faild: // 油卡直充记录获取失败
                rechargeAdapter.stopMore();
                erv_list.showError();
                Toast.makeText(this, (String)result, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
