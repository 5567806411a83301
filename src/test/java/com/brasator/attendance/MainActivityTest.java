/*
 * Runs MainActivity with and without a signed-in session and checks where it leads: sign-in when
 * there is no session, dashboard tiles, attendance buttons and menu items to screens recognised by
 * their action-bar title, the update check writing punch settings into shared preferences, and log
 * out clearing them. Navigation goes through Utils.navigateFragment and clicks, after which the
 * main looper is idled so fragment transactions and title changes run before the asserts. The last
 * test uploads a small JPEG through ApiService and checks that FullImageActivity shows it.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.activities.FullImageActivity;
import com.brasator.attendance.activities.LoginActivity;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.adapters.RecyclerViewImageAdapter;
import com.brasator.attendance.fragments.DashboardFragment;
import com.brasator.attendance.fragments.ViewAttendanceFragment;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.services.LocationMonitoringService;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Start, dashboard and menu navigation, the app update check, log out and the full image view. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void startWithoutSessionOpensSignIn() {
        // No signIn here, so the activity finds no session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity finishes at once instead of showing the dashboard.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesButtonsAndMenuOpenTheirScreens() {
        signIn("AG001");
        // Location permissions are granted before the activity is built, so it sees them when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Dashboard", title(main));
        // the update check stores the server's punch status; Create Report opens only when punched in
        waitFor(MainActivityTest::updateDialogShown);
        // Set only after the dialog shows, so the value written by the update check does not
        // overwrite it.
        SharedPrefUtils.saveIntInSP(main, "punchStatus", 1);

        // Tiles in adapter order; i indexes both this array and the adapter position.
        String[] tiles = {"Attendance", "Create Report", "View Attendance", "Order Visit Report", "My Profile"};
        // Create Report first: the attendance screen stores the server's punch status again
        for (int i : new int[]{1, 0, 2, 3, 4}) {
            // A fresh dashboard each round, since the previous tile click replaced it.
            show(main, new DashboardFragment(), DashboardFragment.TAG);
            RecyclerView recycler = main.findViewById(R.id.recyclerViewDashboard);
            // Laid out so findViewHolderForAdapterPosition finds a holder for the tile.
            recycler.measure(0, 0);
            recycler.layout(0, 0, 1000, 5000);
            assertEquals(tiles.length, recycler.getAdapter().getItemCount());
            assertTrue(texts(recycler).contains(tiles[i]));
            recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Idles the main looper so the fragment transaction and title update run before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tiles[i], title(main));
        }

        // buttons and titles are kept in the same order.
        int[] buttons = {R.id.btnSummaryAttendance, R.id.btnWorkHourAttendance, R.id.btnDetailsAttendance};
        String[] titles = {"Attendance Summary", "Work Hours", "Attendance Details"};
        for (int i = 0; i < buttons.length; i++) {
            // Each button replaces the view-attendance screen, so it is shown again every round.
            show(main, new ViewAttendanceFragment(), ViewAttendanceFragment.TAG);
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], title(main));
        }

        // Menu items are clicked through Robolectric's activity shadow rather than the toolbar
        // view.
        shadowOf(main).clickMenuItem(R.id.action_leave_request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Leave Request", title(main));
        shadowOf(main).clickMenuItem(R.id.action_expense);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Expense Management", title(main));
    }

    @Test
    public void updateCheckStoresPunchSettingsAndShowsTheNewerVersion() {
        signIn("AG001");
        // Each key holds 7 first, so any other value read back was written by the update check.
        for (String key : new String[]{"punchStatus", "multiPunch", "geoPunch", "autoPunch"}) {
            SharedPrefUtils.saveIntInSP(app(), key, 7);
        }
        // Built only for what its start writes; the instance is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(MainActivityTest::updateDialogShown);
        // AG001's seeded settings are 0; its punch status depends on the run's punches
        assertEquals(0, SharedPrefUtils.getIntFromSP(app(), "multiPunch"));
        assertEquals(0, SharedPrefUtils.getIntFromSP(app(), "geoPunch"));
        assertEquals(0, SharedPrefUtils.getIntFromSP(app(), "autoPunch"));
        // The punch status is only shown to have been overwritten, not compared with a value.
        assertNotEquals(7, SharedPrefUtils.getIntFromSP(app(), "punchStatus"));
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToSignIn() {
        signIn("AG001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The checks run right after the click with no looper idling, so log out acts at once.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPrefUtils.getBooleanFromSP(app(), "hasLoggedIn"));
        // The agent id is removed from preferences, not just blanked.
        assertNull(SharedPrefUtils.getStringFromSP(app(), "mc_Id"));
        // Log out also stops the location monitoring service.
        assertEquals(LocationMonitoringService.class.getName(),
                shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void tappedImageOpensInFullView() throws Exception {
        // an image on the stand-in, uploaded as the retail report screen does
        File jpeg = new File(app().getFilesDir(), "t1.jpg");
        // ImageIO, the JVM's desktop image encoder, writes an 8x6 all-black RGB JPEG.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // A synchronous upload through execute(); the parts are the file, the agent id, the outlet
        // id and "1", and getData of the body is the stored image's URL.
        String url = ServiceGenerator.createService(ApiService.class).saveImages(
                MultipartBody.Part.createFormData("file", jpeg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), jpeg)),
                RequestBody.create(MediaType.parse("text/plain"), "AG001"),
                RequestBody.create(MediaType.parse("text/plain"), "R101"),
                RequestBody.create(MediaType.parse("text/plain"), "1")).execute().body().getData();

        // LoginActivity serves only as a started host context for the list.
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A mutable ArrayList holding the single uploaded URL.
        list.setAdapter(new RecyclerViewImageAdapter(host, new ArrayList<>(Collections.singletonList(url))));
        list.measure(0, 0);
        // Laid out so the list has an attached row to click.
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();

        // Tapping the row starts FullImageActivity, launched here as the next started activity.
        FullImageActivity full = (FullImageActivity) launchNext(host);
        assertEquals("Image", full.getSupportActionBar().getTitle().toString());
        ImageView view = full.findViewById(R.id.imageFullView);
        // the 8x6 upload, wider than the layout's square placeholder image
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
    }

    /**
     * True once the latest dialog is showing and one of its texts is "Update Available".
     */
    private static boolean updateDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Update Available");
    }

    /**
     * Idles the main looper after navigating, so the fragment's view exists when the caller looks
     * it up.
     */
    private static void show(MainActivity main, androidx.fragment.app.Fragment fragment, String tag) {
        Utils.navigateFragment(fragment, tag, null, main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * String.valueOf turns a null title into "null" instead of throwing.
     */
    private static String title(AppCompatActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }
}
