/*
 * Shows a paged list of activated oil card records, asking UCardPresenter for 20 records per page
 * and appending each batch to the list. initView builds the adapter and requests the first page.
 * Scrolling to the load-more footer calls onLoadMore, which moves to the next page.
 * Pull-to-refresh, or tapping the error view, resets to page 1 and clears the list before
 * requesting again. Results arrive in handleMsg, which hides the progress indicator and either
 * appends the records or stops loading, showing the empty view only when the first page has no
 * records.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mob.MobSDK;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.InstallmentHistoryAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.List;

/**
 * 已激活油卡
 */
public class ActivatedOilCardHistoryActivity extends BaseActivity<OilCardListContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, OilCardListContract.View2 {
    private static final String TAG = ActivatedOilCardHistoryActivity.class.getSimpleName();

    @BindView(R.id.erv_activatedoilcardhistory_list)
    EasyRecyclerView erv_list;

    /**
     * One-based page counter shared by onLoadMore, onRefresh and handleMsg; handleMsg reads it to
     * tell an empty first page from the end of later pages.
     */
    int page = 1;
    int pageSize = 20;
    InstallmentHistoryAdapter adapter; //激活油卡的适配器

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so the first load-more after page 1 asks for
        // page 2.
        page++;
        mPresenter.getInstallmentHistoryList(page,pageSize);
    }

    /**
     * Left empty: setPresenter routes here, while the presenter actually used is assigned in
     * initView.
     */
    public void bindPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_activatedoilcardhistory;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public <V> void handleMsg(int what, V obj) {
        dismisProgress();
        switch (what) {
            // On success obj is a raw List; handleMsg always appends it, so earlier pages stay on
            // screen.
            case MsgCode.BenBenUCard.getInstallmentHistoryList_success:
                List list= (List) obj;
                if(list!=null&&list.size()>0){
                    adapter.addAll(list);
                }else{
                    // Example: an empty result with page 1 means there are no records at all, so
                    // the empty view replaces the list; with page 3 it only means page 2 was the
                    // last, so loading stops and the shown items stay.
                    if(page==1){
                        adapter.stopMore();
                        erv_list.showEmpty();
                    }else{
                        adapter.stopMore();
                    }
                }
                break;
            // On failure obj is the error text, shown as a toast before the error view replaces
            // the list.
            case MsgCode.BenBenUCard.getInstallmentHistoryList_faild:
                ToastUtils.showToast(this, (String) obj);
                adapter.stopMore();
                erv_list.showError();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "激活油卡记录";
    }

    @Override
    protected void initView() {
        // The presenter must exist before the first request below and before any refresh or
        // load-more callback can fire.
        mPresenter=new UCardPresenter(this);
        adapter=new InstallmentHistoryAdapter(this);
        erv_list.setAdapter(adapter);
        erv_list.setLayoutManager(new LinearLayoutManager(MobSDK.getContext()));
        erv_list.setRefreshListener(this);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error view shows the progress state and reloads from page 1 through
                // onRefresh.
                erv_list.showProgress();
                onRefresh();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mPresenter.getInstallmentHistoryList(page,pageSize);
        // The progress shown here is hidden again by dismisProgress at the top of handleMsg.
        showProgress();
    }

    @Override
    public void onRefresh() {
        page=1;
        // Clearing first is needed because handleMsg only appends; without it, a refreshed page 1
        // would be added after the rows already shown.
        adapter.clear();
        mPresenter.getInstallmentHistoryList(page,pageSize);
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
