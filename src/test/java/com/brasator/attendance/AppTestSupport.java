package com.brasator.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.brasator.fftstub.FftStubServer;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the tests: one stand-in server for the run, a signed-in agent, and waiting on the looper. */
public abstract class AppTestSupport {

    protected static final FftStubServer server;

    static {
        // The app reads its server address once (UrlUtils.BASE_URL), so one stand-in serves the whole run.
        server = FftStubServer.start(0);
        // This is set in the static block so it is in place before any test touches app code.
        System.setProperty("fftapi.url", server.baseUrl());
    }

    /**
     * Lets any Snackbar showing time out. One shown meanwhile waits behind it, held only weakly,
     * so a collection could drop it; the queue also outlives the test.
     */
    protected static void letSnackbarsTimeOut() {
        // Advances the paused main looper's clock by 10 s, longer than any timed Snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * Runs after each test, so a leftover Snackbar is not read by the next one.
     */
    @After
    public void clearSnackbars() {
        letSnackbarsTimeOut();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a session for the seeded agent as LoginActivity does after signin/. */
    protected static void signIn(String mcId) {
        JsonObject agent = find("agents", "mc_Id", mcId);
        Context c = app();
        SharedPrefUtils.saveBooleanInSP(c, "hasLoggedIn", true);
        // Each key must exist in the seeded record, or get() returns null and this throws.
        for (String key : new String[]{"mc_Id", "mc_Name", "mobileNumber", "emailId", "atdStartTime", "atdEndTime"}) {
            SharedPrefUtils.saveStringInSP(c, key, agent.get(key).getAsString());
        }
        SharedPrefUtils.saveStringInSP(c, "dateOfBirth", "14-05-1990");
        for (String key : new String[]{"atdBreachDistance", "atdLatitude", "atdLongitude"}) {
            // Stored as strings of the double: 300 becomes "300.0".
            SharedPrefUtils.saveStringInSP(c, key, String.valueOf(agent.get(key).getAsDouble()));
        }
        for (String key : new String[]{"multiPunch", "geoPunch", "autoPunch", "subRoleId", "phonedetailsPerLT"}) {
            SharedPrefUtils.saveIntInSP(c, key, agent.get(key).getAsInt());
        }
    }

    protected static JsonObject find(String kind, String key, String value) {
        for (JsonObject o : server.records(kind)) {
            // Records without the key are skipped. The first match wins, and null means none
            // matched.
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs the main-thread tasks that network threads have posted. A condition already
            // true returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives background threads time before the next check. The whole wait gives up
                // after 20 s.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static Activity launchNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Throws if the activity started nothing since the last call.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The text of the Snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        // Searches the whole window, so a Snackbar attached anywhere in the activity is found.
        // Only the first match is read.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The visible texts under a view: labels, field values and field hints. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested first because it is also a TextView. Its entry reads "[hint: value]".
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.add("[" + (field.getHint() == null ? "" : field.getHint()) + ": " + field.getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
