/*
 * A deprecated pager that shows a paged list of shops for one business type in an
 * EasyRecyclerView, with pull-to-refresh and load-more. The expected order is: construct with the
 * type, bind a RechargeContract presenter, optionally call setQueryParams, then initView, then
 * initData. initData requests page 1 until a successful response arrives. handleMsg appends each
 * returned page, or ends paging and shows the empty state on an empty first page. A failure shows
 * the error view, and tapping it refreshes. onRefresh restarts from page 1; onLoadMore requests
 * the next page.
 */
package com.garlebex.qyuxcard.ui.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.YueLifeShopListAdapter;
import com.garlebex.qyuxcard.base.BasePager;
import com.garlebex.qyuxcard.contract.RechargeContract;
import com.garlebex.qyuxcard.domain.BusinessShopModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.List;

@Deprecated
public class YueLifeBusinessListPager extends BasePager implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener, RechargeContract.View2 {

    private static final String TAG = YueLifeBusinessListPager.class.getSimpleName();

    @BindView(R.id.erv_yuelife_businesslist_list)
    EasyRecyclerView erv_list;

    /**
     * Stored by setQueryParams and logged in initData.
     */
    String trName;

    /**
     * These defaults (type 0, empty strings) are what the presenter receives if setQueryParams is
     * never called.
     */
    private int businessType = 0;
    private String cityCode = "";
    private String latitude = "";
    private String longitude = "";

    /**
     * Pages are numbered from 1 and always requested 20 at a time.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    /**
     * Stays true until the first successful response, even an empty one. A repeated initData then
     * skips the fetch, while a failed first load leaves it true so the next initData retries.
     */
    private boolean needsLoad = true;

    YueLifeShopListAdapter adapter;

    RechargeContract.Presenter presenter;

    public YueLifeBusinessListPager(Context context, int businessType) {
        super(context);
        this.businessType = businessType;
    }

    @Override
    public View initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.include_yuelife_businesslist, null);

        // Binding fills erv_list and must come before any use of it below.
        ButterKnife.bind(this, view);

        // The adapter is kept in a field so handleMsg and onItemClick can reach it.
        erv_list.setAdapter(adapter = new YueLifeShopListAdapter(mContext));
        erv_list.setLayoutManager(new LinearLayoutManager(mContext));

        erv_list.setErrorView(R.layout.include_error);

        erv_list.setRefreshListener(this);
        // Registers onLoadMore as the load-more callback, with separate footer layouts for loading
        // and for no more data.
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
        // Tapping the error view restarts the list from page 1.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YueLifeBusinessListPager.this.onRefresh();
            }
        });

        adapter.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void initData() {
        super.initData();

        if (needsLoad) {
            // The presenter must be bound first, or this throws NullPointerException.
            presenter.getBusinessShopList(businessType, cityCode, latitude, longitude, pageNumber, pageSize);
        }
        Log.i(TAG, "initData: tr_name=============" + trName);
    }

    public void bindPresenter(RechargeContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException for anything but a RechargeContract.Presenter.
        bindPresenter((RechargeContract.Presenter) presenter);
    }

    public void setQueryParams(String trName, String cityCode, String latitude, String longitude) {
        this.trName = trName;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        dismisProgress();
        switch (what) {
            case MsgCode.Business.getBusinessShopList_success:

                needsLoad = false;

                List<BusinessShopModel.ShopModel> items = (List<BusinessShopModel.ShopModel>) data;
                // A non-empty page is appended even if shorter than pageSize, so paging stops only
                // on a null or empty page. On page 1 that also shows the empty view. On a later
                // page, say page 3, earlier rows stay and only the load-more footer stops.
                if (items != null && items.size() > 0) {
                    adapter.addAll(items);
                } else {

                    if (pageNumber==1){
                        adapter.stopMore();
                        erv_list.showEmpty();
                    }else{
                        adapter.stopMore();

                    }

                }

                break;
            case MsgCode.Business.getBusinessShopList_faild:

                // Any failed page, first or later, switches to the error view and toasts the
                // server message.
                adapter.stopMore();
                erv_list.showError();
                ToastUtils.showToast(mContext, (String) data);

                break;
        }
    }

    @Override
    public void onRefresh() {

        // Resetting the page and clearing the adapter before the request keeps the fresh page 1
        // from appending to old rows.
        pageNumber = 1;
        adapter.clear();

        presenter.getBusinessShopList(businessType, cityCode, latitude, longitude, pageNumber, pageSize);

    }

    // Loads the next page.
    @Override
    public void onLoadMore() {

        // Increments before requesting, so after page 1 the next call asks for page 2.
        pageNumber++;

        presenter.getBusinessShopList(businessType, cityCode, latitude, longitude, pageNumber, pageSize);

    }

    // Item click; the clicked shop is looked up but not used.
    @Override
    public void onItemClick(int position) {
        BusinessShopModel.ShopModel item = adapter.getItem(position);
    }
}
