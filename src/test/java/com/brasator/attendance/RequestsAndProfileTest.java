/*
 * Drives the app's leave request, expense, profile and password screens under Robolectric against
 * the test server, and checks both what the screens show and what the server recorded. Each test
 * signs in an agent, opens MainActivity on a menu item or a fragment, fills fields through small
 * helpers (type, pickDate, answerCamera, fillPasswords), clicks submit, and waits for a dialog or
 * Snackbar before reading records. Tests that change the shared AG002 agent record copy it first
 * and restore it in finally, so later tests see the seeded values. Texts ending in System.nanoTime
 * make each test's record unique, so it can be found among records left by other tests.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.activities.AddExpensesActivity;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.adapters.ExpensesAdapter;
import com.brasator.attendance.fragments.ChangePasswordFragment;
import com.brasator.attendance.fragments.DashboardFragment;
import com.brasator.attendance.fragments.ExpenseManagementFragment;
import com.brasator.attendance.fragments.LeaveRequestFragment;
import com.brasator.attendance.fragments.MyProfileFragment;
import com.brasator.attendance.model.AgentExpenseModel;
import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.LoaderDialogFragment;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

/** Leave request, expenses (list with the month's totals, adding one with a photo), my profile with its photo, change password, and late answers to a screen already left. */
@RunWith(RobolectricTestRunner.class)
public class RequestsAndProfileTest extends AppTestSupport {

    /**
     * The MainActivity built by the latest open or openFragment call; fillPasswords and the tests
     * read views from it, so one of those calls must come first.
     */
    private MainActivity main;

    @Test
    public void leaveRequestSubmitted() {
        open("AG001", R.id.action_leave_request);
        // The same day is used as start and end, so the request covers exactly one day, which the
        // noOfDays check of 1.0 relies on.
        LocalDate day = LocalDate.now().plusDays(10);
        pickDate(main, R.id.textInputDate, day);
        ((Spinner) main.findViewById(R.id.spinnerLeaveRequestType)).setSelection(3);
        // The nanoTime suffix makes the cause unique, so find returns this request and not one
        // from an earlier test.
        String remarks = "Family function " + System.nanoTime();
        type(main, R.id.textInputRemarks, remarks);
        main.findViewById(R.id.buttonSubLeaveReq).performClick();

        assertTrue(dialogTexts().contains("Your leave request has been submitted."));
        JsonObject leave = find("leaves", "cause", remarks);
        assertEquals("AG001", leave.get("agentId").getAsString());
        assertEquals(day.toString(), leave.get("fromDate").getAsString());
        assertEquals(day.toString(), leave.get("toDate").getAsString());
        // The spinner position chosen above is expected back unchanged as the type field.
        assertEquals(3, leave.get("type").getAsInt());
        assertEquals(1.0, leave.get("noOfDays").getAsDouble(), 0);
    }

    /** The month's totals count only this month's claims, each under its status (pending 0, approved 1, rejected 2). */
    @Test
    public void expensesListShowsTheMonthsTotalsByStatus() {
        // Totals are read before the claims are added, so the checks compare differences and hold
        // whatever claims AG002 already has.
        double[] before = openExpenses("AG002");
        long now = System.currentTimeMillis();
        // Day 15 of the previous month always lies in last month, whatever today's date, so this
        // claim must stay out of this month's totals.
        long lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        expense(1, 100, 0, now);
        expense(2, 250.5, 1, now);
        expense(3, 40, 2, now);
        expense(4, 70, 3, now);
        expense(5, 999, 1, lastMonth);
        double[] after = openExpenses("AG002");
        // claimed, approved, rejected, pending, rows
        double[] delta = {390.5, 250.5, 40, 100, 4};
        // Worked numbers: claimed is 100 + 250.5 + 40 = 390.5, so the status 3 claim of 70 adds to
        // no total, yet it adds a row, giving four new rows; the 999 claim from last month adds to
        // nothing.
        for (int i = 0; i < delta.length; i++) {
            assertEquals("total " + i, delta[i], after[i] - before[i], 0.001);
        }
        RecyclerView list = main.findViewById(R.id.recyclerViewExpenses);
        // Measuring and laying out with a tall height makes the RecyclerView create child views
        // for its rows; without it getChildAt has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        // The last child is expected to be the status 3 claim of 70, whose approvedAmount, set by
        // expense to half the amount, shows as 35.0.
        List<String> partial = texts(list.getChildAt(list.getChildCount() - 1));
        // The expected date text, for example "9 March": the day number, a space and the full
        // English month name.
        String today = LocalDate.now().getDayOfMonth() + " " + LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        assertEquals(List.of("Phone", "\u20B9 70.0", today, "Partial Approval", "Approved: ", "\u20B9 35.0"), partial);
    }

    @Test
    public void expenseAddedWithPhoto() throws Exception {
        // Camera permission is granted up front so the photo tap can start the camera without a
        // permission prompt.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        openExpenses("AG001");
        main.findViewById(R.id.buttonAddExpenses).performClick();
        Activity add = launchNext(main);
        pickDate(add, R.id.edExpenseDate, LocalDate.now().minusDays(1));
        ((Spinner) add.findViewById(R.id.spnExpenseCategory)).setSelection(2);
        waitFor(() -> true);
        String desc = "Lunch with distributor " + System.nanoTime();
        type(add, R.id.edExpenseDesc, desc);
        type(add, R.id.edExpenseAmtSpent, "123.45");
        add.findViewById(R.id.txtEquipmentPhoto).performClick();
        answerCamera(add);
        RecyclerView images = add.findViewById(R.id.recycler_view_equipment_image);
        // Submitting only after the adapter holds exactly one image, the photo written by
        // answerCamera, makes sure the upload is part of the claim.
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1);
        add.findViewById(R.id.btnSubmitApproval).performClick();

        assertTrue(dialogTexts().contains("Expense saved Successfully! "));
        JsonObject e = find("expenses", "description", desc);
        assertEquals("AG001", e.get("agentId").getAsString());
        assertEquals(2, e.get("expenseType").getAsInt());
        assertEquals(123.45, e.get("amount").getAsDouble(), 0);
        assertEquals(LocalDate.now().minusDays(1).toString(), e.get("expenseDate").getAsString());
        // The path stored with the claim links it to an images record, whose mcId shows the photo
        // was uploaded for AG001.
        String photo = e.getAsJsonArray("expenseDetailsImages").get(0).getAsJsonObject().get("path").getAsString();
        assertEquals("AG001", find("images", "url", photo).get("mcId").getAsString());
    }

    @Test
    public void profileUpdatedWithPhoto() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject agent = find("agents", "mc_Id", "AG002");
        // The profile update changes this very agent record, as the later checks on agent show, so
        // a deep copy is kept to restore it in finally.
        JsonObject saved = agent.deepCopy();
        try {
            openFragment("AG002", new MyProfileFragment());
            String name = "Vikram Shah " + System.nanoTime();
            type(main, R.id.edProfileName, name);
            // A mixed-case address with digits and a hyphen checks that the value is stored
            // exactly as typed.
            type(main, R.id.edProfileEmail, "vikram.shah@Field-Ops2.example.co.in");
            type(main, R.id.edProfileMobile, "9000012345");
            pickDate(main, R.id.edProfileDateOfBirth, LocalDate.of(1988, 3, 9));
            // The field shows day-month-year, while the record below must hold the ISO form
            // 1988-03-09.
            assertEquals("09-03-1988", text(main, R.id.edProfileDateOfBirth));
            main.findViewById(R.id.btnSubmitUpdateProfile).performClick();
            waitForSnackbar(main, "Profile Updated Successfully.");
            assertEquals(name, agent.get("mc_Name").getAsString());
            assertEquals("vikram.shah@Field-Ops2.example.co.in", agent.get("emailId").getAsString());
            assertEquals("9000012345", agent.get("mobileNumber").getAsString());
            assertEquals("1988-03-09", agent.get("dateOfBirth").getAsString());

            main.findViewById(R.id.imageProfileView).performClick();
            answerCamera(main);
            waitForSnackbar(main, "Image uploaded successfully.");
            String url = agent.get("imageURL").getAsString();
            // The uploaded photo's URL must point under the server's files path and must also be
            // kept in shared preferences under imageURL.
            assertTrue(url.startsWith(server.baseUrl() + "files/"));
            assertEquals(url, SharedPrefUtils.getStringFromSP(main, "imageURL"));

            // The screen opened again shows what was saved, the date of birth still as dd-MM-yyyy.
            Utils.navigateFragment(new MyProfileFragment(), MyProfileFragment.TAG, null, main);
            waitFor(() -> true);
            assertEquals(name, text(main, R.id.edProfileName));
            assertEquals("09-03-1988", text(main, R.id.edProfileDateOfBirth));
        } finally {
            // Putting each saved key back undoes the name, email, mobile, birth date and imageURL
            // changes; a key absent from the copy would stay as the test left it.
            for (String key : saved.keySet()) {
                agent.add(key, saved.get(key));
            }
        }
    }

    /** A wrong old password is refused by the server; the right one changes it. */
    @Test
    public void passwordChangedFromProfile() {
        // The finally block resets the password to secret2 whichever step fails, since other tests
        // sign in with it.
        JsonObject agent = find("agents", "mc_Id", "AG002");
        try {
            openFragment("AG002", new MyProfileFragment());
            main.findViewById(R.id.edProfileUpdatePassword).performClick();
            waitFor(() -> main.findViewById(R.id.btnChangePwd) != null);
            fillPasswords("wrong-old", "secret22", "secret22");
            waitForSnackbar(main, "Password wrong. Please try again");
            // The refused change must leave the stored password untouched.
            assertEquals("secret2", agent.get("password").getAsString());

            fillPasswords("secret2", "secret22", "secret22");
            assertTrue(dialogTexts().contains("Password Changed Successfully!"));
            assertEquals("secret22", agent.get("password").getAsString());
            // After a successful change the old password field is expected to be cleared.
            assertEquals("", text(main, R.id.input_old_password));
        } finally {
            agent.addProperty("password", "secret2");
        }
    }

    /** Incomplete forms are refused on the screen and nothing reaches the server. */
    @Test
    public void incompleteFormsAreRefused() {
        // Counts are taken first; equal counts at the end show that none of the refused forms sent
        // anything.
        int leaves = server.records("leaves").size();
        int expenses = server.records("expenses").size();
        open("AG001", R.id.action_leave_request);
        // No date is picked, so the leave period check refuses the form.
        type(main, R.id.textInputRemarks, "Doctor visit");
        main.findViewById(R.id.buttonSubLeaveReq).performClick();
        waitForSnackbar(main, "Please Select Leave Period");

        // The add expense screen is built directly here, not opened from the Expense list.
        Activity add = Robolectric.buildActivity(AddExpensesActivity.class).setup().get();
        // The date is typed as text instead of picked, so only the category is missing at the
        // first submit.
        type(add, R.id.edExpenseDate, "2026-01-02");
        type(add, R.id.edExpenseDesc, "Taxi");
        type(add, R.id.edExpenseAmtSpent, "80");
        add.findViewById(R.id.btnSubmitApproval).performClick();
        waitForSnackbar(add, "Select Expense category");
        ((Spinner) add.findViewById(R.id.spnExpenseCategory)).setSelection(1);
        // With a category now chosen, the emptied amount is the next check to fail.
        type(add, R.id.edExpenseAmtSpent, "");
        add.findViewById(R.id.btnSubmitApproval).performClick();
        waitForSnackbar(add, "Please Enter Amount");

        openFragment("AG002", new MyProfileFragment());
        main.findViewById(R.id.edProfileUpdatePassword).performClick();
        waitFor(() -> main.findViewById(R.id.btnChangePwd) != null);
        // The confirmation differs from the new password, so the change must be refused before any
        // request.
        fillPasswords("secret2", "secret22", "secret23");
        waitForSnackbar(main, "New Password did not match. Please try again");
        assertEquals("secret2", find("agents", "mc_Id", "AG002").get("password").getAsString());
        assertEquals(leaves, server.records("leaves").size());
        assertEquals(expenses, server.records("expenses").size());
    }

    /** A lone decimal point is no amount: refused like an empty one, and nothing is sent. */
    @Test
    public void expenseAmountThatIsNoNumberIsRefused() {
        Activity add = Robolectric.buildActivity(AddExpensesActivity.class).setup().get();
        type(add, R.id.edExpenseDate, "2026-01-02");
        ((Spinner) add.findViewById(R.id.spnExpenseCategory)).setSelection(1);
        type(add, R.id.edExpenseDesc, "Taxi");
        // A lone decimal point is not empty text, yet Double.parseDouble would throw on it.
        type(add, R.id.edExpenseAmtSpent, ".");
        add.findViewById(R.id.btnSubmitApproval).performClick();
        waitForSnackbar(add, "Please Enter Amount");
        // No loader dialog under LoaderDialogFragment.TAG means no request was started.
        assertNull(add.getFragmentManager().findFragmentByTag(LoaderDialogFragment.TAG));
    }

    /** A row that showed a partial approval, bound again for an approved claim, no longer shows the approved amount. */
    @Test
    public void recycledExpenseRowHidesTheApprovedAmount() {
        Gson gson = new Gson();
        // Gson's fromJson reads these lenient snippets with unquoted keys; the first is a partial
        // approval (status 3), the second fully approved.
        List<AgentExpenseModel> claims = List.of(
                gson.fromJson("{expenseType: 1, amount: 70, status: 3, approvedAmount: 35}", AgentExpenseModel.class),
                gson.fromJson("{expenseType: 2, amount: 90, status: 1, approvedAmount: 0}", AgentExpenseModel.class));
        ExpensesAdapter adapter = new ExpensesAdapter(app(), claims);
        // One row is created with a bare FrameLayout parent and view type 0, then bound twice, as
        // RecyclerView does when it recycles a row.
        ExpensesAdapter.ExpenseViewHolder row = adapter.createViewHolder(new FrameLayout(app()), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.linearApprovedAmount).getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.linearApprovedAmount).getVisibility());
    }

    /** Back pressed while a screen's request is on its way: its late answer finds the screen gone and does not crash the app. */
    @Test
    public void answersAfterLeavingAScreenAreIgnored() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject agent = find("agents", "mc_Id", "AG002");
        JsonObject saved = agent.deepCopy();
        try {
            // The dashboard is shown first as the screen each of the following screens replaces.
            openFragment("AG002", new DashboardFragment());
            // The password change request is on its way when back is pressed.
            leaveWhileWaiting(new ChangePasswordFragment(), () -> fillPasswords("secret2", "secret22", "secret22"));
            leaveWhileWaiting(new LeaveRequestFragment(), () -> {
                ((Spinner) main.findViewById(R.id.spinnerLeaveRequestType)).setSelection(1);
                type(main, R.id.textInputRemarks, "Left before the answer");
                main.findViewById(R.id.buttonSubLeaveReq).performClick();
            });
            // The profile is submitted with the values it loaded, only to start a request.
            leaveWhileWaiting(new MyProfileFragment(), () -> main.findViewById(R.id.btnSubmitUpdateProfile).performClick());
            leaveWhileWaiting(new MyProfileFragment(), () -> {
                main.findViewById(R.id.imageProfileView).performClick();
                answerCamera(main);
            });
            // an agent with no claims yet, whose answer is "No data found."
            SharedPrefUtils.saveStringInSP(main, "mc_Id", "AG009");
            // The step is empty because opening the Expense screen starts its request by itself.
            leaveWhileWaiting(new ExpenseManagementFragment(), () -> { });
        } finally {
            for (String key : saved.keySet()) {
                agent.add(key, saved.get(key));
            }
        }
    }

    /**
     * Signs in, builds MainActivity through its full lifecycle, then clicks the given menu item to
     * open that screen.
     */
    private void open(String agent, int menuItem) {
        signIn(agent);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        waitFor(() -> true);
    }

    private void openFragment(String agent, Fragment fragment) {
        signIn(agent);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is tagged with its simple class name.
        Utils.navigateFragment(fragment, fragment.getClass().getSimpleName(), null, main);
        waitFor(() -> true);
    }

    /** Opens Expense from the menu and reads claimed, approved, rejected and pending totals and the row count once loaded. */
    private double[] openExpenses(String agent) {
        open(agent, R.id.action_expense);
        // Loaded means the range label has left its initial "Month" text, or, for an agent with no
        // claims, the no-data Snackbar shows.
        waitFor(() -> !"Month".equals(text(main, R.id.tvDateRange)) || "No data found.".equals(snackbarText(main)));
        RecyclerView list = main.findViewById(R.id.recyclerViewExpenses);
        int[] ids = {R.id.tvClaimedAmt, R.id.tvApprovedAmt, R.id.tvRejectedAmt, R.id.tvPendingAmt};
        double[] out = new double[5];
        for (int i = 0; i < ids.length; i++) {
            // The totals are parsed as plain numbers, so these views must hold digits only.
            out[i] = Double.parseDouble(text(main, ids[i]));
        }
        // No adapter, as when no data was found, counts as zero rows.
        out[4] = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        return out;
    }

    /** Shows the screen, starts its request, presses back before the answer is taken in, then lets the answer arrive. */
    private void leaveWhileWaiting(Fragment screen, Step start) throws Exception {
        // commitNow attaches the screen at once, so its views exist before the start step runs.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, screen).commitNow();
        start.run();
        View root = screen.requireView();
        root.layout(0, 0, 480, 800); // keys reach a view only once it is laid out, as on screen
        // Only the ACTION_UP event of the back key is sent to the screen's root view.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the pending transaction the back press queued, so isAdded can be checked right
        // after.
        main.getSupportFragmentManager().executePendingTransactions();
        assertFalse(screen.isAdded());
        // About 1.5 seconds of wall time let the late answer arrive after the screen is gone;
        // waitFor returns once the clock passes end.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        // No loader dialog may be left showing once the answer has been handled.
        assertNull(main.getFragmentManager().findFragmentByTag(LoaderDialogFragment.TAG));
    }

    /**
     * Like Runnable but allowed to throw, so steps can call answerCamera.
     */
    private interface Step {
        void run() throws Exception;
    }

    /**
     * Adds a claim for AG002 straight into the server's expenses store; approvedAmount is always
     * half the amount, so 70 gives 35. The lock on server keeps the add from overlapping other
     * code that locks the same object.
     */
    private static void expense(int type, double amount, int status, long requestDate) {
        JsonObject r = new JsonObject();
        r.addProperty("agentId", "AG002");
        r.addProperty("expenseType", type);
        r.addProperty("amount", amount);
        r.addProperty("status", status);
        r.addProperty("approvedAmount", amount / 2);
        r.addProperty("requestDate", requestDate);
        synchronized (server) {
            server.records("expenses").add(r);
        }
    }

    /**
     * Fills the three password fields and submits; the change password screen must already be
     * showing in main.
     */
    private void fillPasswords(String old, String fresh, String confirm) {
        type(main, R.id.input_old_password, old);
        type(main, R.id.input_new_password, fresh);
        type(main, R.id.input_confirm_password, confirm);
        main.findViewById(R.id.btnChangePwd).performClick();
    }

    /** Taps the date field and picks the day in the DatePickerDialog it opens. */
    private static void pickDate(Activity activity, int field, LocalDate day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog has closed so the field has taken the chosen date.
        waitFor(() -> !picker.isShowing());
    }

    /** Writes a small JPEG where the camera was asked to put its photo and answers the camera with RESULT_OK. */
    private static void answerCamera(Activity activity) throws Exception {
        // The camera intent is the next activity the screen started for a result.
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The content URI the app gave the camera is turned into a file path; mkdirs creates the
        // folder in case it does not exist yet.
        File photo = new File(FileUtils.getPath(activity, uri));
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 48 bitmap compressed as JPEG at quality 90 stands as the photo.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the app must read the photo from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** Waits for the Snackbar text, then lets it time out so that the next one shows at once. */
    private static void waitForSnackbar(Activity activity, String text) {
        waitFor(() -> {
            // Each poll idles the main looper by 50 ms so the Snackbar can appear and its timing
            // can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return text.equals(snackbarText(activity));
        });
        letSnackbarsTimeOut();
    }

    /** The texts of the app's AlertDialog once one shows. */
    private static List<String> dialogTexts() {
        // Waits for an androidx AlertDialog specifically, so an earlier date picker dialog is not
        // read by mistake.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Sets the text directly, without key events, on any TextView including EditText fields.
     */
    private static void type(Activity activity, int field, String value) {
        ((TextView) activity.findViewById(field)).setText(value);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }
}
