/*
 * Exercises the report screens for one agent against the server's records: the create-report form,
 * the retail report with its SKU lines, photo and submit, the order/visit list, top sales, adding
 * a new outlet, and distributor dispatch. Tests chain screens the way a user would and read back
 * what the server stored through server.records and find. The helpers wait on observable state:
 * spinner contents in choose, the loader fragment in loaded, showing dialogs in dialogWith and
 * snackbars in message. Several tests build on orders placed earlier in the same test, so order
 * and submit return the stored report for later checks.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.activities.DistributorDispatchReportActivity;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.activities.RetailDistributorReportActivty;
import com.brasator.attendance.fragments.CreateReportFragment;
import com.brasator.attendance.fragments.DashboardFragment;
import com.brasator.attendance.fragments.OrderVisitReportFragment;
import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.LoaderDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Create report, retail report, add outlet, top sale, order/visit report and distributor dispatch (agent AG001). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppTestSupport {

    /**
     * Runs before each test: signs in, then gives the location manager a last-known network fix,
     * which the report and new-outlet checks read back as latitude.
     */
    @Before
    public void setUp() {
        signIn("AG001");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @Test
    public void retailReportWithTwoSkusIsStoredAndListedInOrderVisitReport() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = show(main, new CreateReportFragment());
        // The report type comes first: choosing it loads the routes, and the route chosen decides
        // the outlets offered.
        choose(form.findViewById(R.id.spnSelectReport), "Retail");
        choose(form.findViewById(R.id.spinnerRoute), "Pune Central");
        choose(form.findViewById(R.id.spinnerOutlet), "Sai Kirana Store");
        form.findViewById(R.id.btnTemplate12CreateReport).performClick();
        // Create Report starts the retail report activity, taken here as the next started one.
        Activity report = launchNext(main);
        assertEquals(RetailDistributorReportActivty.class, report.getClass());
        // The chosen route reaches the report as routeId 1.
        assertEquals(1, report.getIntent().getIntExtra("routeId", 0));

        choose(report.findViewById(R.id.spinnerDistributorName), "Central Distributors");
        choose(report.findViewById(R.id.spinnerRetailDisBrand), "FreshCo");
        choose(report.findViewById(R.id.spinnerSKUs), "FreshCo Coffee 100g");
        // Picking the SKU fills its rate, 140.0.
        assertEquals("140.0", text(report, R.id.editRate));
        type(report, R.id.edOrderQuantity, "3");
        // Amount is rate times quantity: 140.0 × 3 = 420.
        assertEquals("420", text(report, R.id.editAmount));
        report.findViewById(R.id.btnAddSKUs).performClick();
        // A second line from the product list: 2 of the oil, which with the 760 total below comes
        // to 340, 170 a unit.
        addFromList(report, "SunGold Oil 1L", "2");
        // The order amount sums the lines: 420 + 340 = 760.
        assertEquals("760", text(report, R.id.edOrderAmount));
        // Camera permission is granted so the photo click starts the capture instead of asking for
        // it.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        report.findViewById(R.id.txtEquipmentPhoto).performClick();
        // The capture intent carries the Uri the picture must be written to.
        Intent capture = shadowOf(report).getNextStartedActivityForResult().intent;
        // A 40x40 JPEG is written at that Uri's file path, as a camera app would.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getPath(report, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering RESULT_OK makes the screen load the picture into its equipment image list.
        shadowOf(report).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(() -> ((RecyclerView) report.findViewById(R.id.recycler_view_equipment_image)).getAdapter() != null);
        // submit returns the report as the server stored it.
        JsonObject stored = submit(report);

        assertEquals("R101", stored.get("outletId").getAsString());
        assertEquals("D201", stored.get("distributorId").getAsString());
        assertEquals(760.0, stored.get("orderAmount").getAsDouble(), 0.001);
        // The latitude comes from the last-known fix set in setUp.
        assertEquals(18.5308, stored.get("latitude").getAsDouble(), 0.0001);
        // Lines keep the order they were added in.
        assertEquals(List.of("FreshCo Coffee 100g", "SunGold Oil 1L"), lines(stored, "productName"));
        assertEquals(List.of("FreshCo", "SunGold"), lines(stored, "brandName"));
        // The photo is the newest image record; its outlet field is spelled outletID, while the
        // report uses outletId.
        JsonObject photo = server.records("images").get(server.records("images").size() - 1);
        assertEquals("R101", photo.get("outletID").getAsString());
        assertEquals(photo.get("url").getAsString(), stored.getAsJsonArray("images").get(0).getAsString());
        ((androidx.appcompat.app.AlertDialog) dialogWith("Report submitted successfully!")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts MainActivity, possibly after a delay, hence the wait.
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        // The Order/Visit report lists it; its row opens the sheet with the two lines.
        View list = show(main, new OrderVisitReportFragment());
        // The list filters by report type and a date range; both dates are today, to find the
        // report just sent.
        choose(list.findViewById(R.id.spnSelectReport), "Retail");
        String today = Utils.getTodayDate("yyyy-MM-dd");
        ((EditText) list.findViewById(R.id.edOrderStartDate)).setText(today);
        ((EditText) list.findViewById(R.id.edOrderEndDate)).setText(today);
        list.findViewById(R.id.btnTemplate12GetReports).performClick();
        RecyclerView rows = list.findViewById(R.id.recyclerViewOrderVisitReport);
        String orderId = stored.get("orderId").getAsString();
        // The adapter is set when the answer comes.
        waitFor(() -> rows.getAdapter() != null);
        // The row is found by the order id among its texts.
        View row = row(rows, orderId);
        // The amount is shown with the rupee sign and one decimal.
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("Sai Kirana Store", "\u20B9 760.0")));
        // Clicking the card opens a dialog listing the order id and each line with its quantity.
        row.findViewById(R.id.cardViewOrderVisitReport).performClick();
        List<String> sheet = texts(dialogWith(orderId).getWindow().getDecorView());
        assertTrue(sheet.toString(), sheet.containsAll(List.of(orderId, "FreshCo Coffee 100g", "3", "SunGold Oil 1L", "2")));
    }

    @Test
    public void retailReportChecksItsFieldsBeforeSending() {
        // Counted first, to prove below that only the visit was sent.
        int before = server.records("reports").size();
        Activity report = openReport("R101", "Sai Kirana Store");
        // A report with no lines and no zero-order reason is refused before sending.
        assertEquals("Please Select Zero Order Reason", message(report, report.findViewById(R.id.btnRetailDisSubmitReport)));

        // Add checks run in order, brand, then SKU, then quantity, each click showing the first
        // one missing.
        View add = report.findViewById(R.id.btnAddSKUs);
        assertEquals("Please Select Brand", message(report, add));
        choose(report.findViewById(R.id.spinnerRetailDisBrand), "SunGold");
        assertEquals("Please Select SKU", message(report, add));
        choose(report.findViewById(R.id.spinnerSKUs), "SunGold Atta 5kg");
        assertEquals("Please Enter Order Quantity", message(report, add));
        type(report, R.id.edOrderQuantity, "1");
        add.performClick();
        // With a line added, the next missing field is the distributor.
        assertEquals("Please Select Distributor", message(report, report.findViewById(R.id.btnRetailDisSubmitReport)));

        // A visit without an order goes out with its reason; it is the only report sent.
        Activity visit = openReport("R101", "Sai Kirana Store");
        choose(visit.findViewById(R.id.spinnerZeroOrder), "Shop Closed");
        JsonObject stored = submit(visit);
        assertEquals("Shop Closed", stored.get("zeroOrderReason").getAsString());
        // A zero-order visit carries no lines.
        assertEquals(0, stored.getAsJsonArray("orderReports").size());
        assertEquals(before + 1, server.records("reports").size());
    }

    @Test
    public void topSaleAndEarlierLinesShowTheOutletsProducts() {
        // Two lines for this outlet: 2 of the atta (490, 245 a unit) and 3 of the tea (330, 110 a
        // unit).
        Activity report = openReport("R102", "Laxmi General Store");
        choose(report.findViewById(R.id.spinnerDistributorName), "Central Distributors");
        addFromList(report, "SunGold Atta 5kg", "2");
        addFromList(report, "FreshCo Tea 250g", "3");
        submit(report);
        // Top sale opens a dialog with two lists, found by its "By Amount" text.
        report.findViewById(R.id.btnTopSaleReport).performClick();
        waitFor(() -> dialogWith("By Amount") != null);
        Dialog dialog = dialogWith("By Amount");
        // By amount, highest first: 490.0 before 330.0.
        assertEquals(List.of("SunGold Atta 5kg", "490.0", "FreshCo Tea 250g", "330.0"), rowTexts(dialog.findViewById(R.id.recyclerViewTopSaleAmount)));
        // By quantity, highest first: 3 before 2, the reverse of the order by amount.
        assertEquals(List.of("FreshCo Tea 250g", "3", "SunGold Atta 5kg", "2"), rowTexts(dialog.findViewById(R.id.recyclerViewTopSaleQty)));
        // The outlet's next report starts with these lines.
        RecyclerView lines = openReport("R102", "Laxmi General Store").findViewById(R.id.recyclerViewDistributorDispatchRetailerReports);
        // A fresh report for the same outlet loads the earlier lines into this list.
        waitFor(() -> lines.getAdapter() != null);
        List<String> earlier = rowTexts(lines);
        assertTrue(earlier.toString(), earlier.containsAll(List.of("SunGold", "SunGold Atta 5kg", "490.0", "FreshCo Tea 250g", "330.0")));
    }

    @Test
    public void addedOutletOpensItsRetailReport() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = show(main, new CreateReportFragment());
        choose(form.findViewById(R.id.spnSelectReport), "Retail");
        choose(form.findViewById(R.id.spinnerRoute), "Pune East");
        // Choosing "Store Not in List" shows the add-outlet fields inside the same form.
        choose(form.findViewById(R.id.spinnerOutlet), "Store Not in List");
        assertEquals(View.VISIBLE, form.findViewById(R.id.linearLayoutAddOutlet).getVisibility());
        // nanoTime keeps the name unique, so find returns this run's outlet.
        String name = "Om Stores " + System.nanoTime();
        ((EditText) form.findViewById(R.id.etMStoreName)).setText(name);
        ((EditText) form.findViewById(R.id.etMRetailerName)).setText("Om Kale");
        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText("9800000999");
        form.findViewById(R.id.btnTemplate12CreateReport).performClick();
        // The report starts only after the outlet is posted, so once a start is seen the outlet is
        // stored.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        JsonObject outlet = find("outlets", "outletName", name);
        assertEquals("AG001", outlet.get("mcId").getAsString());
        assertEquals(18.5308, outlet.get("latitude").getAsDouble(), 0.0001);
        Activity report = launchNext(main);
        // The report opens on the id the server gave the new outlet.
        assertEquals(outlet.get("outletId").getAsString(), report.getIntent().getStringExtra("outletId"));
        assertEquals(name, text(report, R.id.edOutletName));
    }

    @Test
    public void createReportFormChecksRouteOutletAndNewStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = show(main, new CreateReportFragment());
        View create = form.findViewById(R.id.btnTemplate12CreateReport);
        choose(form.findViewById(R.id.spnSelectReport), "Retail");
        // Each click reports the first missing field: route, then outlet, then the new store's
        // name, retailer and phone.
        assertEquals("Please Select Route", message(main, create));
        choose(form.findViewById(R.id.spinnerRoute), "Pune Central");
        assertEquals("Please Select Outlet", message(main, create));
        choose(form.findViewById(R.id.spinnerOutlet), "Store Not in List");
        // With the add-outlet fields shown, their errors go on the text input layouts, not in a
        // snackbar.
        create.performClick();
        assertEquals("Please enter store name", error(form, R.id.tiMStoreName));
        ((EditText) form.findViewById(R.id.etMStoreName)).setText("Om Stores");
        create.performClick();
        assertEquals("Please enter retailer name", error(form, R.id.tiMRetailerName));
        ((EditText) form.findViewById(R.id.etMRetailerName)).setText("Om Kale");
        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText("98000");
        // A five-digit phone number is refused.
        create.performClick();
        assertEquals("Please enter proper phone number", error(form, R.id.tiPhoneNumber));
    }

    @Test
    public void dispatchTakesTheOrderOffTheDistributorsList() throws Exception {
        // An order of 4 teas at 110, 440 in all, for this outlet and distributor.
        Activity report = openReport("R104", "New Anand Mart");
        choose(report.findViewById(R.id.spinnerDistributorName), "East Side Traders");
        addFromList(report, "FreshCo Tea 250g", "4");
        // The returned object is the server's own record, so its dispatched flag can be watched
        // below.
        JsonObject order = submit(report);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = show(main, new CreateReportFragment());
        // The dispatch report type needs no route or outlet.
        choose(form.findViewById(R.id.spnSelectReport), "Distributor Dispatch");
        form.findViewById(R.id.btnTemplate12CreateReport).performClick();
        // orders picks the distributor and waits for its open orders.
        Activity screen = orders(launchNext(main));
        View row = row(screen.findViewById(R.id.recyclerViewDistributorDispatchReports), "New Anand Mart");
        choose(row.findViewById(R.id.spinnerDistributorDispatched), "Dispatched");
        // A row must be added before submit sends it.
        row.findViewById(R.id.btnAddToCart).performClick();
        screen.findViewById(R.id.btnDistributorDispatchSubmitReport).performClick();
        // Waits until the server marks the order dispatched.
        waitFor(() -> order.get("dispatched").getAsBoolean());
        JsonObject line = find("dispatches", "orderId", order.get("orderId").getAsString());
        // Dispatched is stored with status 1 and the full order amount, 440.
        assertEquals(1, line.get("status").getAsInt());
        assertEquals(440.0, line.get("dDAmount").getAsDouble(), 0.001);

        RecyclerView again = openDispatch().findViewById(R.id.recyclerViewDistributorDispatchReports);
        // The dispatched order is no longer offered: the list has no adapter or no row for the
        // outlet.
        assertTrue(again.getAdapter() == null || row(again, "New Anand Mart") == null);
    }

    @Test
    public void dispatchChecksStatusRemarksAndAmount() {
        // Sets up one open order for this outlet and distributor.
        Activity report = openReport("R103", "Ganesh Provisions");
        choose(report.findViewById(R.id.spinnerDistributorName), "East Side Traders");
        addFromList(report, "SunGold Oil 1L", "1");
        submit(report);

        Activity screen = openDispatch();
        // Submitting before any row is added is refused.
        assertEquals("Please Enter At least one SKU", message(screen, screen.findViewById(R.id.btnDistributorDispatchSubmitReport)));
        View row = row(screen.findViewById(R.id.recyclerViewDistributorDispatchReports), "Ganesh Provisions");
        View add = row.findViewById(R.id.btnAddToCart);
        // Row checks run in order: dispatch status, then a remark for Not Dispatched, then an
        // amount for Partly Dispatched.
        assertEquals("Please Select Dispatch", message(screen, add));
        choose(row.findViewById(R.id.spinnerDistributorDispatched), "Not Dispatched");
        assertEquals("Please Select No Remarks", message(screen, add));
        choose(row.findViewById(R.id.spinnerDistributorDispatched), "Partly Dispatched");
        add.performClick();
        // The amount error sits on the row's input layout, not in a snackbar.
        assertEquals("Please Enter Dispatched Order Amount", error(row, R.id.textInputDispatchedOrderAmt));
        // The refused rows added nothing, so submit is still refused.
        assertEquals("Please Enter At least one SKU", message(screen, screen.findViewById(R.id.btnDistributorDispatchSubmitReport)));
    }

    @Test
    public void productRowsKeepRateQuantityAndTotalTogether() {
        // A fifth product, so that rows shifted twice are shown again by holders of other products.
        JsonObject rice = JsonParser.parseString("{productId: 23, productName: 'SunGold Rice 1kg', brandId: 2, retailerPrice: 90.0}").getAsJsonObject();
        // The rice, at 90, is in the records only while openReport loads the product list; finally
        // takes it out even if loading fails, so other tests see their usual products.
        server.records("products").add(rice);
        Activity report;
        try {
            report = openReport("R101", "Sai Kirana Store");
        } finally {
            server.records("products").remove(rice);
        }
        // The rows are recycled holders, so one holder can show different products as rows move.
        RecyclerView products = report.findViewById(R.id.recyclerViewRetailerProducts);
        View oil = row(products, "SunGold Oil 1L");
        ((EditText) oil.findViewById(R.id.edOrderQuantity)).setText("3");
        ((EditText) oil.findViewById(R.id.edRate)).setText("150");
        // Total is quantity times rate: 3 × 150 = 450.
        assertEquals("450", ((EditText) oil.findViewById(R.id.edTotalAmt)).getText().toString());
        // A cleared rate is refused with a message, not a crash.
        ((EditText) oil.findViewById(R.id.edRate)).setText("");
        oil.findViewById(R.id.btnAddToCart).performClick();
        assertEquals("Please Enter Rate and Order Qty", error(oil, R.id.textInputOrderQuantity));
        // Adding earlier products moves the later rows up; no other product shows the oil's quantity.
        addFromList(report, "FreshCo Tea 250g", "2");
        // Idles a second so the list's changes from this add are done before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        addFromList(report, "FreshCo Coffee 100g", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Rows that may now sit in the oil's former holder must not show its quantity of 3.
        for (String product : List.of("SunGold Atta 5kg", "SunGold Rice 1kg")) {
            assertTrue(product, !texts(row(products, product)).contains("[Order Quantity: 3]"));
        }
    }

    @Test
    public void retailRoutesReloadedEmptyLeaveNoOldRouteToPick() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = show(main, new CreateReportFragment());
        Spinner routes = form.findViewById(R.id.spinnerRoute);
        choose(form.findViewById(R.id.spnSelectReport), "Retail");
        // The routes have loaded for the agent before its record is changed.
        waitFor(() -> index(routes, "Pune Central") > 0);
        // agent is the server's own record, so editing it changes the next answer.
        JsonObject agent = find("agents", "mc_Id", "AG001");
        // Keeps the route ids to put back and gives the agent an empty list.
        JsonElement ids = agent.remove("routeIds");
        agent.add("routeIds", new JsonArray());
        try {
            // Switching the type away and back reloads the routes.
            choose(form.findViewById(R.id.spnSelectReport), "Distributor Dispatch");
            choose(form.findViewById(R.id.spnSelectReport), "Retail");
            // The empty answer removes the old route from the spinner.
            waitFor(() -> index(routes, "Pune Central") == -1);
        } finally {
            // Restored even when the wait fails, so later tests keep the agent's routes.
            agent.add("routeIds", ids);
        }
        // With no route listed, Create Report asks for one.
        assertEquals("Please Select Route", message(main, form.findViewById(R.id.btnTemplate12CreateReport)));
    }

    @Test
    public void orderVisitReportDropsOldRowsOnNoDataAndOutlivesItsScreen() {
        // A zero-order visit today, so today's range has a row.
        Activity visit = openReport("R102", "Laxmi General Store");
        choose(visit.findViewById(R.id.spinnerZeroOrder), "Shop Closed");
        submit(visit);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = show(main, new OrderVisitReportFragment());
        RecyclerView rows = list.findViewById(R.id.recyclerViewOrderVisitReport);
        choose(list.findViewById(R.id.spnSelectReport), "Retail");
        String today = Utils.getTodayDate("yyyy-MM-dd");
        ((EditText) list.findViewById(R.id.edOrderStartDate)).setText(today);
        ((EditText) list.findViewById(R.id.edOrderEndDate)).setText(today);
        list.findViewById(R.id.btnTemplate12GetReports).performClick();
        // Waits for the rows of today's range.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // A range without reports: "No data found." and no rows of the earlier range.
        ((EditText) list.findViewById(R.id.edOrderStartDate)).setText("2001-01-01");
        ((EditText) list.findViewById(R.id.edOrderEndDate)).setText("2001-01-02");
        list.findViewById(R.id.btnTemplate12GetReports).performClick();
        waitFor(() -> "No data found.".equals(snackbarText(main)));
        // Either no adapter or an empty one: the earlier row is not kept.
        assertTrue(rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0);
        // Leaving the screen before the answer comes does not crash the app.
        list.findViewById(R.id.btnTemplate12GetReports).performClick();
        // Leaves the screen at once, before the third request's answer.
        Utils.navigateFragment(new DashboardFragment(), null, null, main);
        long end = System.currentTimeMillis() + 1500;
        // The test passes if handling the late answer throws nothing within the 1.5 s.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void dispatchRowsKeepTheirOwnStatusAndRemarkAndANewDistributorStartsEmpty() {
        // Two oil orders from the same outlet and distributor, 7 × 170 = 1190 and 9 × 170 = 1530,
        // told apart by their amounts.
        JsonObject first = order("7");
        JsonObject second = order("9");
        Activity screen = openDispatch();
        RecyclerView rows = screen.findViewById(R.id.recyclerViewDistributorDispatchReports);
        View secondRow = row(rows, "[Order Amount: 1530.0]");
        // The second order is set Dispatched and added for the first distributor.
        choose(secondRow.findViewById(R.id.spinnerDistributorDispatched), "Dispatched");
        secondRow.findViewById(R.id.btnAddToCart).performClick();
        // Another distributor picked: nothing entered for it yet, so nothing is sent.
        choose(screen.findViewById(R.id.spinnerDistributorName), "Central Distributors");
        // Waits for the other distributor's orders to load.
        waitFor(() -> loaded(screen));
        assertEquals("Please Enter At least one SKU", message(screen, screen.findViewById(R.id.btnDistributorDispatchSubmitReport)));

        // Back to the first distributor, reloading its orders; the second row's add from before
        // the switch is not sent (checked at the end).
        orders(screen);
        // Rows are looked up again, since the reload replaced the views.
        View firstRow = row(rows, "[Order Amount: 1190.0]");
        secondRow = row(rows, "[Order Amount: 1530.0]");
        choose(firstRow.findViewById(R.id.spinnerDistributorDispatched), "Not Dispatched");
        choose(firstRow.findViewById(R.id.spinnerNoRemarks), "Out of stock");
        // The second row gets a remark and then Dispatched, so its remark must not reach the first
        // row.
        choose(secondRow.findViewById(R.id.spinnerDistributorDispatched), "Not Dispatched");
        choose(secondRow.findViewById(R.id.spinnerNoRemarks), "Payment pending");
        choose(secondRow.findViewById(R.id.spinnerDistributorDispatched), "Dispatched");
        // Only the first row is added; the second is set but never sent.
        firstRow.findViewById(R.id.btnAddToCart).performClick();
        screen.findViewById(R.id.btnDistributorDispatchSubmitReport).performClick();
        waitFor(() -> first.get("dispatched").getAsBoolean());
        JsonObject line = find("dispatches", "orderId", first.get("orderId").getAsString());
        // The Not Dispatched row is stored with status 9, its own remark and no amount.
        assertEquals(9, line.get("status").getAsInt());
        assertEquals("Out of stock", line.get("remark").getAsString());
        assertEquals(0.0, line.get("dDAmount").getAsDouble(), 0.001);
        // The second order, never added, stays open.
        assertTrue(!second.get("dispatched").getAsBoolean());
    }

    // ---- helpers ----

    private static View show(MainActivity main, Fragment fragment) {
        // Navigates without a tag and returns the fragment's view once it exists.
        Utils.navigateFragment(fragment, null, null, main);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** Selects the entry once laid out; the listener may fire twice here, and a late answer resets the spinner. */
    private static void choose(Spinner spinner, String label) {
        // Re-checks after every try, because a late answer can reset the selection.
        while (!label.equals(String.valueOf(spinner.getSelectedItem()))) {
            waitFor(() -> index(spinner, label) >= 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            spinner.setSelection(index(spinner, label));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A wall-clock wait of 300 ms lets answers handled off the main thread arrive before
            // the re-check.
            long end = System.currentTimeMillis() + 300;
            waitFor(() -> System.currentTimeMillis() > end);
        }
    }

    private static int index(Spinner spinner, String label) {
        // Compares String.valueOf of each adapter item; -1 when the label is absent or there is no
        // adapter.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static Activity openReport(String outletId, String outletName) {
        // Opens the retail report directly with the extras the create form would pass: route 1,
        // report type 0, the outlet, and task 0.
        Intent intent = new Intent(app(), RetailDistributorReportActivty.class)
                .putExtra("routeId", 1).putExtra("reportType", 0).putExtra("outletName", outletName)
                .putExtra("outletId", outletId).putExtra("taskId", 0);
        Activity report = Robolectric.buildActivity(RetailDistributorReportActivty.class, intent).setup().get();
        // Ready once the product list and brand spinner have adapters and no loader is shown.
        waitFor(() -> ((RecyclerView) report.findViewById(R.id.recyclerViewRetailerProducts)).getAdapter() != null
                && ((Spinner) report.findViewById(R.id.spinnerRetailDisBrand)).getAdapter() != null && loaded(report));
        return report;
    }

    private static Activity openDispatch() {
        // Report type 2 opens distributor dispatch directly.
        Intent intent = new Intent(app(), DistributorDispatchReportActivity.class).putExtra("reportType", 2).putExtra("taskId", 0);
        return orders(Robolectric.buildActivity(DistributorDispatchReportActivity.class, intent).setup().get());
    }

    /** Orders SunGold Oil 1L for Sai Kirana Store from East Side Traders; answers the stored report. */
    private static JsonObject order(String quantity) {
        Activity report = openReport("R101", "Sai Kirana Store");
        choose(report.findViewById(R.id.spinnerDistributorName), "East Side Traders");
        // The quantity goes in as text; "7" gives 7 × 170 = 1190.
        addFromList(report, "SunGold Oil 1L", quantity);
        return submit(report);
    }

    /** Picks the distributor East Side Traders and waits for its orders. */
    private static Activity orders(Activity screen) {
        choose(screen.findViewById(R.id.spinnerDistributorName), "East Side Traders");
        waitFor(() -> loaded(screen));
        return screen;
    }

    private static boolean loaded(Activity activity) {
        // The loader is a platform android.app fragment, so it is looked up through
        // getFragmentManager, not the support manager.
        return activity.getFragmentManager().findFragmentByTag(LoaderDialogFragment.TAG) == null;
    }

    private static void addFromList(Activity report, String product, String quantity) {
        // The row must be attached after layout, or row returns null and the next line throws.
        View row = row(report.findViewById(R.id.recyclerViewRetailerProducts), product);
        ((EditText) row.findViewById(R.id.edOrderQuantity)).setText(quantity);
        row.findViewById(R.id.btnAddToCart).performClick();
    }

    /** Submits the report and answers what the server stored for it. */
    private static JsonObject submit(Activity report) {
        // The order number shown is read before submitting, to match it with the stored report.
        String orderId = text(report, R.id.edOrderNumber);
        report.findViewById(R.id.btnRetailDisSubmitReport).performClick();
        // The success dialog shows only after the server has answered.
        waitFor(() -> dialogWith("Report submitted successfully!") != null);
        List<JsonObject> reports = server.records("reports");
        // The newest record is taken as this submit's; the orderId check confirms it.
        JsonObject stored = reports.get(reports.size() - 1);
        assertEquals(orderId, stored.get("orderId").getAsString());
        return stored;
    }

    private static Dialog dialogWith(String text) {
        // Only dialogs still showing count, and the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static List<String> lines(JsonObject report, String key) {
        List<String> out = new ArrayList<>();
        // One value per line of orderReports, in stored order.
        for (JsonElement line : report.getAsJsonArray("orderReports")) {
            out.add(line.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    private static View row(RecyclerView list, String text) {
        // Lays the list out so rows are attached; only attached rows are searched, and null means
        // none of them matched.
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> rowTexts(RecyclerView list) {
        list.measure(0, 0);
        // The 5000 height leaves room to attach many rows at once.
        list.layout(0, 0, 1000, 5000);
        return texts(list);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String error(View parent, int id) {
        CharSequence error = ((TextInputLayout) parent.findViewById(id)).getError();
        // null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    /** Clicks once any earlier snackbar has gone, and answers the snackbar the click shows. */
    private static String message(Activity activity, View button) {
        // Clears earlier snackbars first, so the text read comes from this click.
        letSnackbarsTimeOut();
        button.performClick();
        // Half a second of looper time for the click's checks to show their snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return snackbarText(activity);
    }
}
