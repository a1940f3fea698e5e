package com.garlebex.qyuxcard;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlebex.qyuxcard.network.download.QYDownLoadService;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.SettingActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import backend.Screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check at start (MainActivity) and the update from Settings (QYDownLoadService). */
public class UpdateTest extends HomeTestBase {

    private static Dialog waitForDialog(String title) {
        // Only the newest dialog counts, so an older one still showing the title doesn't end the
        // wait.
        Screen.waitFor("the dialog " + title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's button and lets its closing animation run. */
    private static void press(Dialog dialog, String button) {
        find(dialog.getWindow().getDecorView(), button).performClick();
        // Two seconds of looper time lets the dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aNewerVersionAtStartShowsTheUpdateDialogWhoseUpgradeDownloadsTheApk() throws Exception {
        server.appVersion = "1.0.1";
        server.appDescription = "新增扫码添加油卡密码";
        // the storage permission refused before: its rationale; 取消 gives up, 确定 asks again and it is refused: no check, its message
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Each pass starts a fresh MainActivity, which asks for the permission again.
        for (String button : new String[]{"取消", "确定"}) {
            Robolectric.buildActivity(MainActivity.class).setup();
            follow(PermissionActivity.class);
            Dialog rationale = waitForDialog("我们需要的一些必要权限被禁止，请授权给我们，否则部分功能将无法使用");
            assertTrue(Screen.texts(rationale.getWindow().getDecorView()).containsAll(Arrays.asList("取消", "确定")));
            press(rationale, button);
            if (button.equals("确定")) {
                // The refusal is delivered by hand under request code 100.
                follow(PermissionActivity.class).onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new int[]{PackageManager.PERMISSION_DENIED});
            }
            waitForToast("您拒绝了文件权限，软件的自动更新功能将无法使用");
        }
        // While storage is refused the version file is never fetched.
        assertEquals(0, server.versionFileServed);
        main();
        Dialog dialog = waitForDialog("新版本提示");
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("新增扫码添加油卡密码", "稍后再说", "立即升级")));
        press(dialog, "立即升级");
        assertFalse(dialog.isShowing());
        download();
        // No archive info is registered, so the check fails, yet the bytes are still saved.
        waitForToast("安装包校验失败");
        assertArrayEquals(server.apk, Files.readAllBytes(new File(app.getFilesDir(), "QYUXCard.apk").toPath()));
    }

    @Test
    public void aDamagedVersionFileShowsItsMessageAndTheSameVersionShowsNothing() {
        // A body that isn't XML.
        server.versionFile = "<html><body>502 Bad Gateway</body></html>";
        main();
        Screen.waitFor("the message", () -> "XML解析错误".equals(ShadowToast.getTextOfLatestToast()));
        server.versionFile = null;
        login("13700137000", "abc123");
        ShadowDialog.reset();
        ShadowToast.reset();
        MainActivity main = main();
        // Two starts, one fetch each.
        Screen.waitFor("the version file", () -> server.versionFileServed == 2);
        // The same version on both sides shows neither a dialog nor a toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        click(main, R.id.rb_tabbar_me);
        click(main, R.id.ll_me_setting);
        SettingActivity settings = follow(SettingActivity.class);
        waitForText(settings, "当前版本：1.0.0");
        click(settings, R.id.rl_setting_updateVersion);
        // The toast is read right after the click, so it is expected without waiting.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** Settings of a member logged in on the main screen, reached through the Me tab. */
    private SettingActivity settings() {
        login("13800138000", "abc123");
        MainActivity main = main();
        // The start dialog is dismissed so the Me tab can be reached.
        press(waitForDialog("新版本提示"), "稍后再说");
        click(main, R.id.rb_tabbar_me);
        click(main, R.id.ll_me_setting);
        return follow(SettingActivity.class);
    }

    /** Taps 立即升级 in Settings and runs the download service. */
    private Notification upgrade(SettingActivity settings) {
        waitForText(settings, "有新版本：1.0.1");
        click(settings, R.id.rl_setting_updateVersion);
        press(waitForDialog("新版本提示"), "立即升级");
        return download();
    }

    /** Runs the download service that 立即升级 starts. */
    private Notification download() {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(QYDownLoadService.class.getName(), service.getComponent().getClassName());
        // Flags 0, start id 1, as a first start.
        Robolectric.buildService(QYDownLoadService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress notification is read under id 66266, the same id the failure test waits on.
        return shadowOf(nm).getNotification(66266);
    }

    private static String shown(Notification n, int id) {
        // The RemoteViews are inflated onto a fresh parent, only so their text can be read.
        View v = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradeFromSettingsDownloadsChecksAndOpensTheInstaller() throws Exception {
        server.appVersion = "1.0.1";
        // 256 << 10 is 262144 bytes, all 7, so the saved file can be compared byte for byte.
        server.apk = new byte[256 << 10];
        Arrays.fill(server.apk, (byte) 7);
        server.apkPauseMillis = 500;
        SettingActivity settings = settings();
        // The archive key equals the installed app's key, so the check passes.
        File saved = signed("3082010a0282010100c0ffee");
        Notification n = upgrade(settings);
        Intent[] installer = new Intent[1];
        Screen.waitFor("the installer", () -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("com.garlebex.qyuxcard.fileprovider", installer[0].getData().getAuthority());
        assertArrayEquals(server.apk, Files.readAllBytes(saved.toPath()));
        // The last progress text must show a percentage above zero.
        assertTrue(shown(n, R.id.tvProcess), shown(n, R.id.tvProcess).matches("已下载[1-9]\\d*%"));
    }

    @Test
    public void aPackageThatCannotBeSavedEndsTheDownloadWithItsMessage() {
        server.appVersion = "1.0.1";
        SettingActivity settings = settings();
        assertTrue(new File(app.getFilesDir(), "QYUXCard.apk").mkdirs()); // its place taken: the file can't be written
        upgrade(settings);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is removed before the failure toast is read.
        Screen.waitFor("the progress notification to go", () -> shadowOf(nm).getNotification(66266) == null);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The installed app signed with one key, the archive the download saves (this app's package) with the key given. */
    private File signed(String archiveKey) {
        // The installed app's signatures are set to one key.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082010a0282010100c0ffee")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature(archiveKey)};
        File saved = new File(app.getFilesDir(), "QYUXCard.apk");
        // This is what the package manager reports for the download's path.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(saved.getPath(), archive);
        return saved;
    }

    @Test
    public void anApkThatFailsTheCheckIsNotInstalled() {
        server.appVersion = "1.0.1";
        SettingActivity settings = settings();
        // not an APK; then this app's package signed with another key
        for (String key : new String[]{null, "3082010a0282010100badbad"}) {
            if (key != null) signed(key);
            ShadowToast.reset();
            upgrade(settings);
            Screen.waitFor("the message", () -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
            // A failed check starts no installer.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
