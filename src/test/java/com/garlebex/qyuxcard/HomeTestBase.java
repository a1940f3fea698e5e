package com.garlebex.qyuxcard;

import android.Manifest;

import com.garlebex.qyuxcard.ui.activitys.MainActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of HomeTest, UpdateTest and MiscScreensTest. */
public abstract class HomeTestBase extends AppTestBase {

    /** The main screen as the launcher leaves it, with the storage permission it asks for granted. */
    protected MainActivity main() {
        // Both permissions are granted before the screen is built, so its permission request
        // cannot start a screen ahead of the ones tests follow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
