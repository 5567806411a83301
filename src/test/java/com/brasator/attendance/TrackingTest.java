/*
 * Feeds location results to LocationUpdatesIntentService the way the fused location client does,
 * checks the rows it queues in the Room database, and then checks when those rows turn up among
 * the server's tracking records. SiteGeocoder replaces geocoding, so each queued row's address
 * follows from its latitude alone. Network state is switched through the shadow
 * ConnectivityManager. The sender is woken either by firing its scheduled alarm or by a
 * connectivity broadcast. Because the service and the upload finish asynchronously, the tests poll
 * with waitFor instead of asserting at once.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brasator.attendance.database.DatabaseClient;
import com.brasator.attendance.database.OfflineTracking;
import com.brasator.attendance.location.LocationResultHelper;
import com.brasator.attendance.location.LocationUpdatesIntentService;
import com.brasator.attendance.reciver.NetworkConnectivity;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/** Location tracking: positions queued in Room, kept while offline or refused, sent when the network is back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackingTest.SiteGeocoder.class)
public class TrackingTest extends AppTestSupport {

    /** Geocoder answers "Site <latitude>" (ShadowGeocoder keeps its answer per instance; the app makes new ones). */
    @Implements(Geocoder.class)
    public static class SiteGeocoder {
        /**
         * Applies to every Geocoder the app creates, so a position at 19.1001 always geocodes to
         * "Site 19.1001". The test expects that same text in the queued row and in the sent
         * record.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Site " + latitude);
            return Collections.singletonList(address);
        }
    }

    static Location at(double latitude, double longitude) {
        // Only the coordinates are set; accuracy, time and the other fields keep Location's
        // defaults.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Hands positions to LocationUpdatesIntentService as the fused client's PendingIntent does. */
    static void deliver(Location... locations) {
        // The action has to equal ACTION_PROCESS_UPDATES. The LocationResult travels under the
        // extra key the Play services location library reads, so the service handles this intent
        // like a real update.
        Intent intent = new Intent(app(), LocationUpdatesIntentService.class).setAction(LocationResultHelper.ACTION_PROCESS_UPDATES)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Arrays.asList(locations)));
        // The service is created and given one start command. Callers still poll with waitFor, not
        // reading queued() straight after.
        Robolectric.buildService(LocationUpdatesIntentService.class, intent).create().startCommand(0, 1);
    }

    /** The queued rows, read off the main thread as Room requires. */
    static List<OfflineTracking> queued() {
        try {
            // Room refuses queries on the main thread, so the DAO call runs on a new single-thread
            // executor and get() blocks until it returns. Any failure becomes an AssertionError
            // that fails the test.
            return Executors.newSingleThreadExecutor().submit(() ->
                    DatabaseClient.getInstance(app()).getAppDatabase().offlineTrackingDAO().getAllTracking()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The scheduled alarm whose intent has the action or targets the class, or null. */
    static PendingIntent alarm(String target) {
        // Scans every alarm the shadow AlarmManager recorded. It matches either the intent's
        // action or its component class name, so NetworkConnectivity.class.getName() finds an
        // alarm aimed at that receiver.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent saved = shadowOf(a.operation).getSavedIntent();
            // && binds tighter than ||, so the null check guards only the class-name comparison.
            if (target.equals(saved.getAction()) || saved.getComponent() != null && target.equals(saved.getComponent().getClassName())) {
                return a.operation;
            }
        }
        return null;
    }

    private static void network(boolean up) {
        // Builds a connected or disconnected Wi-Fi NetworkInfo and installs it as the active
        // network. Nothing is broadcast here; the test sends CONNECTIVITY_ACTION itself when
        // receivers should react.
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private static void idleFor(long millis) {
        // Polls until the wall clock passes the deadline, giving work started earlier at least
        // that long to run. It is used where the expected outcome is that nothing changes.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void positionsQueuedOfflineThenSentWhenNetworkReturns() throws Exception {
        signIn("AG002");  // phonedetailsPerLT 1: battery, network type and signal go with each row
        // Disconnect before delivering: the rows are expected to record net type NONE and to stay
        // queued.
        network(false);
        deliver(at(19.1001, 72.9001), at(19.1002, 72.9002));
        // One result carrying two positions is expected to give two rows.
        waitFor(() -> queued().size() == 2);
        // Row 0 is expected to be the first delivered position, as its latitude-based address
        // shows.
        OfflineTracking row = queued().get(0);
        assertEquals("AG002", row.getAgentId());
        assertEquals("Site 19.1001", row.getLocationAddress());
        assertEquals("NONE", row.getNetType());

        // the repeating alarm wakes the sender; with no network the rows stay queued
        alarm(NetworkConnectivity.class.getName()).send();
        // Half a second gives the woken sender time to try. Both rows still queued and no server
        // record for 19.1001 show that nothing was sent.
        idleFor(500);
        assertEquals(2, queued().size());
        assertNull(find("tracking", "latitude", "19.1001"));

        network(true);
        // Setting the active network alone notifies no one; this broadcast is what lets receivers
        // react to the restored network.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for the last position to reach the server and the local queue to empty, so the
        // checks below never race the upload.
        waitFor(() -> find("tracking", "latitude", "19.1002") != null && queued().isEmpty());
        JsonObject sent = find("tracking", "latitude", "19.1001");
        assertEquals("AG002", sent.get("agentId").getAsString());
        // A tiny tolerance covers the double passing through JSON.
        assertEquals(72.9001, sent.get("longitude").getAsDouble(), 1e-9);
        assertEquals("Site 19.1001", sent.get("locationAddress").getAsString());
    }

    /** Each screen and task asks for the database; all of them share one. */
    @Test
    public void oneDatabaseForAllCallers() {
        // assertSame compares identity, so both calls must return the very same database object,
        // not merely an equal one.
        assertSame(DatabaseClient.getInstance(app()).getAppDatabase(), DatabaseClient.getInstance(app()).getAppDatabase());
    }

    @Test
    public void queueKeptWhenServerRefuses() throws Exception {
        // no session (a position arriving after log-out): the row has no agent and locationtracklist refuses it
        deliver(at(19.2001, 72.9101));
        // With no signIn there is no agent, so the queued row's agent id is null.
        waitFor(() -> queued().size() == 1);
        assertNull(queued().get(0).getAgentId());
        alarm(NetworkConnectivity.class.getName()).send();
        // The refusal logged under the Utils tag marks the end of the send attempt, so the
        // assertions below cannot run before it.
        waitFor(() -> ShadowLog.getLogsForTag("Utils").stream().anyMatch(l -> l.msg.contains("not accepted")));
        // The refused row must survive: still one queued row and no server record at 19.2001.
        assertEquals(1, queued().size());
        assertNull(find("tracking", "latitude", "19.2001"));
    }
}
