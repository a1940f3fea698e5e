package com.garlebex.qyuxcard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garlebex.qyuxcard.base.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.Screen;

import static org.robolectric.Shadows.shadowOf;

/** Each test runs the app under Robolectric against its own backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        Constants.serverUrl = server.url();
        Constants.isLogin = false;
        Constants.sessionid = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The activity the app started last, created and resumed as the phone would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        Screen.waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    protected static void waitForText(Activity activity, String text) {
        Screen.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> Screen.texts(activity).contains(text));
    }

    protected static List<String> texts(Activity activity) {
        return Screen.texts(activity);
    }
}
