/*
 * Shows a web page in a ProgressWebView, either by loading a URL or by rendering an HTML string,
 * chosen by the "operType" extra. initView reads the intent extras and starts the load through
 * WebUtils. initEvent installs a WebViewClient that decides which links load and shows the close
 * button once there is history. The back area, the close button and the hardware back key follow
 * one rule: step back through the web history while there is any, otherwise finish the activity.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.utils.WebUtils;
import com.garlebex.qyuxcard.widget.ProgressWebView;

/**
 * 显示网页的界面：按传入的类型加载网址（URL）或HTML内容（HTML）
 */

public class ProgressWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_webview_title)
    TextView tv_title;
    @BindView(R.id.tv_webview_finish)
    TextView tv_finish;
    @BindView(R.id.web_webview_content)
    ProgressWebView webview;
    /**
     * Starts as the "URL" extra and is overwritten with each link passed to
     * shouldOverrideUrlLoading.
     */
    private String url;
    private String title;
    private Bundle extras;

    public static enum OperWebViewType {
        URL, HTML
    }

    /**
     * Read only when an operType extra is present; in URL mode it stays null.
     */
    private String htmlStr;
    private OperWebViewType operType;


    @Override
    protected int getLayout() {
        return R.layout.qy_webview;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initEvent() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {  //网页加载完成时
                super.onPageFinished(view, url);
                // The close button is only ever made visible here and is never hidden again, so it
                // stays shown after the first page that leaves back history.
                if (webview!=null) {
                    if (webview.canGoBack()) {  //当webview有可以回退的网页页面的时候就显示关闭按钮
                        tv_finish.setVisibility(View.VISIBLE);
                    }
                }
            }

            //webView对页面的点击的拦截事件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri;
                // Qualified with the outer class because the url parameter shadows the field.
                ProgressWebViewActivity.this.url = url;
                uri = Uri.parse(url);
                // Only the scheme and host drive the decision: qysw and baidumap links are
                // swallowed, with nothing loaded, and any other scheme is loaded in place.
                String scheme = uri.getScheme();
                String host = uri.getHost();
                //TODO 拦截uri的协议
                if (scheme.equals("qysw")) {
                    if (host.equals("qyswShareUrl")) {
                        // TODO 跳转到相应界面

                    }
                    //拦截百度地图
                } else if (scheme.equals("baidumap")) {
                    //百度地图的链接不在webview中加载
                } else {
                    // Loading here and returning true keeps navigation inside this WebView; for
                    // the two intercepted schemes the true return means nothing is loaded at all.
                    view.loadUrl(url);
                }

                //TODO 其他拦截的话，补充相关代码
                return true;
            }
        });
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initView() {
        extras = getIntent().getExtras();
        url = extras.getString("URL");
        title = extras.getString("Title");
        // A missing operType falls back to URL mode, so callers that only pass "URL" and "Title"
        // get a plain page load.
        operType = (OperWebViewType) extras.getSerializable("operType");
        if (operType == null) {
            operType = OperWebViewType.URL;
        } else {
            //读取要加载的HTML内容
            htmlStr = extras.getString("htmlStr");
        }
        tv_title.setText(title);
        if (operType == OperWebViewType.URL) {
            WebUtils.loadWebPage(this, webview, url);
        } else if (operType == OperWebViewType.HTML) {
            WebUtils.loadHtmlData(this, webview, htmlStr);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * The back area steps through the web history before closing; the close button always finishes
     * at once.
     */
    @OnClick({R.id.ll_webview_back, R.id.tv_webview_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_webview_back:
                if (webview.canGoBack()) {
                    webview.goBack();  //返回上一页面
                } else {
                    finish();
                }
                break;
            case R.id.tv_webview_finish:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches consume the back key, so it never reaches the default handling; any other
        // key returns false unhandled.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {   //表示按返回键
            webview.goBack();   //后退
            return true;    //已处理
        } else if (!webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键时的操作
            finish();
            return true;
        }
        return false;
    }
}
