/*
 * Drives the attendance views of a signed-in agent: each test seeds past punches into the server's
 * "punches" records, opens one of the three attendance screens from ViewAttendanceFragment, fills
 * its month or date pickers and reads back the rows its RecyclerView shows. openAttendance builds
 * a fresh MainActivity into the shared field main, so every other helper must run after it.
 * firstRow and rowsShown force a layout pass before reading children, because a RecyclerView
 * attaches row views only when laid out. Further checks cover empty answers, missing input and an
 * answer that arrives after the screen is gone.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.fragments.AttendanceDetailsFragment;
import com.brasator.attendance.fragments.ViewAttendanceFragment;
import com.brasator.attendance.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** View attendance: summary → work hours → day details, from past punches of AG001 put straight into the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceViewsTest extends AppTestSupport {

    /**
     * Set by openAttendance for each screen opened; every helper below looks views up through it,
     * so calling one first fails on a null activity.
     */
    private MainActivity main;

    @Test
    public void summaryOpensWorkHoursThenDayDetails() {
        // A month in the past, so the seeded day never falls on today.
        YearMonth month = YearMonth.now().minusMonths(2);
        // One pair, in at 09:00 and out at 17:30 on the 7th, which gives the 08:30 checked in the
        // work hours row.
        punches(month.atDay(7).atTime(9, 0), "Pune Office", month.atDay(7).atTime(17, 30), "Deccan, Pune");
        searchSummary(month, month);

        View row = firstRow(R.id.recyclerViewAttendanceSummary);
        // The summary row shows the month as "MMM yyyy" in English and the number of days with
        // punches, here the one seeded day.
        assertEquals(List.of(month.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)), "1"), texts(row));
        // Clicking a summary row opens the work hours of that month.
        row.performClick();
        row = firstRow(R.id.recyclerViewAttendanceWorkHour);
        // The row holds the ISO date, the hours as HH:mm and "P" for a day with punches.
        assertEquals(List.of(month.atDay(7).toString(), "08:30", "P"), texts(row));
        // Clicking the day opens its details, one text per punch field.
        row.performClick();
        row = firstRow(R.id.recyclerViewAttendanceDetails);
        assertEquals(List.of("[Punch In Time: 09:00:00]", "[Punch In Location: Pune Office]",
                "[Punch Out Time: 17:30:00]", "[Punch Out Location: Deccan, Pune]", "[Work Hours: 08:30]"), texts(row));
    }

    /** Months are 0-based end to end: a range across the new year lists each month, and January's row still opens its work hours. */
    @Test
    public void summaryAcrossNewYearAndJanuaryWorkHours() {
        // January of last year, so both it and the December before it lie in the past.
        YearMonth jan = YearMonth.of(YearMonth.now().getYear() - 1, 1);
        // Day 5 gets two in/out pairs, 10:00–12:00 and 13:00–18:15; day 6 gets one, 09:00–10:00.
        punches(jan.atDay(5).atTime(10, 0), "Pune", jan.atDay(5).atTime(12, 0), "Pune",
                jan.atDay(5).atTime(13, 0), "Pune", jan.atDay(5).atTime(18, 15), "Pune",
                jan.atDay(6).atTime(9, 0), "Pune", jan.atDay(6).atTime(10, 0), "Pune");
        // December to January crosses the year boundary, where a 0-based month index wraps from 11
        // back to 0.
        searchSummary(jan.minusMonths(1), jan);

        // Called only for its wait and layout; the two rows are then read by position.
        firstRow(R.id.recyclerViewAttendanceSummary);
        RecyclerView list = main.findViewById(R.id.recyclerViewAttendanceSummary);
        // December has no seeded punches, so it is listed with a count of 0 rather than left out.
        assertEquals(List.of("Dec " + (jan.getYear() - 1), "0"), texts(list.getChildAt(0)));
        assertEquals(List.of("Jan " + jan.getYear(), "2"), texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        firstRow(R.id.recyclerViewAttendanceWorkHour);
        // Day 5 traced: first punch-in 10:00, last punch-out 18:15, so 08:15 and not the 07:15
        // that adding 2:00 and 5:15 would give.
        list = main.findViewById(R.id.recyclerViewAttendanceWorkHour);
        // A day's hours run from its first punch-in to its last punch-out.
        assertEquals(List.of(jan.atDay(5).toString(), "08:15", "P"), texts(list.getChildAt(0)));
        // Day 6 runs from 09:00 to 10:00, one hour.
        assertEquals(List.of(jan.atDay(6).toString(), "01:00", "P"), texts(list.getChildAt(1)));
    }

    /** Details: no date is refused on the form; a day picked without punches is reported absent. */
    @Test
    public void detailsNeedADateAndShowAbsence() {
        openAttendance(R.id.btnDetailsAttendance);
        // Submits with the date field still empty.
        main.findViewById(R.id.btnAttendanceDetails).performClick();
        waitFor(() -> true);
        // String.valueOf turns a missing error into "null", so the assertion only passes if the
        // message is really set on the layout.
        assertEquals("Please Enter Date", String.valueOf(((TextInputLayout) main.findViewById(R.id.textInputDetailsDayMonthYear)).getError()));

        // Clicking the field opens a DatePickerDialog, taken here as the latest dialog shown.
        main.findViewById(R.id.edDetailsDayMonthYear).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month 1 is February and the day picked is the 29th of
        // a leap year.
        picker.updateDate(2020, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field shows the picked day in yyyy-MM-dd form before the search is sent.
        waitFor(() -> "2020-02-29".equals(((TextView) main.findViewById(R.id.edDetailsDayMonthYear)).getText().toString()));
        main.findViewById(R.id.btnAttendanceDetails).performClick();
        // No punches are seeded for that day, so the answer is reported in a snackbar.
        waitFor(() -> "Absent for this Day".equals(snackbarText(main)));
    }

    /** A second search or load that finds nothing empties the list instead of leaving the earlier rows. */
    @Test
    public void emptySecondSearchClearsRows() {
        YearMonth month = YearMonth.now().minusMonths(3);
        // One seeded day, so the first search and the first work-hours load have a row that the
        // empty answers must then clear.
        punches(month.atDay(8).atTime(9, 0), "Pune Office", month.atDay(8).atTime(17, 0), "Pune Office");
        searchSummary(month, month);
        firstRow(R.id.recyclerViewAttendanceSummary);
        // Only From moves; To stays at the seeded month.
        pickMonth(R.id.edAttendanceSummaryFromMonth, month.plusMonths(1));  // From after To: no months
        main.findViewById(R.id.btnAttendanceSummary).performClick();
        waitFor(() -> main.getString(R.string.noDataError).equals(snackbarText(main)));
        // rowsShown lays the list out first, so 0 means no row is attached, not a stale child
        // count.
        assertEquals(0, rowsShown(R.id.recyclerViewAttendanceSummary));

        // openAttendance signs in again and builds a new MainActivity, replacing main.
        openAttendance(R.id.btnWorkHourAttendance);
        pickMonth(R.id.edWorkHourMonthYear, month);
        // The first load fills the list with the seeded day.
        main.findViewById(R.id.btnAttendanceWorkHour).performClick();
        firstRow(R.id.recyclerViewAttendanceWorkHour);
        pickMonth(R.id.edWorkHourMonthYear, month.minusMonths(1));  // no punches that month
        main.findViewById(R.id.btnAttendanceWorkHour).performClick();
        waitFor(() -> rowsShown(R.id.recyclerViewAttendanceWorkHour) == 0);  // the answer empties the list
    }

    /** Going back while the summary request is out: its answer finds the screen gone and is dropped. */
    @Test
    public void backWhileSummaryLoads() {
        YearMonth month = YearMonth.now().minusMonths(2);
        // From one month after To, so the answer carries no months, as in
        // emptySecondSearchClearsRows.
        searchSummary(month.plusMonths(1), month);
        // Back is sent as a key event on the current fragment's view while the request is still
        // out.
        main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the pending back-stack change now, so the summary screen is gone before the answer
        // comes.
        main.getSupportFragmentManager().executePendingTransactions();
        long end = System.currentTimeMillis() + 1000;  // the answer comes within it
        // The wait ends on wall-clock time, since after going back no view state changes to wait
        // for.
        waitFor(() -> System.currentTimeMillis() > end);
        // The summary list is no longer in the activity, and handling the late answer threw
        // nothing.
        assertNull(main.findViewById(R.id.recyclerViewAttendanceSummary));
    }

    /** Opens the summary screen and searches the months from..to. */
    private void searchSummary(YearMonth from, YearMonth to) {
        // Each search goes through openAttendance, so it signs in and builds a new MainActivity.
        openAttendance(R.id.btnSummaryAttendance);
        pickMonth(R.id.edAttendanceSummaryFromMonth, from);
        pickMonth(R.id.edAttendanceSummaryToMonth, to);
        main.findViewById(R.id.btnAttendanceSummary).performClick();
    }

    private void openAttendance(int button) {
        // Signs in as the agent whose punches are seeded before the activity is built, so it
        // starts with a session.
        signIn("AG001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view-attendance screen is shown directly instead of through the dashboard.
        Utils.navigateFragment(new ViewAttendanceFragment(), ViewAttendanceFragment.TAG, null, main);
        // Waits until the screen's button is in the view tree before clicking it.
        waitFor(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        waitFor(() -> true);
    }

    /** Adds AG001 punch-in/punch-out pairs (time, place, ...) ahead of every other punch, so today's punch state is untouched. */
    private static void punches(Object... timesAndPlaces) {
        List<JsonObject> list = new ArrayList<>();
        // Steps two items at a time: a LocalDateTime, then its place string.
        for (int i = 0; i < timesAndPlaces.length; i += 2) {
            JsonObject r = new JsonObject();
            r.addProperty("mcId", "AG001");
            // Pairs alternate, so items 0, 4, 8 are punch-ins (type 1) and items 2, 6, 10
            // punch-outs (type 2); the six pairs of the new-year test give 1, 2, 1, 2, 1, 2.
            r.addProperty("type", i % 4 == 0 ? 1 : 2);
            // Stored as epoch milliseconds in the JVM's default zone, so a seeded 09:00 reads back
            // as 09:00 on the screens checked here.
            r.addProperty("time", ((LocalDateTime) timesAndPlaces[i]).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            r.addProperty("location", (String) timesAndPlaces[i + 1]);
            list.add(r);
        }
        // The list is changed while holding the server's monitor, so it does not interleave with
        // other code synchronized on it.
        synchronized (server) {
            server.records("punches").addAll(0, list);
        }
    }

    /** Opens the month-year picker of the field, sets month and year and presses OK. */
    private void pickMonth(int field, YearMonth month) {
        // Clicking a month field opens a dialog fragment tagged "MonthYearPickerDialog".
        main.findViewById(field).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog") != null);
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // collectPickers walks the dialog's views depth first in child order; the first
        // NumberPicker found is taken as the month and the second as the year.
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        // The month picker is 0-based: January is 0, December 11.
        pickers.get(0).setValue(month.getMonthValue() - 1);
        pickers.get(1).setValue(month.getYear());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog is dismissed, so the next pick or click finds no dialog left
        // over.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog") == null);
    }

    /**
     * Adds each NumberPicker under view, depth first and in child order; a NumberPicker's own
     * children are not searched.
     */
    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the list out and returns how many rows it shows. */
    private int rowsShown(int recycler) {
        RecyclerView list = main.findViewById(recycler);
        // Size-0 measure specs, then a 1000x5000 layout box; RecyclerView attaches row views only
        // on layout, up to that height.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildCount();
    }

    /** Waits for the list to fill, lays it out and returns its first row. */
    private View firstRow(int recycler) {
        // Waits on the adapter's item count, which is set by the answer before any layout happens.
        waitFor(() -> {
            RecyclerView list = main.findViewById(recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = main.findViewById(recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // An adapter with items must yield at least one attached row once laid out.
        assertTrue(list.getChildCount() > 0);
        return list.getChildAt(0);
    }
}
