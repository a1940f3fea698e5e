/*
 * Covers the me tab's share and invite actions, the double-back exit from the main screen, the
 * oil-card screens that none of the tabs open, and the YueLife fragment hosted in a bare activity.
 * The share check reads the chooser intent the app started and the text/plain send intent wrapped
 * inside it. The exit test launches from the splash, presses back through the two-second window
 * and checks that both activities finish and the process is killed. Each screen test builds its
 * activity directly or follows the one a click started.
 */
package com.garlebex.qyuxcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.garlebex.qyuxcard.ui.activitys.EditOilCardActivity;
import com.garlebex.qyuxcard.ui.activitys.InvitationActivity;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeOilCardActivity;
import com.garlebex.qyuxcard.ui.activitys.RequestOilCardActivity;
import com.garlebex.qyuxcard.ui.fragments.YueLifeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing and inviting, leaving the app, and the screens nothing in the tabs opens. */
public class MiscScreensTest extends HomeTestBase {

    /** The share sheet the app opened last: the title (both callers give "") and the text it shares. */
    private void assertShareSheet() {
        // Takes the next started activity off Robolectric's queue, so the call after the
        // invitation click checks that share by itself.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("这是分享的内容", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theMeTabSharesAndInvitesThroughTheShareSheet() {
        login("13900139000", "abc123");
        MainActivity main = main();
        click(main, R.id.rb_tabbar_me);
        click(main, R.id.rl_me_share);
        assertShareSheet();
        click(main, R.id.rl_me_invitation);
        InvitationActivity invitation = follow(InvitationActivity.class);
        assertEquals(List.of("立即邀请"), texts(invitation));
        click(invitation, R.id.btn_invitation_share);
        assertShareSheet();
    }

    private static void back(Activity activity) {
        // Sends a full back press, key down then key up, as hardware would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backAsksOnceAndASecondBackWithinTwoSecondsClosesTheApp() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Both storage permissions are granted before the main screen is followed from the splash.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = follow(MainActivity.class);
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Idling 2100 ms lets the two-second window lapse. The next back asks again instead of
        // quitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertFalse(main.isFinishing());
        // A third back, right after the second, falls inside the new window. It finishes main and
        // splash, and the process is killed.
        back(main);
        assertTrue(main.isFinishing() && splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void theOilCardStubScreensShowTheirForms() {
        main().findViewById(R.id.ll_home_requestOilCard).performClick();
        RequestOilCardActivity request = follow(RequestOilCardActivity.class);
        assertEquals(List.of("申请易途油卡"), texts(request));
        assertTrue(request.findViewById(R.id.ll_requestOilCard_getMsgCode).isShown());
        // Tapping the get-code button starts no activity.
        click(request, R.id.ll_requestOilCard_getMsgCode);
        assertNull(shadowOf(app).getNextStartedActivity());

        EditOilCardActivity edit = Robolectric.buildActivity(EditOilCardActivity.class).setup().get();
        assertTrue(texts(edit).containsAll(Arrays.asList("编辑油卡", "确定")));
        click(edit, R.id.btn_editoilcard_ok);
        // The OK button leaves the edit screen open.
        assertFalse(edit.isFinishing());

        RechargeOilCardActivity recharge = Robolectric.buildActivity(RechargeOilCardActivity.class).setup().get();
        assertTrue(texts(recharge).containsAll(Arrays.asList("充值油卡", "100元", "200元", "500元", "1000元", "充值记录")));
        click(recharge, R.id.rb_rechargeoilcard_500);
        for (int id : new int[]{R.id.rb_rechargeoilcard_100, R.id.rb_rechargeoilcard_200, R.id.rb_rechargeoilcard_500, R.id.rb_rechargeoilcard_1000}) {
            // Only the 500 button is checked, so selecting it clears the other three amounts.
            assertEquals(id == R.id.rb_rechargeoilcard_500, ((RadioButton) recharge.findViewById(id)).isChecked());
        }
        click(recharge, R.id.ll_rechargeoilcard_history);
        // The history row starts RechargeHistoryActivity, which is checked by class name only.
        assertEquals(RechargeHistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yueLifeHostedOnItsOwnListsTheTradesAndTheirShops() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait
        // begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new YueLifeFragment()).commitNow();
        waitForText(host, "老蔡记蒸饺");
        List<String> shown = texts(host);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部", "美食", "洗车", "汽车保养", "128人评价", "郑州市金水区花园路32号", "9.5折")));
        // With tabs 全部, 美食 and 洗车 in that order, tapping 洗车 moves the pager to item 2.
        find(host.getWindow().getDecorView(), "洗车").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = host.findViewById(R.id.vp_yuelife_content);
        assertEquals(2, pages.getCurrentItem());
        // The ViewPager keeps neighbouring pages as children. The wait therefore looks for one
        // child that lists the car-wash shops and not the dumpling shop.
        Screen.waitFor("the car-wash page", () -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                List<String> page = Screen.texts(pages.getChildAt(i));
                if (page.containsAll(Arrays.asList("车管家精洗中心", "蓝鲸自助洗车")) && !page.contains("老蔡记蒸饺")) return true;
            }
            return false;
        });
    }
}
