/*
 * Runs the Home tab flows end to end: the main screen lists nearby stations from BackendServer,
 * the scan button starts BarCodeActivity for a result, and the oil-card password form reads a
 * barcode and posts it to the server. picture draws a real QR or CODE_128 image with ZXing into a
 * temporary PNG. scan points the static BarCodeActivity.framePath at that image, creates the
 * scanner the activity asked for and feeds its result back. The tests run in native graphics mode.
 */
package com.garlebex.qyuxcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qyuxcard.ui.activitys.TempAddOilCardPassWordActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab: nearby stations, the QR scan (MainActivity.onActivityResult 10001), adding an oil-card password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends HomeTestBase {

    /**
     * framePath is static, so a frame left by one test would otherwise still be read by the next
     * test's scanner.
     */
    @After
    public void restore() {
        BarCodeActivity.framePath = null;
    }

    /** A picture of the code (of nothing when text is null), as the camera would see it. */
    static String picture(String text, BarcodeFormat format, int width, int height) throws Exception {
        // A null text gives an all-unset matrix, a plain white picture with nothing to decode; the
        // UTF-8 hint lets Chinese text go into the QR code.
        BitMatrix m = text == null ? new BitMatrix(width, height) : new MultiFormatWriter().encode(text, format, width, height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Each set module becomes a black pixel and each unset one white, one pixel per
                // module, so a 240 by 240 matrix gives a 240 by 240 image.
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("frame", ".png");
        // The file lasts until the JVM exits, so the scanner can still open the path after this
        // returns.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** The scanner the activity started sees the frame; its answer goes back to the activity. */
    static void scan(Activity from, String frame) {
        // Takes the start-for-result the click queued; if the click started nothing there is no
        // intent and the call fails here.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(BarCodeActivity.class.getName(), intent.getComponent().getClassName());
        BarCodeActivity.framePath = frame;
        // Only create() runs, and the scanner's result is already read on the next line.
        BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, intent).create().get();
        shadowOf(from).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Runs what the receiving activity posts to the main looper while handling the result, so
        // its toasts and started screens are there for the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabListsNearbyStationsAndScansAQrCodeIntoTheWebScreen() throws Exception {
        MainActivity main = main();
        waitForText(main, "中石化郑州花园路加油站");
        click(main, R.id.ll_home_scan);
        // A URL in the QR code opens the web screen with exactly that URL loaded.
        scan(main, picture("http://www.qyuxcard.example/activity/2017", BarcodeFormat.QR_CODE, 240, 240));
        ProgressWebViewActivity web = follow(ProgressWebViewActivity.class);
        assertEquals("http://www.qyuxcard.example/activity/2017",
                shadowOf((WebView) web.findViewById(R.id.web_webview_content)).getLastLoadedUrl());
    }

    @Test
    public void scannedTextShowsInAMessageAndAnUnreadableFrameSaysSo() throws Exception {
        MainActivity main = main();
        click(main, R.id.ll_home_scan);
        scan(main, picture("油卡优惠码 QY2017", BarcodeFormat.QR_CODE, 240, 240));
        // Text that is not a URL is shown as a toast unchanged; the blank frame then gives the
        // failure message.
        assertEquals("油卡优惠码 QY2017", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ll_home_scan);
        scan(main, picture(null, null, 240, 240));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsAnOilCardPasswordReadFromItsBarcode() throws Exception {
        main().findViewById(R.id.ll_home_addOilCardPwd).performClick();
        TempAddOilCardPassWordActivity form = follow(TempAddOilCardPassWordActivity.class);
        click(form, R.id.rb_manageoilcard_zhongshiyou);
        click(form, R.id.rbv_directRechargeOilCard_price500);
        click(form, R.id.btn_temp_addoilcardpassword_barCode);
        // The barcode's digits become the password shown on the form; after OK the server must
        // hold it with the chosen brand and the 500 amount, as the string below.
        scan(form, picture("2017093012345678", BarcodeFormat.CODE_128, 400, 120));
        waitForText(form, "读取到的密码为：2017093012345678");
        click(form, R.id.btn_temp_addoilcardpassword_ok);
        waitForText(form, "添加成功");
        assertEquals("中石油 500", server.gasCardSecret("2017093012345678"));
    }

    @Test
    public void oilCardPasswordFormMessages() throws Exception {
        main().findViewById(R.id.ll_home_addOilCardPwd).performClick();
        TempAddOilCardPassWordActivity form = follow(TempAddOilCardPassWordActivity.class);
        click(form, R.id.btn_temp_addoilcardpassword_ok);
        assertEquals("油卡密码不能为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.btn_temp_addoilcardpassword_barCode);
        scan(form, picture(null, null, 400, 120));
        assertEquals("解析条形码失败", ShadowToast.getTextOfLatestToast());
        // The same code twice: the first OK succeeds, the second leaves the read text on the form,
        // and the server's duplicate refusal is waited for after the loop.
        for (int i = 0; i < 2; i++) {
            click(form, R.id.btn_temp_addoilcardpassword_barCode);
            scan(form, picture("9030100088886666", BarcodeFormat.CODE_128, 400, 120));
            click(form, R.id.btn_temp_addoilcardpassword_ok);
            waitForText(form, i == 0 ? "添加成功" : "读取到的密码为：9030100088886666");
        }
        Screen.waitFor("the server's refusal", () -> "该卡密已存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
