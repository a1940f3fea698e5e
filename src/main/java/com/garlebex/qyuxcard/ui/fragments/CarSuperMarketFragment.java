/*
 * Hosts a titled web page in a ProgressWebView and shows a back control only while the page
 * history allows going back. initView loads the start address, records it as homeUrl and installs
 * a WebViewClient. That client routes link clicks and, after each load, clears history at the home
 * page and toggles the back control. onClick returns to the home page rather than stepping back
 * one page.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseFragment;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.ProgressWebView;

public class CarSuperMarketFragment extends BaseFragment {

    @BindView(R.id.ll_supermarket_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_common_title)
    TextView tv_title;

    @BindView(R.id.web_supermarket_content)
    ProgressWebView webview;

    /**
     * Start address; shouldOverrideUrlLoading overwrites it with each intercepted link, so after
     * the first click it no longer matches homeUrl.
     */
    private String currentUrl = "http://m.jingzhengu.com/";


    private String homeUrl;

    @Override
    protected int getLayout() {
        return R.layout.fragment_carsupmarket;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        tv_title.setText("优车估价");
        WebUtils.loadWebPage(getActivity(),webview,currentUrl);
        // Captured right after the first load, so the home address stays fixed even as currentUrl
        // changes.
        homeUrl = currentUrl;
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Wiping history here means that reaching the home page leaves nothing to go back
                // to, so the check below hides the back control.
                if (url.equals(homeUrl)) {//如果地址和主页地址一样，说明是首页，则清空历史
                    webview.clearHistory();
                }
                //当webview 加载完之后再判断时候可以返回
                if (webview.canGoBack()) {
                    ll_back.setVisibility(View.VISIBLE);
                } else {
                    ll_back.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUrl = url;
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String domain = uri.getHost();
                if (scheme.equals("qysw")) {
                    if (domain.equals("qyswShareUrl")) {

                    }
                } else if (scheme.equals("tmall")
                        || scheme.equals("taobao")
                        || scheme.equals("iqiyi")) {

                } else {
                    // A URL whose scheme matches none of the names above is loaded in this same
                    // view; returning true below keeps the WebView from also handling it itself.
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @OnClick({R.id.ll_supermarket_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_supermarket_back://返回按钮
                if (webview.canGoBack()) {
                    // Loads the home page instead of calling goBack, so from home, then list, then
                    // detail, one tap lands on home; onPageFinished then clears history and hides
                    // this control.
                    webview.loadUrl(homeUrl);
                }
                break;
        }
    }
}
