package com.garlebex.qyuxcard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;

import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.ui.activitys.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;
import backend.Screen;

import static org.robolectric.Shadows.shadowOf;

/** Each test runs the app under Robolectric against its own backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    protected Application app;

    /**
     * Static state outlives a test, so it is reset here before any screen of this test is built.
     */
    @Before
    public void startBackend() throws Exception {
        // ButterKnife ignores taps behind a static flag that a test ending right after a tap leaves shut
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private; it has to be opened before setBoolean(null, …) can write the
        // static.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider caches its roots statically, but each test has its own data directory
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Each test gets a new server, so members and orders added by one test never reach
        // another. Its URL is put into the static config before any request goes out.
        server = BackendServer.start();
        Constants.serverUrl = server.url();
        // Login state lives in statics, so it is reset and every test starts logged out.
        Constants.isLogin = false;
        Constants.sessionid = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // ButterKnife re-enables clicks with a post to the main looper: let it run before the looper is reset
        shadowOf(android.os.Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The activity the app started last, created and resumed as the phone would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        // A lambda can only assign into an effectively final local, so the polled intent is kept
        // in a one-slot array.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls to follow walk
        // the starts in order.
        Screen.waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Logs in as a new member through the login screen, as the user does; returns the login screen. */
    protected LoginActivity login(String phone, String pwd) {
        // The member exists before the screen is built, so the login request finds it. Both
        // password arguments get pwd.
        server.addMember(phone, pwd, pwd, "油卡用户", "500");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phoneNO)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        // The test waits on the static flag, not the screen, because it is the sign that the
        // server accepted.
        Screen.waitFor("the login", () -> Constants.isLogin);
        return login;
    }

    protected static void waitForText(Activity activity, String text) {
        Screen.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> Screen.texts(activity).contains(text));
    }

    /** Clicks as a user does: after the screen has settled, and lets it settle again (ButterKnife drops a second click in the same frame). */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The visible view under v showing exactly the text, or null. */
    protected static View find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree. The search stops there, so no match
        // inside a hidden parent is returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, so styled text still matches on its
        // characters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The search is depth-first over children in order, so the first match in layout order
        // wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static RecyclerView recycler(View v) {
        // Unlike find, visibility is not checked. This returns the first RecyclerView depth-first,
        // or null.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** Waits for the toast, then clears it. */
    protected static void waitForToast(String text) {
        Screen.waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // The reset means a later wait for the same text cannot pass on this toast.
        ShadowToast.reset();
    }

    protected static List<String> texts(Activity activity) {
        return Screen.texts(activity);
    }

    /** What the TextView with the id (the first one in the screen) shows. */
    protected static String text(Activity activity, int id) {
        // This throws if no view has the id or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
