/*
 * Robolectric tests check the in-app web pages: the Me tab's help and salesman rows, the
 * registration and oil-package agreement links, the web screen's progress bar, link handling and
 * back button, and the two tabs whose fragments host a web view. The WebView is a Robolectric
 * shadow that loads nothing, so the tests read the last loaded URL, push history entries
 * themselves and call the WebViewClient and WebChromeClient callbacks by hand, as a real page load
 * would. Each test builds its own MainActivity and picks up each started screen with follow.
 */
package com.garlebex.qyuxcard;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garlebex.qyuxcard.ui.activitys.ChooseOilPackageActivity;
import com.garlebex.qyuxcard.ui.activitys.LoginActivity;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qyuxcard.ui.activitys.RegisterActivity;
import com.garlebex.qyuxcard.ui.fragments.CarSuperMarketFragment;
import com.garlebex.qyuxcard.ui.fragments.TeHuiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTestBase {

    /** ButterKnife re-enables clicks (a static flag) by a post: let it run before the looper is reset. */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing started activities here means the first follow sees only what the row click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private void meRow(MainActivity main, int rowId) {
        main.findViewById(R.id.rb_tabbar_me).performClick();
        Screen.waitFor("the Me tab", () -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown());
        // Cleared again so a screen started by an earlier row is not followed by mistake.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(rowId).performClick();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_webview_content));
    }

    @Test
    public void theMeTabsHelpAndSalesmanRowsOpenTheirPages() {
        MainActivity main = main();
        // Each row gives the row id, the page path under the test server's URL and the expected
        // title.
        Object[][] rows = {{R.id.rl_me_help, "app/help.html", "帮助中心"}, {R.id.rl_me_selesman, "app/salesman.html", "业务员"}};
        for (Object[] row : rows) {
            meRow(main, (Integer) row[0]);
            ProgressWebViewActivity page = follow(ProgressWebViewActivity.class);
            assertEquals(server.url() + row[1], web(page).getLastLoadedUrl());
            // The screen shows just two texts: the back label and the page title.
            assertEquals(List.of("返回", row[2]), texts(page));
        }
    }

    @Test
    public void theAgreementsOfRegistrationAndPackagesOpenTheirPages() {
        MainActivity main = main();
        meRow(main, R.id.tv_me_login);
        follow(LoginActivity.class).findViewById(R.id.tv_login_register).performClick();
        follow(RegisterActivity.class).findViewById(R.id.tv_register_userAgreement).performClick();
        ProgressWebViewActivity page = follow(ProgressWebViewActivity.class);
        // The registration agreement uses a fixed address, not one under the test server.
        assertEquals("http://cardservice.example/ques/xieyi.html", web(page).getLastLoadedUrl());
        assertTrue(texts(page).contains("易途用户服务协议"));

        // The oil-package row needs a logged-in member, and its agreement comes from a different
        // host.
        login("13800000002", "abc12345");
        meRow(main, R.id.rl_me_oilPackage);
        follow(ChooseOilPackageActivity.class).findViewById(R.id.tv_chooseoilpackage_aggrement).performClick();
        page = follow(ProgressWebViewActivity.class);
        assertEquals("http://portal.example/ques/xieyi.html", web(page).getLastLoadedUrl());
        assertTrue(texts(page).contains("示例油卡标准协议"));
    }

    @Test
    public void theWebScreenShowsProgressFollowsLinksAndGoesBack() {
        MainActivity main = main();
        meRow(main, R.id.rl_me_help);
        ProgressWebViewActivity page = follow(ProgressWebViewActivity.class);
        WebView view = page.findViewById(R.id.web_webview_content);
        ShadowWebView web = shadowOf(view);
        // The progress bar is the web view's first child.
        ProgressBar bar = (ProgressBar) view.getChildAt(0);
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertTrue(bar.isShown());
        assertEquals(40, bar.getProgress());
        web.getWebChromeClient().onProgressChanged(view, 100);
        // Reaching 100 hides the bar.
        assertFalse(bar.isShown());

        web.pushEntryToHistory(server.url() + "app/help.html");
        // A link with a non-web scheme is not loaded, so the last loaded URL stays the help page.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "baidumap://map/direction?destination=x");
        assertEquals(server.url() + "app/help.html", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://portal.example/help/2.html");
        assertEquals("http://portal.example/help/2.html", web.getLastLoadedUrl());
        // Pushing the entry before onPageFinished gives the view a history, which is when the
        // close option appears.
        web.pushEntryToHistory("http://portal.example/help/2.html");
        web.getWebViewClient().onPageFinished(view, "http://portal.example/help/2.html");
        assertTrue(texts(page).contains("关闭"));

        page.findViewById(R.id.ll_webview_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        // With history to go back to, the back row goes back in the web view once and leaves the
        // screen open.
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The hardware back key then closes the screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTeHuiAndCarSuperMarketTabsLoadTheirPagesAndGoBackHome() {
        MainActivity main = main();
        Object[][] tabs = {
                {R.id.rb_tabbar_tehui, TeHuiFragment.class, "优车特惠", "http://j.autohome.com.cn/platform/recommend/index"},
                {R.id.rb_tabbar_carsupermarket, CarSuperMarketFragment.class, "优车估价", "http://m.jingzhengu.com/"},
        };
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            // Polled until the tab's fragment is shown with its view created.
            Screen.waitFor("the tab", () -> fragment(main, (Class<?>) tab[1]) != null);
            View root = fragment(main, (Class<?>) tab[1]).getView();
            WebView view = root.findViewById(R.id.web_supermarket_content);
            ShadowWebView web = shadowOf(view);
            String home = (String) tab[3];
            assertEquals(home, web.getLastLoadedUrl());
            assertTrue(Screen.texts(root).contains(tab[2]));
            View back = root.findViewById(R.id.ll_supermarket_back);
            // On its home page the tab hides its back row.
            assertFalse(back.isShown());

            web.pushEntryToHistory(home);
            String link = home + "detail?id=7";
            web.getWebViewClient().shouldOverrideUrlLoading(view, link);
            assertEquals(link, web.getLastLoadedUrl());
            web.pushEntryToHistory(link);
            web.getWebViewClient().onPageFinished(view, link);
            // After a page with history finishes, the back row appears with its label.
            assertEquals(List.of("返回"), Screen.texts(back));

            back.performClick();
            assertEquals(home, web.getLastLoadedUrl());
            web.pushEntryToHistory(home);
            web.getWebViewClient().onPageFinished(view, home);
            // Going back home and finishing the page hides the back row again.
            assertFalse(back.isShown());
            assertFalse(view.canGoBack());
        }
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Checking isVisible as well as the view skips a tab fragment that is added but not
            // showing.
            if (type.isInstance(f) && f.getView() != null && f.isVisible()) return f;
        }
        // Null lets the caller's wait keep polling until the tab is shown.
        return null;
    }
}
