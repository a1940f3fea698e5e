/*
 * Checks that the app's launcher entry, a splash screen, leads to the main screen with its five
 * tab labels.
 */
package com.garlebex.qyuxcard;

import android.content.Intent;

import com.garlebex.qyuxcard.ui.activitys.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestBase {

    @Test
    public void splashFromTheLauncherLeadsToTheFiveTabs() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch activity is found from the manifest's launcher intent rather than named, so
        // this follows whatever the manifest declares.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
        MainActivity main = follow(MainActivity.class);
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("首页", "附近", "特惠", "估价", "我的")));
    }
}
