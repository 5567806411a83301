/*
 * Drives AttendanceFragment inside a real MainActivity under Robolectric. Each test checks,
 * through the records FftStubServer stores, which punches reach the server and how the punch
 * buttons, the tracking service and the alarms change. A test signs in a seeded agent, grants
 * permissions and sets the last known position before opening the screen, then idles the main
 * looper until a condition holds, because network answers arrive on other threads. The activity is
 * created on the first open and reused, so later opens swap a fresh AttendanceFragment into the
 * same activity. Positions, geocoded addresses and alarm lookups come from TrackingTest helpers,
 * and its SiteGeocoder shadow is installed through the Config annotation.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.fragments.AttendanceFragment;
import com.brasator.attendance.fragments.DashboardFragment;
import com.brasator.attendance.reciver.NetworkConnectivity;
import com.brasator.attendance.services.LocationMonitoringService;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

/** Punch in / out with the selfie, the punch-button states, the geo-punch rules and the automatic sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackingTest.SiteGeocoder.class)
public class AttendanceFragmentTest extends AppTestSupport {

    /**
     * Null at the start of each test, because JUnit makes a new instance per test; show builds it
     * on first use and every later open reuses it.
     */
    private FragmentActivity activity;

    /** Opens the attendance screen with the given last known position and waits for agentpunchinfo. */
    private void open(double lat, double lng) {
        open(TrackingTest.at(lat, lng));
    }

    private void open(Location here) {
        show(here);
        SharedPrefUtils.saveIntInSP(app(), "punchStatus", -1);
        // punchStatus is reset to -1 first, so only a fresh agentpunchinfo answer ends the wait.
        // The second condition waits until no fragment tagged "BaseFragment" is left in the
        // framework fragment manager.
        waitFor(() -> SharedPrefUtils.getIntFromSP(app(), "punchStatus") != -1
                && activity.getFragmentManager().findFragmentByTag("BaseFragment") == null);
    }

    /** Puts the attendance screen up with the given last known position (or none); agentpunchinfo has not answered yet. */
    private void show(Location here) {
        // Every test that goes through show has all three permissions;
        // stopWithoutLocationPermission builds its activity without calling show.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider's last known position is set. Passing null, as
        // trackingStopsOnlyWithThePunchOut does, leaves the screen without a position.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app());
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        Utils.navigateFragment(new AttendanceFragment(), AttendanceFragment.TAG, null, activity);
        // Makes the commit from navigateFragment take effect now, so the new fragment's views can
        // be found as soon as this returns.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Clicks, waits for a Snackbar text, reads it, then lets the Snackbar time out so a later call
     * does not read the same text again.
     */
    private String clickForSnackbar(int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> snackbarText(activity) != null);
        String text = snackbarText(activity);
        letSnackbarsTimeOut();
        return text;
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Counts the stored punches for the agent with the given type: the tests use 1 for punch in, 2
     * for punch out and 3 for the automatic sign-out.
     */
    private int punches(String agent, int type) {
        int n = 0;
        for (JsonObject p : server.records("punches")) {
            if (agent.equals(p.get("mcId").getAsString()) && p.get("type").getAsInt() == type) {
                n++;
            }
        }
        return n;
    }

    /** Clicks, waits for the screen's success alert of the punch and closes it; returns the server's record. */
    private JsonObject punch(String agent, int type, Runnable click) {
        // Counted before the click, so the assertion below proves exactly one new punch of this
        // type was stored.
        int before = punches(agent, type);
        String message = (type == 1 ? "Punch In" : "Punch Out") + " Successfully Submitted";
        click.run();
        // Only the latest dialog counts, and it must be showing with exactly the success text for
        // this punch type.
        waitFor(() -> {
            Dialog alert = ShadowDialog.getLatestDialog();
            TextView text = alert == null || !alert.isShowing() ? null : alert.findViewById(android.R.id.message);
            return text != null && message.contentEquals(text.getText());
        });
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(before + 1, punches(agent, type));
        List<JsonObject> all = server.records("punches");
        // The newest stored punch is taken as this one; that holds only while nothing else posts a
        // punch during the wait.
        return all.get(all.size() - 1);
    }

    private void punchOut() {
        // Punching out needs a confirmation: the click opens an AlertDialog, and its positive
        // button sends the request.
        activity.findViewById(R.id.btnViewPunchOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Tracking while punched in: one position handed in, which also schedules the queue alarm. */
    private static void track(double lat, double lng) {
        TrackingTest.deliver(TrackingTest.at(lat, lng));
        // The stored longitude is the sign that the position was handled; the String.valueOf
        // comparison needs the stored text to match exactly, e.g. "73.8568".
        waitFor(() -> String.valueOf(lng).equals(SharedPrefUtils.getStringFromSP(app(), "longitude")));
    }

    @Test
    public void punchInAndOutWithSelfie() throws Exception {
        signIn("AG001");
        open(18.5204, 73.8567);
        // Before any punch, the punch-in button and the selfie area are both visible.
        assertTrue(shown(R.id.btnViewPunchIn) && shown(R.id.linearViewCameraLayout));

        // the selfie: the camera writes a photo where the screen asked, the screen uploads it to image/
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // An activity that answers ACTION_IMAGE_CAPTURE with the default category, so the screen's
        // camera intent resolves to something.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capturing);
        activity.findViewById(R.id.imageView_camera_selfie).performClick();
        // The screen starts the camera for a result, and the EXTRA_OUTPUT Uri in that intent is
        // the file the photo has to go into.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 40x40 JPEG to the Uri's path, as the camera would.
        try (FileOutputStream out = new FileOutputStream(target.getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The count is taken first, so the new upload is the record at this index.
        int images = server.records("images").size();
        // Delivering RESULT_OK starts the upload; the wait also needs the selfie button to hide.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.records("images").size() > images && !shown(R.id.imageView_camera_selfie));
        JsonObject image = server.records("images").get(images);
        assertEquals("AG001", image.get("mcId").getAsString());
        waitFor(() -> app().getString(R.string.image_upload_success).equals(snackbarText(activity)));

        JsonObject in = punch("AG001", 1, () -> activity.findViewById(R.id.btnViewPunchIn).performClick());
        // The punch carries the URL the image upload stored, the position the screen opened with,
        // and the address from the SiteGeocoder shadow.
        assertEquals(image.get("url").getAsString(), in.get("imagePath").getAsString());
        assertEquals(18.5204, in.get("latitude").getAsDouble(), 1e-9);
        assertEquals(73.8567, in.get("langitude").getAsDouble(), 1e-9);
        assertEquals("Site 18.5204", in.get("location").getAsString());
        assertTrue(shown(R.id.btnViewPunchOut) && !shown(R.id.btnViewPunchIn));
        // tracking starts: the monitoring service and the automatic sign-out
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(SharedPrefUtils.getBooleanFromSP(app(), "isPunchIn"));
        // The NetworkConnectivity alarm is checked only after a tracked position, because handing
        // in a position is what schedules it.
        track(18.5205, 73.8568);
        assertNotNull(TrackingTest.alarm(NetworkConnectivity.class.getName()));

        // The punch-out has to stop the service, cancel the queue alarm and clear isPunchIn, as
        // the next three assertions check.
        punch("AG001", 2, this::punchOut);
        assertTrue(shown(R.id.tvAttendanceDone) && !shown(R.id.btnViewPunchIn) && !shown(R.id.btnViewPunchOut));
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertNull(TrackingTest.alarm(NetworkConnectivity.class.getName()));
        assertFalse(SharedPrefUtils.getBooleanFromSP(app(), "isPunchIn"));

        // single punch, punched out today: the screen opens on "done for the day"
        open(18.5204, 73.8567);
        assertTrue(shown(R.id.tvAttendanceDone) && !shown(R.id.btnViewPunchIn) && !shown(R.id.btnViewPunchOut));
    }

    /** AG002 has geo punch: its site window, from midnight to the given end. */
    private static void allowAllDay(String end) {
        // A start of midnight opens the window from the beginning of the day; only the end varies
        // between tests.
        SharedPrefUtils.saveStringInSP(app(), "atdStartTime", "00:00");
        SharedPrefUtils.saveStringInSP(app(), "atdEndTime", end);
    }

    @Test
    public void multiPunchGeoDistanceAndTimeWindow() {
        signIn("AG002");
        allowAllDay("23:59");
        open(19.0900, 72.8777);  // about 1.5 km from the site, breach distance 300 m
        int ins = punches("AG002", 1);
        // The time window is open here, so the rejection can only come from the distance.
        assertEquals("Please PunchIn from the authorised location only", clickForSnackbar(R.id.btnViewPunchIn));

        open(19.0761, 72.8778);  // about 15 m away
        // Changed after opening, and the message below shows the tap reads the new end: midnight
        // today is already past, so only the time rule fails.
        allowAllDay("00:00");    // the window closed at midnight
        assertEquals("Please PunchIn within the authorised time only", clickForSnackbar(R.id.btnViewPunchIn));
        // Neither rejected tap reached the server.
        assertEquals(ins, punches("AG002", 1));

        allowAllDay("23:59");
        punch("AG002", 1, () -> activity.findViewById(R.id.btnViewPunchIn).performClick());
        assertTrue(shown(R.id.btnViewPunchOut) && !shown(R.id.btnViewPunchIn));
        // After reopening, punch out still shows, so the screen takes its state from
        // agentpunchinfo and not just from the earlier button change.
        open(19.0761, 72.8778);
        assertTrue(shown(R.id.btnViewPunchOut) && !shown(R.id.btnViewPunchIn));

        // multi punch: after punching out the agent may punch in again
        punch("AG002", 2, this::punchOut);
        // Unlike the single-punch agent, no done text appears; punch in shows again.
        assertTrue(shown(R.id.btnViewPunchIn) && !shown(R.id.btnViewPunchOut) && !shown(R.id.tvAttendanceDone));
    }

    @Test
    public void autoSignOutAtEndTime() throws Exception {
        signIn("AG002");
        allowAllDay("23:59");
        open(19.0761, 72.8778);
        punch("AG002", 1, () -> activity.findViewById(R.id.btnViewPunchIn).performClick());
        track(19.0762, 72.8779);
        assertTrue(SharedPrefUtils.getBooleanFromSP(app(), "isPunchIn"));

        // the end-time alarm reaches the receiver registered on the activity, which punches out (type 3)
        int outs = punches("AG002", 3);
        // Fires the end-time PendingIntent directly instead of moving the clock; the receiver
        // registered at punch-in handles it.
        TrackingTest.alarm(Utils.ACTION_AUTO_SIGN_OUT).send();
        waitFor(() -> punches("AG002", 3) > outs);
        List<JsonObject> all = server.records("punches");
        JsonObject auto = all.get(all.size() - 1);
        // The automatic punch-out uses the last tracked position, not the position the screen
        // opened with.
        assertEquals(19.0762, auto.get("latitude").getAsDouble(), 1e-9);
        assertEquals(72.8779, auto.get("langitude").getAsDouble(), 1e-9);
        // Waited for separately, because the flag may clear only after the punch has been stored.
        waitFor(() -> !SharedPrefUtils.getBooleanFromSP(app(), "isPunchIn"));
    }

    /** Before agentpunchinfo answers, a punch-in tap sends nothing; leaving the screen then is quiet too. */
    @Test
    public void tapOrLeaveBeforeStatusArrives() {
        signIn("AG001");
        // Uses show without open: agentpunchinfo has not answered yet, so the tap gets noDataError
        // and sends nothing.
        show(TrackingTest.at(18.5204, 73.8567));
        int ins = punches("AG001", 1);
        assertEquals(app().getString(R.string.noDataError), clickForSnackbar(R.id.btnViewPunchIn));
        assertEquals(ins, punches("AG001", 1));

        // A second screen, replaced by the dashboard at once, before its agentpunchinfo answer
        // comes in.
        show(TrackingTest.at(18.5204, 73.8567));
        Utils.navigateFragment(new DashboardFragment(), DashboardFragment.TAG, null, activity);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idles the looper for a second of wall time, so the late answer arrives and is handled
        // while the dashboard is already showing.
        long end = System.currentTimeMillis() + 1000;  // agentpunchinfo answers within it
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment);
        assertNull(activity.getFragmentManager().findFragmentByTag("BaseFragment"));
    }

    /** Geo punch with no breach distance stored: the tap sends nothing. */
    @Test
    public void geoPunchWithoutBreachDistance() {
        signIn("AG002");
        allowAllDay("23:59");
        // A null value replaces the breach distance that signIn stored.
        SharedPrefUtils.saveStringInSP(app(), "atdBreachDistance", null);
        open(19.0761, 72.8778);
        int ins = punches("AG002", 1);
        activity.findViewById(R.id.btnViewPunchIn).performClick();
        // A condition that is already true idles the main looper exactly once, so the click's
        // queued work runs before the count.
        waitFor(() -> true);
        assertEquals(ins, punches("AG002", 1));
    }

    /** A punch-out stopped on the phone (no position yet) leaves tracking on; it stops once a punch-out goes through. */
    @Test
    public void trackingStopsOnlyWithThePunchOut() {
        signIn("AG002");
        allowAllDay("23:59");
        open(19.0761, 72.8778);
        punch("AG002", 1, () -> activity.findViewById(R.id.btnViewPunchIn).performClick());
        track(19.0762, 72.8779);

        // Reopened with no last known position; the punch-out is stopped on the phone with
        // address_empty and nothing is sent.
        open((Location) null);
        punchOut();
        waitFor(() -> app().getString(R.string.address_empty).equals(snackbarText(activity)));
        // Tracking keeps running: no stopped service, and the queue alarm is still set.
        assertNull(shadowOf(activity).getNextStoppedService());
        assertNotNull(TrackingTest.alarm(NetworkConnectivity.class.getName()));

        // With a position again, the punch-out goes through, and only then does the service stop
        // and the alarm get cancelled.
        open(19.0761, 72.8778);
        punch("AG002", 2, this::punchOut);
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertNull(TrackingTest.alarm(NetworkConnectivity.class.getName()));
    }

    /** Without the location permission no updates were set up; stopping the screen then is quiet. */
    @Test
    public void stopWithoutLocationPermission() {
        signIn("AG001");
        // Built without show, so no permission is granted; the test passes if pause and stop throw
        // nothing.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Utils.navigateFragment(new AttendanceFragment(), AttendanceFragment.TAG, null, main.get());
        // Waits for the fragment's views, because navigateFragment's commit runs later on the
        // looper.
        waitFor(() -> main.get().findViewById(R.id.btnViewPunchIn) != null);
        main.pause().stop();
    }
}
