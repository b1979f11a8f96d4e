/*
 * main runs this class's one test under the Robolectric runner, which builds the app first, and
 * exits with 0 only if the test passed. start then repeats a cycle: settle runs the app, topWindow
 * finds what is in front, collect gathers its visible text views, and one stdin line is applied.
 * controllers is shared state: launch adds to it, settle removes finished activities, and
 * topWindow reads its last entry. The tests also read it and call settle.
 */
package com.minozo.nairi.gb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvelor.fnsdk.platform.FNConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a device does: the manifest's application, then the
 * launcher intent's activity made by the ActivityThread's Instrumentation, and each activity it
 * starts the same way. The FNSDK server stand-in listens on loopback. The app's log and each
 * screen or dialog are printed; a line read from stdin clicks button [n], or fills the input.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Static, so it outlives one test; entries are kept in launch order.
     */
    static final List<ActivityController<Activity>> controllers = new ArrayList<ActivityController<Activity>>();

    public static void main(String[] args) {
        // Robolectric is made to instrument a plain android-all jar, and the loop gives it the
        // folder of one found on the class path; if several match, the last one wins.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (new File(path).getName().startsWith("android-all-")) {
                System.setProperty("robolectric.dependency.dir", new File(path).getParent());
            }
        }
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Prints the logs recorded while the app was created, since stream, set next, only passes
        // on later ones.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        FNSDKServer server = new FNSDKServer();
        // Set before the launch so that the SDK's first requests already reach the loopback
        // server.
        FNConfig.fn_serverUrl = server.url();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (true) {
            settle();
            List<View> views = new ArrayList<View>();
            View top = topWindow();
            if (top == null) {
                System.out.println("== the app has closed");
                break;
            }
            collect(top, views);
            System.out.println("== screen:");
            int n = 0;
            EditText input = null;
            // Buttons are numbered from 1 in tree order, and the click loop counts them again the
            // same way: with views [text, OK, input, Cancel], typing 2 clicks Cancel. EditText is
            // tested before Button because both are TextViews, the only kind collect keeps.
            for (View v : views) {
                if (v instanceof EditText) {
                    input = (EditText) v;
                    System.out.println("   [input] " + input.getText() + " (" + input.getHint() + ")");
                } else if (v instanceof Button) {
                    System.out.println("   [" + (++n) + "] " + ((Button) v).getText());
                } else {
                    System.out.println("   " + ((TextView) v).getText());
                }
            }
            System.out.println("== type a button's number, text for the input, or q:");
            String line = in.readLine();
            if (line == null || line.trim().equals("q")) {
                break;
            }
            line = line.trim();
            // A line of digits always selects a button, even when an input is shown; other text
            // fills the input, and the screen is shown again.
            if (input != null && !line.matches("\\d+")) {
                input.setText(line);
                continue;
            }
            int k = 0;
            for (View v : views) {
                if (v instanceof Button && ++k == Integer.parseInt(line)) {
                    v.performClick();
                }
            }
        }
        server.stop();
    }

    /** Makes the activity through the ActivityThread's Instrumentation and drives it to resumed. */
    public static Activity launch(Intent intent) throws Exception {
        // Any Instrumentation the app has put on the thread thus creates the activity; the intent
        // must name an explicit component.
        Activity activity = ActivityThread.currentActivityThread().getInstrumentation()
                .newActivity(RuntimeEnvironment.getApplication().getClassLoader(), intent.getComponent().getClassName(), intent);
        ActivityController<Activity> controller = ActivityController.of(activity, intent);
        controllers.add(controller);
        controller.setup();
        return activity;
    }

    /** Runs the main looper and background replies for a while, launching started activities and destroying finished ones. */
    public static void settle() throws Exception {
        // Each call gives the main looper 2 s of its clock (20 × 100 ms) and background replies
        // about 0.4 s of real time (20 × 20 ms); at most one started activity is launched per
        // round.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
            }
            // Walks a copy because controllers is changed inside the loop.
            for (ActivityController<Activity> c : new ArrayList<ActivityController<Activity>>(controllers)) {
                if (c.get().isFinishing()) {
                    controllers.remove(c);
                    c.pause().stop().destroy();
                }
            }
            Thread.sleep(20);
        }
    }

    /** The showing dialog, else the last live activity's window, else null. */
    public static View topWindow() {
        // Only the latest dialog counts; once it is dismissed, the front activity is returned,
        // even if an older dialog still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get().getWindow().getDecorView();
    }

    static void collect(View view, List<View> out) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An EditText is kept even when empty so that it can be filled; other text views, buttons
        // included, are kept only when they have text, so a blank button gets no number.
        if (view instanceof TextView && (view instanceof EditText || ((TextView) view).getText().length() > 0)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
