/*
 * Builds a tabbed list of businesses: initView asks a presenter for the business types and shows a
 * progress dialog, and handleMsg receives the result. For a non-empty list it adds a catch-all
 * first type, creates one list pager per type with its own shop-list presenter and query
 * parameters, and then builds a tab strip over the same list. Tabs and pages share indices because
 * both come from businessTypes, and the indicator and the ViewPager are linked in both directions.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.YueLifePageListAdapter;
import com.garlebex.qyuxcard.base.BaseFragment;
import com.garlebex.qyuxcard.domain.BusinessTypeModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.BusinessShopListPresenter;
import com.garlebex.qyuxcard.presenter.BusinessTypePresenter;
import com.garlebex.qyuxcard.contract.RechargeContract;
import com.garlebex.qyuxcard.ui.views.YueLifeBusinessListPager;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Deprecated
public class YueLifeFragment extends BaseFragment<RechargeContract.ResultPresenter>
        implements RechargeContract.ResultView {
    private static final String TAG = YueLifeFragment.class.getSimpleName();

    @BindView(R.id.magic_yuelife_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.vp_yuelife_content)
    ViewPager vp_content;


    YueLifePageListAdapter pagerAdapter;

    List<YueLifeBusinessListPager> businessPagers;

    List<BusinessTypeModel> businessTypes;

    /**
     * Fixed area and coordinates passed unchanged to every pager's query; nothing in this class
     * changes them.
     */
    private String cityCode = "410105";
    private String latitude = "34.770261";
    private String longitude = "113.739335";

    public void bindPresenter(RechargeContract.ResultPresenter presenter) {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_yuelife;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        mPresenter=new BusinessTypePresenter(this);
        mPresenter.getBusinessTypeList();
        showProgress("加载中...");
    }

    @Override
    public <V> void handleMsg(int msgId, V res) {
        // Dismissed before the switch, so the dialog opened in initView closes on success, on
        // failure or on any other message id.
        dismisProgress();
        switch (msgId) {
            case MsgCode.Business.getBusinessTypeList_success:
                businessTypes = (List<BusinessTypeModel>) res;
                if (businessTypes != null && businessTypes.size() > 0) {
                    // Inserted at index 0 with id 0, so a reply of three types gives four tabs and
                    // four pages, with the added entry first; an empty or null reply builds
                    // neither the pages nor the tabs.
                    businessTypes.add(0,new BusinessTypeModel(0,"全部"));
                    loadBusinessPagers();
                    initMagicIndicator();
                }
                break;
            case MsgCode.Business.getBusinessTypeList_faild:
                // On failure the payload is treated as the error text.
                ToastUtils.showToast(mContext,(String) res);
                break;
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((RechargeContract.ResultPresenter) presenter);
    }

    private void loadBusinessPagers(){
        // A new list on each call, so a repeated success message installs a fresh adapter instead
        // of adding pages to the old one.
        businessPagers=new ArrayList<>();
        for(int i=0;i<businessTypes.size();i++) {
            // Each pager gets its type's tr_id when created and its tr_name plus the location
            // through setQueryParams, so page i always queries for businessTypes entry i.
            int trId=businessTypes.get(i).tr_id;
            YueLifeBusinessListPager shopListPager = new YueLifeBusinessListPager(mContext,trId);
            shopListPager.bindPresenter(new BusinessShopListPresenter(shopListPager));
            shopListPager.setQueryParams(businessTypes.get(i).tr_name,cityCode, latitude, longitude);
            businessPagers.add(shopListPager);
        }
        pagerAdapter=new YueLifePageListAdapter(businessPagers);
        vp_content.setAdapter(pagerAdapter);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, although this adapter is only created after a
                // non-empty list has arrived.
                return businessTypes == null ? 0 : businessTypes.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.RED);
                indicator.setBackgroundColor(Color.TRANSPARENT);
                // Converted from dp so the underline stays one density-independent pixel thick on
                // any screen.
                indicator.setLineHeight(UIUtil.dip2px(context, 1d));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setText(businessTypes.get(index).tr_name);
                view.setNormalColor(Color.parseColor("#ff909090"));
                view.setSelectedColor(Color.RED);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab click only moves the ViewPager; the highlight follows through the
                        // binding made at the end of this method.
                        vp_content.setCurrentItem(index);
                    }
                });
                return view;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and selection callbacks to the indicator, so swiping
        // between pages moves the tab highlight.
        ViewPagerHelper.bind(magic_indicator, vp_content);
    }
}
