/*
 * Robolectric tests that drive the account features through the screens a user would tap, against
 * a server object whose members and SMS codes each test sets or reads. The features covered are
 * login, registration, password recovery and change, nickname and avatar edits, service calls,
 * about, and logout. Helpers build the main screen on the Me tab, a logged-in Settings screen, and
 * a login attempt that reports whether it worked. Screen.waitFor polls for asynchronous answers,
 * and toasts are cleared between steps so each wait sees only fresh messages.
 */
package com.garlebex.qyuxcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.ui.activitys.ChangePwdActivity;
import com.garlebex.qyuxcard.ui.activitys.CopyRightActivity;
import com.garlebex.qyuxcard.ui.activitys.FeedBackActivity;
import com.garlebex.qyuxcard.ui.activitys.FindPwdActivity;
import com.garlebex.qyuxcard.ui.activitys.LoginActivity;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qyuxcard.ui.activitys.RegisterActivity;
import com.garlebex.qyuxcard.ui.activitys.SettingActivity;
import com.garlebex.qyuxcard.utils.ImageUtils;
import com.garlebex.qyuxcard.utils.PrefsUtils;
import com.yanzhenjie.permission.Permission;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.imageio.ImageIO;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs, each run from the screen the user reaches it from, against the backend stand-in. */
public class AccountTest extends AppTestBase {

    /**
     * The masked toasts expect the first three and last four digits of PHONE, with four asterisks
     * between them.
     */
    static final String PHONE = "13800138000", PWD = "abc123";

    @Before
    public void grant() {
        // Storage and phone permissions are granted up front, so the camera, gallery and dialling
        // steps do not stop at a permission request.
        shadowOf(app).grantPermissions(Permission.STORAGE);
        shadowOf(app).grantPermissions(Permission.PHONE);
        // Toasts are cleared so a toast left over from an earlier test cannot satisfy a wait in
        // this one.
        ShadowToast.reset();
    }

    /** The main screen with the Me tab selected. */
    ActivityController<MainActivity> meTab() {
        // setup takes the main screen through create, start and resume before the Me tab button is
        // clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_tabbar_me));
        return main;
    }

    /** Logged in as a new member, the Settings screen as the Me tab opens it. */
    SettingActivity settings() {
        login(PHONE, PWD);
        click(meTab().get().findViewById(R.id.ll_me_setting));
        SettingActivity settings = follow(SettingActivity.class);
        // Waits until the member's name text appears, so the Settings screen has loaded the
        // account before the test uses it.
        waitForText(settings, "油卡用户");
        return settings;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the item or button of the dialog shown last. */
    static void clickInDialog(String text) {
        // Searches only the decor view of the most recently shown dialog for a view with this
        // text.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Tries the login screen; true when it logged in and closed. */
    boolean logsIn(String phone, String pwd) {
        // The flag is cleared first so that a login left over from an earlier step cannot count as
        // success.
        Constants.isLogin = false;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phoneNO, phone);
        type(login, R.id.et_login_pwd, pwd);
        click(login, R.id.btn_login);
        // The wait ends either when the screen finishes or when any toast appears, such as a
        // refusal.
        Screen.waitFor("the login's answer", () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // Toasts are reset after the answer so the next logsIn call does not stop on this toast.
        ShadowToast.reset();
        // Success needs both a finished screen and the login flag set; a wrong password leaves a
        // toast and an open screen, so the result is false.
        return login.isFinishing() && Constants.isLogin;
    }

    /** What Glide was asked to show in the image view. */
    static Object glideModel(ImageView v) throws Exception {
        // The view's tag holds the Glide request; its private model field is the path or URL
        // passed to load. A null tag fails with NullPointerException at getClass.
        Object request = v.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    String nextDial() {
        // Takes the next started intent and checks that it is a DIAL intent before returning its
        // tel: URI. If no activity was started, getAction fails on null.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }

    @Test
    public void logInFromTheMeTab() {
        server.addMember(PHONE, PWD, PWD, "老王", "321.5");
        ActivityController<MainActivity> main = meTab();
        click(main.get(), R.id.tv_me_login);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_login_phoneNO, PHONE);
        type(login, R.id.et_login_pwd, PWD);
        click(login, R.id.btn_login);
        // Login closes the screen on its own when it succeeds.
        Screen.waitFor("the login screen to close", login::isFinishing);
        assertTrue(Constants.isLogin);
        // The session id is checked in memory and under the same preference key that LoginView
        // writes.
        assertEquals(Constants.sessionid, PrefsUtils.getStringOrDefault(app, "SessionId", null));
        // Pausing and resuming the main screen lets the Me tab show the member's name in place of
        // the login/register prompt.
        main.pause().resume();
        waitForText(main.get(), "老王");
        assertFalse(texts(main.get()).contains("登录/注册"));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        server.addMember(PHONE, PWD, PWD, "老王", "0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Fields are checked one at a time: with both empty only the phone prompt shows; after the
        // phone is typed, the password prompt shows; then a wrong password reaches the server and
        // is refused.
        click(login, R.id.btn_login);
        waitForToast("请输入手机号");
        type(login, R.id.et_login_phoneNO, PHONE);
        click(login, R.id.btn_login);
        waitForToast("请输入密码");
        type(login, R.id.et_login_pwd, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing() || Constants.isLogin);
    }

    @Test
    public void theKeptSessionIsFoundAgainWhenTheAppStarts() {
        login(PHONE, PWD);
        String session = Constants.sessionid;
        Constants.isLogin = false;
        Constants.sessionid = null;
        // The in-memory session is wiped and the app's onCreate runs again; both values must come
        // back from the stored preference, and the Me tab must then show the member.
        app.onCreate(); // the app starts again
        assertTrue(Constants.isLogin);
        assertEquals(session, Constants.sessionid);
        waitForText(meTab().get(), "油卡用户");
    }

    @Test
    public void registerWithAnSmsCodeFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_register);
        RegisterActivity register = follow(RegisterActivity.class);
        // The register button starts disabled and is clicked only after the agreement box has been
        // ticked.
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        type(register, R.id.et_register_phoneNO, PHONE);
        click(register, R.id.ll_register_getSmCode);
        waitForToast("验证码已发送至138****8000");
        type(register, R.id.et_register_pwd, PWD);
        type(register, R.id.et_register_confirmPwd, PWD);
        // Picks a code guaranteed to differ from the server's last one: "000000" unless that is
        // the real code, otherwise "111111".
        type(register, R.id.et_register_smCode, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(register, R.id.cb_register_userAgreement);
        click(register, R.id.btn_register);
        waitForToast("验证码错误或已过期");
        type(register, R.id.et_register_smCode, server.lastSmsCode(PHONE));
        click(register, R.id.btn_register);
        Screen.waitFor("the register screen to close", register::isFinishing);
        // A successful registration closes the register screen and the login screen and leaves the
        // user logged in.
        assertTrue(login.isFinishing() && Constants.isLogin);
        assertEquals(Constants.sessionid, PrefsUtils.getStringOrDefault(app, "SessionId", null));
    }

    @Test
    public void recoverTheLoginPasswordFromTheLoginScreen() {
        server.addMember(PHONE, PWD, PWD, "老王", "0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_findPwd);
        FindPwdActivity find = follow(FindPwdActivity.class);
        type(find, R.id.et_findPwd_phoneNO, "13900000000");
        // An unregistered number is refused before any code is sent.
        click(find, R.id.ll_findPwd_getSmCode);
        waitForToast("该手机号未注册");
        type(find, R.id.et_findPwd_phoneNO, PHONE);
        click(find, R.id.ll_findPwd_getSmCode);
        waitForToast("验证码已发送至138****8000");
        // each empty field says which
        String[][] fields = {{"请输入新密码", "new456"}, {"请输入确认密码", "new456"}, {"请输入验证码", server.lastSmsCode(PHONE)}};
        int[] ids = {R.id.et_findPwd_newPwd, R.id.et_findPwd_confirmPwd, R.id.et_findPwd_smCode};
        // Each click with one field still empty shows that field's prompt, and the field is then
        // filled: first the new password, then its confirmation, then the SMS code.
        for (int i = 0; i < ids.length; i++) {
            click(find, R.id.btn_findPwd);
            waitForToast(fields[i][0]);
            type(find, ids[i], fields[i][1]);
        }
        click(find, R.id.btn_findPwd);
        waitForToast("密码已重置，请使用新密码登录");
        assertTrue(find.isFinishing());
        // After the reset, the old password is refused and the new one logs in.
        assertFalse(logsIn(PHONE, PWD));
        assertTrue(logsIn(PHONE, "new456"));
    }

    @Test
    public void changeTheLoginPasswordFromSettings() {
        SettingActivity settings = settings();
        click(settings, R.id.rl_setting_changeLoginPwd);
        ChangePwdActivity change = follow(ChangePwdActivity.class);
        // The login-password screen shows no get-code button, since this change needs only the old
        // password.
        assertFalse(texts(change).contains("获取验证码"));
        type(change, R.id.et_changepwd_oldPwd, "wrong1");
        type(change, R.id.et_changepwd_newPwd, "new456");
        type(change, R.id.et_changepwd_confirmPwd, "new456");
        click(change, R.id.btn_changePwd);
        waitForToast("原登录密码错误");
        type(change, R.id.et_changepwd_oldPwd, PWD);
        click(change, R.id.btn_changePwd);
        waitForToast("登录密码修改成功");
        assertTrue(change.isFinishing());
        assertFalse(logsIn(PHONE, PWD));
        assertTrue(logsIn(PHONE, "new456"));
    }

    @Test
    public void changeThePayPasswordWithAnSmsCodeFromSettings() {
        SettingActivity settings = settings();
        click(settings, R.id.rl_setting_changePayPwd);
        ChangePwdActivity change = follow(ChangePwdActivity.class);
        // The pay-password variant of the same screen shows the SMS code row.
        assertEquals(View.VISIBLE, change.findViewById(R.id.rl_findPwd_smCode).getVisibility());
        type(change, R.id.et_changepwd_oldPwd, PWD);
        type(change, R.id.et_changepwd_newPwd, "pay789");
        type(change, R.id.et_changepwd_confirmPwd, "pay789");
        click(change, R.id.btn_changePwd);
        // Missing the SMS code is refused before anything is sent, so the code is fetched only
        // afterwards.
        waitForToast("请输入验证码");
        click(change, R.id.ll_findPwd_getSmCode);
        waitForToast("验证码已发送至138****8000");
        type(change, R.id.et_findPwd_smCode, server.lastSmsCode(PHONE));
        click(change, R.id.btn_changePwd);
        waitForToast("支付密码修改成功");
        assertTrue(change.isFinishing());
        // the server now holds the new pay password: the old one is refused before the SMS code is looked at
        click(settings, R.id.rl_setting_changePayPwd);
        ChangePwdActivity again = follow(ChangePwdActivity.class);
        type(again, R.id.et_changepwd_oldPwd, PWD);
        type(again, R.id.et_changepwd_newPwd, "pay000");
        type(again, R.id.et_changepwd_confirmPwd, "pay000");
        type(again, R.id.et_findPwd_smCode, "000000");
        click(again, R.id.btn_changePwd);
        waitForToast("原支付密码错误");
    }

    @Test
    public void theMeTabAndTheHistoryHeaderShowTheAccount() {
        // The three values after the nickname appear on the Me tab card, in order, as the
        // available value, the card value and the money value; the recharge-history header repeats
        // them.
        server.addMember(PHONE, PWD, PWD, "油卡用户", "500", "3000", "12.5");
        assertTrue(logsIn(PHONE, PWD));
        MainActivity main = meTab().get();
        waitForText(main, "油卡用户");
        assertEquals("500", text(main, R.id.tv_cardinfo_me_availableValue));
        assertEquals("3000", text(main, R.id.tv_cardinfo_mi_ucardValue));
        assertEquals("12.5", text(main, R.id.tv_cardinfo_murl_money));
        click(main, R.id.rl_me_rechargeHistory);
        RechargeHistoryActivity history = follow(RechargeHistoryActivity.class);
        waitForText(history, "500");
        assertEquals(Arrays.asList("3000", "12.5"), Arrays.asList(text(history, R.id.tv_cardinfo_mi_ucardValue),
                text(history, R.id.tv_cardinfo_murl_money)));
    }

    @Test
    public void editTheNicknameInSettings() {
        SettingActivity settings = settings();
        assertTrue(texts(settings).contains(PHONE));
        click(settings, R.id.rl_setting_nickName);
        // The dialog title and hint are checked before anything is typed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修改昵称", ((TextView) dialog.findViewById(R.id.tv_dialog_singleedit_title)).getText().toString());
        EditText edit = dialog.findViewById(R.id.et_dialog_singleedit_content);
        assertEquals("请输入新的昵称", edit.getHint().toString());
        // Confirming with an empty nickname is refused, and the dialog is then opened again to
        // enter a name.
        clickInDialog("确定");
        waitForToast("昵称不能为空");
        click(settings, R.id.rl_setting_nickName);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_singleedit_content)).setText("加油小李");
        clickInDialog("确定");
        waitForToast("个人信息修改成功");
        waitForText(settings, "加油小李");
    }

    @Test
    public void changeTheAvatarFromTheCameraAndTheGallery() throws Exception {
        SettingActivity settings = settings();
        ShadowActivity shadow = shadowOf(settings);
        ImageView avatar = settings.findViewById(R.id.iv_setting_headerIcon);

        click(settings, R.id.rl_settting_changeHeaderIcon);
        clickInDialog("拍照");
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is started with request code 0 and the gallery with request code 1; the
        // results are routed back by these codes.
        assertEquals(0, camera.requestCode);
        // A 64x48 JPEG is written where the screen expects the camera to save, and the OK result
        // then carries no data.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(ImageUtils.lastPhotoPath));
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screen.waitFor("the camera picture on the server", () -> server.headpicOf(PHONE) != null);
        assertEquals(64, ImageIO.read(new ByteArrayInputStream(server.headpicOf(PHONE))).getWidth());
        // The avatar shows the local photo path while the server holds the uploaded bytes, whose
        // width of 64 proves which picture arrived.
        Screen.waitFor("the picture shown", () -> ImageUtils.lastPhotoPath.equals(glideModel(avatar)));

        click(settings, R.id.rl_settting_changeHeaderIcon);
        clickInDialog("从相册选一张");
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(1, gallery.requestCode);
        File picked = File.createTempFile("picked", ".jpg");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        byte[] before = server.headpicOf(PHONE);
        // The gallery result carries the picked 32x32 file as a Uri; the wait ends once the
        // server's picture bytes differ from the camera upload.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screen.waitFor("the gallery picture on the server", () -> !Arrays.equals(before, server.headpicOf(PHONE)));
        Screen.waitFor("the picture shown", () -> picked.getPath().equals(glideModel(avatar)));
        assertEquals(32, ImageIO.read(new ByteArrayInputStream(server.headpicOf(PHONE))).getWidth());
        // the Me tab shows the avatar the server now holds
        MainActivity main = meTab().get();
        waitForText(main, "油卡用户");
        assertTrue(((String) glideModel(main.findViewById(R.id.iv_me_headerIcon))).startsWith(server.url() + "upload/headpic/"));
        // and so do the settings, opened again
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.ll_me_setting);
        SettingActivity again = follow(SettingActivity.class);
        waitForText(again, "油卡用户");
        assertEquals(glideModel(main.findViewById(R.id.iv_me_headerIcon)), glideModel(again.findViewById(R.id.iv_setting_headerIcon)));
    }

    @Test
    public void theServicePhoneIsDialledFromSettingsTheMeTabAndFeedback() {
        SettingActivity settings = settings();
        click(settings, R.id.rl_setting_phoneNO);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "如需修改手机号码，请致电400-555-0100"));
        clickInDialog("立即致电");
        // All three entries, the phone-number dialog, feedback and the Me tab, dial the same
        // service number from Constants.
        assertEquals("tel:" + Constants.serverPhoneNO, nextDial());

        click(settings, R.id.rl_setting_feedBack);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        click(feedback, R.id.ll_feedback_kefu);
        assertEquals("tel:" + Constants.serverPhoneNO, nextDial());

        MainActivity main = meTab().get();
        click(main, R.id.rl_me_kefu);
        assertEquals("tel:" + Constants.serverPhoneNO, nextDial());
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackOpens() {
        SettingActivity settings = settings();
        click(settings, R.id.rl_setting_aboutUs);
        assertTrue(texts(follow(CopyRightActivity.class)).contains("版本号 V1.0.0"));
        click(settings, R.id.rl_setting_feedBack);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        assertEquals(Arrays.asList("提交反馈", "客服电话：联系客服"), texts(feedback));
        click(feedback, R.id.btn_feedBack);
        // Submitting feedback starts no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettings() {
        // The main screen is built before logging in, so resuming it later shows the state after
        // logout.
        ActivityController<MainActivity> main = meTab();
        SettingActivity settings = settings();
        String session = Constants.sessionid;
        click(settings, R.id.btn_setting_loginOut);
        Screen.waitFor("the settings screen to close", settings::isFinishing);
        assertFalse(Constants.isLogin);
        // Logout clears both the flag and the stored session.
        assertNull(PrefsUtils.getStringOrDefault(app, "SessionId", null));
        main.pause().resume();
        assertTrue(texts(main.get()).contains("登录/注册"));
        assertFalse(texts(main.get()).contains("油卡用户"));
        // While logged out, the recharge history sends the user to the login screen.
        click(main.get(), R.id.rl_me_rechargeHistory);
        follow(LoginActivity.class);
        // the server forgot the session too
        Constants.isLogin = true;
        Constants.sessionid = session;
        main.pause().resume();
        // With the old session id put back locally, resuming makes the app ask the server, which
        // answers that the login has expired.
        waitForToast("登录已失效，请重新登录");
    }
}
