/*
 * Walks the Me tab's credit package purchase and both history lists against BackendServer after a
 * real login. A purchase goes from ChooseOilPackageActivity to AddUserMsgActivity, whose OK
 * submits the order and opens ProgressWebViewActivity with the result page. form opens
 * AddUserMsgActivity straight at a package by its ui_id extra, and buy repeats submissions to put
 * orders on the server. Camera reading goes through CameraActivity's static picturePath. Tests
 * share Constants.sessionid and the app's queue of started activities, which is cleared before
 * each click whose result follow must find.
 */
package com.garlebex.qyuxcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.ui.activitys.ActivatedOilCardHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.AddUserMsgActivity;
import com.garlebex.qyuxcard.ui.activitys.ChooseOilPackageActivity;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.OilPackageHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.ProgressWebViewActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstallmentTest extends AppTestBase {

    /** ButterKnife re-enables clicks (a static flag) by a post: let it run before the looper is reset. */
    static final String ID_CARD = "41010519900101123X", BANK_CARD = "6222021234567890123";

    /** Opens MainActivity, selects the Me tab and clicks the row. */
    protected MainActivity meRow(int rowId) {
        // A fresh MainActivity each time; the row must be shown on the Me tab before it can be
        // clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tabbar_me).performClick();
        Screen.waitFor("the Me tab", () -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown());
        // Drops activities started so far, so a following call to follow gets the one this row
        // starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(rowId).performClick();
        return main;
    }

    private AddUserMsgActivity form(int uiId) {
        // The ui_id extra picks the package ordered: in these tests 1 leads to the 250-a-month
        // rows and 3 to the 500 ones.
        Intent intent = new Intent(app, AddUserMsgActivity.class).putExtra("ui_id", uiId);
        return Robolectric.buildActivity(AddUserMsgActivity.class, intent).setup().get();
    }

    private static void fill(Activity form, String name, String idCard, String bankCard, String phone) {
        ((EditText) form.findViewById(R.id.et_addusermsg_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_addusermsg_idcard)).setText(idCard);
        ((EditText) form.findViewById(R.id.et_addusermsg_bankCardNO)).setText(bankCard);
        ((EditText) form.findViewById(R.id.et_addusermsg_phoneNO)).setText(phone);
    }

    /** Submits the filled form and returns the web page it opens. */
    private ProgressWebViewActivity submit(Activity form) {
        shadowOf(app).clearNextStartedActivities();
        form.findViewById(R.id.btn_addusermsg_ok).performClick();
        return follow(ProgressWebViewActivity.class);
    }

    @Test
    public void buysAnOilPackageOnInstallment() {
        login("13800000001", "abc12345");
        meRow(R.id.rl_me_oilPackage);
        ChooseOilPackageActivity choose = follow(ChooseOilPackageActivity.class);
        waitForText(choose, "每个月固定扣264元");
        // Both packages must be listed with their monthly charge and release, e.g. 3000 over 12
        // periods is 250 a month, 6000 over 12 is 500.
        assertTrue(texts(choose).containsAll(List.of("250", "每个月固定扣262元", "3000元油卡分12期，每月释放250元",
                "500", "每个月固定扣520元", "6000元油卡分12期，每月释放500元")));
        ListView list = choose.findViewById(R.id.lv_chooseOilPackage_list);
        // Clicks the second row (position 1); the short idle lets the list redraw its radio
        // buttons, and only that row may stay checked.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_widget_oilpackage_check)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.rb_widget_oilpackage_check)).isChecked());
        ((CheckBox) choose.findViewById(R.id.cb_chooseoilpackage_aggrement)).setChecked(true);
        choose.findViewById(R.id.btn_chooseoilpackage_comfirm).performClick();

        AddUserMsgActivity form = follow(AddUserMsgActivity.class);
        assertTrue(texts(form).contains("填写个人信息"));
        fill(form, "张三", ID_CARD, BANK_CARD, "13900001111");
        ProgressWebViewActivity web = submit(form);
        assertTrue(texts(web).contains("信用套餐分期"));
        // The result page is loaded as HTML data, not a URL; the bank card must appear with only
        // its first and last four digits, 6222 and 0123 from BANK_CARD.
        String html = shadowOf((WebView) web.findViewById(R.id.web_webview_content)).getLastLoadData().data;
        assertTrue(html, html.contains("6000元油卡分24期，每月释放250元") && html.contains("张三")
                && html.contains("6222********0123"));
    }

    @Test
    public void choosingAPackageNeedsTheAgreementAndAChoice() {
        login("13800000001", "abc12345");
        meRow(R.id.rl_me_oilPackage);
        ChooseOilPackageActivity choose = follow(ChooseOilPackageActivity.class);
        waitForText(choose, "每个月固定扣262元");
        // Confirm stays disabled until the agreement box is checked; checked but with no row
        // chosen, the click only shows a toast.
        assertFalse(choose.findViewById(R.id.btn_chooseoilpackage_comfirm).isEnabled());
        ((CheckBox) choose.findViewById(R.id.cb_chooseoilpackage_aggrement)).setChecked(true);
        choose.findViewById(R.id.btn_chooseoilpackage_comfirm).performClick();
        waitForToast("请选择套餐");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theFormSaysWhatIsMissingAndTheServerWhatIsWrong() {
        login("13800000001", "abc12345");
        AddUserMsgActivity form = form(1);
        // Each row blanks or breaks one field and names the toast expected; the last gives a
        // 10-digit ID number where ID_CARD has 18 characters.
        String[][] cases = {
                {"", ID_CARD, BANK_CARD, "13900001111", "用户名不能为空"},
                {"张三", "", BANK_CARD, "13900001111", "身份证号不能为空"},
                {"张三", ID_CARD, "", "13900001111", "卡号不能为空"},
                {"张三", ID_CARD, BANK_CARD, "", "持卡人手机号不能为空"},
                {"张三", "4101051990", BANK_CARD, "13900001111", "请输入正确的身份证号"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            form.findViewById(R.id.btn_addusermsg_ok).performClick();
            // waitForToast resets the toast record, so each case waits for its own message and
            // cannot match the previous one.
            waitForToast(c[4]);
        }
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    private static File picture(String content) throws Exception {
        File f = File.createTempFile("card", ".jpg");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // ISO-8859-1 writes each of the two marker characters as a single byte; Chinese
            // characters cannot be encoded in it and come out as question marks, so the reader
            // gets the digits and Latin text.
            out.write(("\u00ff\u00d8JFIF " + content + " \u00ff\u00d9").getBytes("ISO-8859-1"));
        }
        return f;
    }

    /** Clicks the photo button; the camera stand-in takes the picture and hands its result back. */
    private void scan(AddUserMsgActivity form, int buttonId, File picture) {
        // Static, so it must be set before the click that makes the camera read it.
        CameraActivity.picturePath = picture.getAbsolutePath();
        shadowOf(app).clearNextStartedActivities();
        form.findViewById(buttonId).performClick();
        // peek leaves the request queued so the next line can take it.
        Screen.waitFor("the camera", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get());
        // The camera's result code and intent go back to the form as if the system returned them.
        shadowOf(form).receiveResult(started.intent, camera.getResultCode(), camera.getResultIntent());
    }

    @Test
    public void readsTheIdCardAndTheBankCardByCamera() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        login("13800000001", "abc12345");
        AddUserMsgActivity form = form(3);
        // The ID number goes into the picture with a lower-case x, yet the form must show ID_CARD
        // with its upper-case X.
        scan(form, R.id.iv_addusermsg_idcardPhoto, picture("姓名 张三 公民身份号码 " + ID_CARD.toLowerCase()));
        waitForText(form, ID_CARD);
        // The picture holds other numbers besides the card number; the form must show the full 19
        // digits.
        scan(form, R.id.iv_addusermsg_bankCardPhoto, picture("6222 BANK " + BANK_CARD + " VALID THRU 09/28"));
        waitForText(form, BANK_CARD);
        ((EditText) form.findViewById(R.id.et_addusermsg_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_addusermsg_phoneNO)).setText("13900001111");
        assertTrue(shadowOf((WebView) submit(form).findViewById(R.id.web_webview_content))
                .getLastLoadData().data.contains("6000元油卡分12期，每月释放500元"));
    }

    @Test
    public void withoutTheCameraPermissionOrTheTokenNoScan() {
        login("13800000001", "abc12345");
        AddUserMsgActivity form = form(1);
        shadowOf(app).clearNextStartedActivities();
        form.findViewById(R.id.iv_addusermsg_bankCardPhoto).performClick();
        // Without the camera permission the click leads to two PermissionActivity starts; the
        // second receives the denial for request code 100.
        follow(PermissionActivity.class);
        follow(PermissionActivity.class).onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("您拒绝了使用摄像头权限，无法使用该功能");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted but the app's QYUXCard preferences cleared, the ID photo
        // click must stop at the token toast instead of opening the camera.
        app.getSharedPreferences("QYUXCard", 0).edit().clear().commit();
        form.findViewById(R.id.iv_addusermsg_idcardPhoto).performClick();
        waitForToast("token还未成功获取");
    }

    /** Buys package uiId n times through the form. */
    private void buy(int uiId, int n) {
        AddUserMsgActivity form = form(uiId);
        fill(form, "李四", ID_CARD, BANK_CARD, "13900001111");
        // One form submits n orders; clearing before each click lets the wait see only the
        // activity this submission started.
        for (int i = 0; i < n; i++) {
            shadowOf(app).clearNextStartedActivities();
            form.findViewById(R.id.btn_addusermsg_ok).performClick();
            Screen.waitFor("the order", () -> shadowOf(app).getNextStartedActivity() != null);
        }
        form.finish();
    }

    @Test
    public void showsTheInstallmentBillHistory() {
        login("13800000001", "abc12345");
        // The member starts with 500 from login; packages 1 and 3 activate 250 and 500, so
        // availableValue ends at 500 + 250 + 500 = 1250.
        buy(1, 1);
        buy(3, 1);
        meRow(R.id.rl_me_oilPackageHistory);
        OilPackageHistoryActivity history = follow(OilPackageHistoryActivity.class);
        waitForText(history, "没有更多了");
        RecyclerView list = recycler(history.findViewById(R.id.erv_oilpackagehistory_list));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows holding the period-total view are order rows; other rows of the list are
            // skipped.
            if (row.findViewById(R.id.tv_oilpackagehistory_item_periodTotal) != null) rows.addAll(Screen.texts(row));
        }
        // Newest first: 520 a month over 12 periods totals 6240, and 262 over 12 totals 3144;
        // texts starting with 20 are dropped before comparing.
        assertEquals(rows.toString(), List.of("12期", "520", "6240", "分期成功", "12期", "262", "3144", "分期成功"),
                rows.stream().filter(x -> !x.startsWith("20")).collect(Collectors.toList()));
        assertTrue(texts(history).contains("分期记录"));
        assertEquals("1250", text(history, R.id.tv_cardinfo_me_availableValue));
        assertEquals("8250", text(history, R.id.tv_cardinfo_mi_ucardValue));
        // With a session the server refuses, refreshing must show the expired-login toast and
        // leave the list on its retry footer.
        Constants.sessionid = "expired"; // pulled down again, the server refuses
        ShadowToast.reset();
        history.onRefresh();
        waitForToast("登录已失效，请重新登录");
        waitForText(history, "加载失败，点击重试");
    }

    /** Shows the list's rows page by page: 20, then the 21st and the no-more footer. */
    private void pages(Activity history, int listId, int headers) {
        RecyclerView list = recycler(history.findViewById(listId));
        // Counts are header rows plus order rows plus one footer row: with one header, 22 after
        // the first page of 20 and 23 once the 21st row loads.
        Screen.waitFor("the first page", () -> list.getAdapter().getItemCount() == headers + 20 + 1);
        // Scrolling to the last item is what the second wait relies on to get the next page
        // loaded.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.waitFor("the second page", () -> list.getAdapter().getItemCount() == headers + 21 + 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(history, "没有更多了");
    }

    @Test
    public void bothHistoriesPageByTwenty() {
        login("13800000001", "abc12345");
        // 21 orders, one more than a page, so each list needs a second page.
        buy(2, 21);
        MainActivity main = meRow(R.id.rl_me_oilPackageHistory);
        pages(follow(OilPackageHistoryActivity.class), R.id.erv_oilpackagehistory_list, 1);
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.rl_me_activatedOilCardHistory).performClick();
        // The activation list has no header row, so its counts are 21 and then 22.
        pages(follow(ActivatedOilCardHistoryActivity.class), R.id.erv_activatedoilcardhistory_list, 0);
    }

    @Test
    public void showsTheOilCardActivationHistory() {
        login("13800000001", "abc12345");
        buy(1, 1);
        buy(3, 1);
        meRow(R.id.rl_me_activatedOilCardHistory);
        ActivatedOilCardHistoryActivity history = follow(ActivatedOilCardHistoryActivity.class);
        waitForText(history, "没有更多了");
        List<String> t = texts(history);
        // The newest activation (500, from package 3) comes first and took 750 to 1250; the older
        // 250 one took 500 to 750. Index 6, between the two rows, is not compared.
        assertEquals(List.of("激活油卡记录", "激活金额：500元", "激活成功", "750", "1250", "备注：第1期油卡额度激活"),
                t.subList(0, 6));
        assertEquals(List.of("激活金额：250元", "激活成功", "500", "750", "备注：第1期油卡额度激活"), t.subList(7, 12));
        // the first row's before / after amounts, by the views that show them
        assertEquals("750", text(history, R.id.tv_activatedoilcardhistory_money_before));
        assertEquals("1250", text(history, R.id.tv_activatedoilcardhistory_money_after));
    }

    @Test
    public void anEmptyOrFailedActivationHistorySaysSo() {
        login("13800000001", "abc12345");
        meRow(R.id.rl_me_activatedOilCardHistory);
        ActivatedOilCardHistoryActivity history = follow(ActivatedOilCardHistoryActivity.class);
        waitForText(history, "暂无数据");
        String session = Constants.sessionid;
        Constants.sessionid = "expired";
        // Built while the session is expired, so its first load fails; the session is restored
        // before buying so that the retry succeeds.
        ActivatedOilCardHistoryActivity failed = Robolectric.buildActivity(ActivatedOilCardHistoryActivity.class).setup().get();
        waitForText(failed, "加载失败，点击重试");
        waitForToast("登录已失效，请重新登录");
        Constants.sessionid = session;
        buy(1, 1);
        ArrayList<View> retry = new ArrayList<>();
        // The retry footer is found by its text and clicked; the reload must show the 250
        // activation just bought.
        failed.getWindow().getDecorView().findViewsWithText(retry, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        waitForText(failed, "激活金额：250元");
    }
}
