/*
 * Shows a paged list of installment orders, with a profile header on top and a title row that pins
 * itself once the header's own title row scrolls away. initView builds the presenter, header and
 * adapter and asks for page 1. Pull-to-refresh, load-more and the error view each call the
 * presenter with the shared page and pageSize fields. Every result comes back through handleMsg,
 * which hides the progress indicator and then appends the page to the adapter, ends load-more, or
 * shows the error view.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mob.MobSDK;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.MeInfoBinder;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.adapter.InstallmentOrderListAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.ui.views.holder.MeInfoHolder;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.List;

public class OilPackageHistoryActivity extends BaseActivity<OilCardListContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        OilCardListContract.View2 {
    private static final String TAG = OilPackageHistoryActivity.class.getSimpleName();

    @BindView(R.id.erv_oilpackagehistory_list)
    EasyRecyclerView erv_list;

    /**
     * Inflated once in initView and handed to the adapter as its only header, so the same view is
     * returned each time the adapter asks for it.
     */
    View headerView;
    /**
     * Title row inside the header; its top offset is the scroll threshold used in initEvent.
     */
    LinearLayout headerItemTitle;
    @BindView(R.id.ll_oilpackagehistory_item_title)
    LinearLayout ll_item_title;
    private Context context;
    InstallmentOrderListAdapter adapter;
    /**
     * 1-based page counter shared by onRefresh, which resets it to 1, and onLoadMore, which
     * advances it before each request.
     */
    int page = 1;
    int pageSize = 20;

    /**
     * The presenter is created directly in initView, so this callback has nothing to store.
     */
    @Override
    public void setPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilpackagehistory;
    }

    @Override
    protected void initView() {
        context = this;
        mPresenter = new UCardPresenter(this);

        //头View
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_myoilcard_header, null);

        // The profile area is filled by a MeInfoHolder whose root view goes into the header frame;
        // its binder is attached before initData so the data it loads has somewhere to go.
        FrameLayout fl_meInfo = ButterKnife.findById(headerView, R.id.fl_myoilcard_meInfo);
        MeInfoHolder meInfoHolder = new MeInfoHolder(this);
        meInfoHolder.bindPresenter(new MeInfoBinder(meInfoHolder));
        fl_meInfo.addView(meInfoHolder.mRootView);
        meInfoHolder.initData();

        headerItemTitle = ButterKnife.findById(headerView, R.id.ll_myoilcard_header_item_title);

        erv_list.setAdapter(adapter = new InstallmentOrderListAdapter(this));

        erv_list.setLayoutManager(new LinearLayoutManager(MobSDK.getContext()));
        erv_list.setRefreshListener(this);
        // The load-more footer calls onLoadMore on this activity when the list end is reached;
        // setNoMore supplies the footer shown after stopMore.
        adapter.setMore(R.layout.include_loadmore, OilPackageHistoryActivity.this);
        adapter.setNoMore(R.layout.include_nomore);
        // onBindView has nothing to do because the header's content comes from the MeInfoHolder,
        // not from the adapter.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // First page request; the result arrives in handleMsg, which dismisses the progress shown
        // here.
        mPresenter.getInstallmentOrderList(page, pageSize);
        showProgress();
    }

    @Override
    protected void initEvent() {
        erv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int headerTop;
            private int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The threshold is read on every scroll event so it follows any change in the
                // header's layout.
                headerTop = headerItemTitle.getTop();

                // scrollY is a running sum of dy, so it tracks the list's offset from its top;
                // with headerTop 300, scrolling down 320 px shows the pinned title and scrolling
                // back above 300 hides it.
                scrollY += dy;

                // Show the pinned title once the header's title row has scrolled past
                if (scrollY > headerTop)
                    ll_item_title.setVisibility(View.VISIBLE);
                else
                    ll_item_title.setVisibility(View.GONE);
            }
        });

        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error view goes through onRefresh, so it restarts at page 1
                // with an emptied adapter.
                erv_list.showProgress();
                onRefresh();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing before the request keeps refreshed rows from being appended after the old ones.
        adapter.clear();
        mPresenter.getInstallmentOrderList(page, pageSize);
    }

    @Override
    public void onLoadMore() {
        ++page;
        mPresenter.getInstallmentOrderList(page, pageSize);
    }

    @Override
    public <V> void handleMsg(int type, V data) {
        dismisProgress();
        switch (type) {
            case MsgCode.BenBenUCard.getInstallmentOrderList_success:
                List dataList = (List) data;
                // A non-empty page is appended; an empty or null page ends load-more, so the
                // no-more footer is shown and no further pages are requested.
                if (dataList != null && dataList.size() > 0) {
                    adapter.addAll(dataList);
                } else {
                    if (page == 1)
                        adapter.stopMore();
                    else
                        adapter.stopMore();
                }
                break;
            case MsgCode.BenBenUCard.getInstallmentOrderList_faild:
                // Failure data is the message to show; load-more is stopped and the error view
                // made visible, and its click listener retries.
                ToastUtils.showToast(this, (String) data);
                adapter.stopMore();
                erv_list.showError();
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "分期记录";
    }
}
