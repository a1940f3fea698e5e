// The README's start command (not app code): under Robolectric, the phone's stand-in, it starts the
// backend stand-in on this machine, points the app's server setting at it, launches the launcher
// activity the manifest declares, lets the splash pass and prints the screen it reaches.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package backend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garlebex.qyuxcard.base.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Constants.serverUrl = server.url();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = launch(launch);
            System.out.println("launcher: " + splash.getClass().getName());
            final Intent[] next = new Intent[1];
            Screen.waitFor("the splash to pass", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            Activity main = launch(next[0]);
            Screen.waitFor("the first screen's answers", () -> true);
            Thread.sleep(1000);
            Screen.waitFor("the first screen's answers", () -> true);
            System.out.println("screen: " + main.getClass().getName());
            for (String text : Screen.texts(main)) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
