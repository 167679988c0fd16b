/*
 * Drives the consolidation screens end to end against a WarehouseServer through the helpers of
 * AppTestCase, checking both the screens and the server's records. Each test starts from the home
 * page's consolidate entry and moves from suite to consolidation group to box by scanning or
 * tapping. It selects parcels by scanning them and then consolidates. The server is then asked
 * over HTTP to confirm what was stored. The helpers here read a list's rows by their name text,
 * tap a list row or an enabled button, and wait for a scan to select a parcel.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.ConsolidateActivity;
import com.belvonix.warehouse.activity.ConsolidatedActivity;
import com.belvonix.warehouse.activity.ConsolidationBox;
import com.belvonix.warehouse.activity.CreateConsolidationRecordActivity;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.NoConsolidationActivity;
import com.belvonix.warehouse.activity.SuitesListActivity;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import prefs.Prefs;
import server.WarehouseServer;

/** On a handheld's screen, where a box's parcels all fit in the list. */
@Config(qualifiers = "w360dp-h640dp")
public class ConsolidateTest extends AppTestCase {

    /** The first text of each row of the list. */
    private static List<String> rows(Activity screen, int list) {
        // getChildCount counts only the rows that are laid out, so rows scrolled off screen are
        // missing from the result.
        RecyclerView view = screen.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < view.getChildCount(); k++) {
            // Each row must hold a TextView with id name, or the cast or getText call fails.
            names.add(((TextView) view.getChildAt(k).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the row view itself, which carries the adapter's listener. Unlike tap, this does not
     * idle the main looper afterwards.
     */
    private static void tapRow(Activity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.list)).getChildAt(row).performClick();
    }

    /** Taps a button the user can tap. */
    private static void tap(Activity screen, int id) {
        View button = screen.findViewById(id);
        // The assertion names the button by its resource entry name, so a disabled button fails
        // with a readable message instead of a click that does nothing.
        assertTrue(screen.getResources().getResourceEntryName(id) + " is enabled", button.isEnabled());
        button.performClick();
        // Idling the main looper runs the work the click posted before the test looks at the
        // screen again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(ConsolidationBox box, String pid) {
        scan(box, pid);
        // The scan's effect is awaited by polling selectedParcels instead of being checked once.
        await(pid + " to be selected", () -> box.selectedParcels.contains(pid));
    }

    /** Waits until the file the app saved under this name holds the text. */
    private static void awaitDownload(String name, String text) {
        // Passes once the saved file's text contains the given text; the failure message names
        // both.
        await(name + " with " + text, () -> downloaded(name).contains(text));
    }

    @Test
    public void consolidateASuiteBoxIntoTwoBoxes() throws Exception {
        // Scanning a suite id on this page opens the consolidation groups of that suite.
        HomeActivity home = page(R.id.consolidate);
        scan(home, "SI1001");
        ConsolidateActivity groups = next(home, ConsolidateActivity.class);
        // Suite SI1001 has one group, BC1001, whose box holds three parcels.
        assertEquals(List.of("BC1001"), rows(groups, R.id.list));

        tapRow(groups, 0);
        ConsolidationBox box = next(groups, ConsolidationBox.class);
        assertEquals("BC1001", text(box, R.id.page));
        assertEquals(List.of("PI000401", "PI000402", "PI000403"), rows(box, R.id.list));

        // PI000404 is not in this box, so the scan is refused with a message instead of selecting
        // it.
        scan(box, "PI000404");
        assertEquals(box.getString(R.string.scanned_parcel_no_in_box), awaitMessage());
        dismissMessage();

        select(box, "PI000401");
        // After addMoreBoxes, the title shows BC1001-1 and the selected PI000401 leaves the list,
        // leaving two parcels for this box.
        tap(box, R.id.addMoreBoxes);
        assertEquals("BC1001-1", text(box, R.id.page));
        assertEquals(List.of("PI000402", "PI000403"), rows(box, R.id.list));
        select(box, "PI000402");
        select(box, "PI000403");
        // Consolidating with the two remaining parcels selected finishes the whole consolidation
        // and opens the result screen.
        tap(box, R.id.consolidateParcel);

        ConsolidatedActivity done = next(box, ConsolidatedActivity.class);
        String id = done.parcel.getParcelPackage().getPid();
        // The new id starts with BC like its group. The main label is named after the id, and the
        // one extra box gets a secondary label named id-1.
        assertTrue(id, id.startsWith("BC"));
        assertTrue(done.barCodeURL.endsWith("/files/barcodes/" + id + ".pdf"));
        assertEquals(1, done.secondaryBarcodes.size());
        assertTrue(done.secondaryBarcodes.get(0).endsWith("/files/barcodes/" + id + "-1.pdf"));
        // The labels share one file name, so the last one, of the second box, stays.
        awaitDownload("Parcel_dropped.pdf", "(" + id + "-1)");
        awaitDownload("consolidated_invoice.pdf", "Parcels: PI000401, PI000402, PI000403");

        // The server records one secondary box, and none of SI1001's parcels has is_placed equal
        // to 1.
        JsonObject info = ask("GET", "parcel/info/" + id, null).getAsJsonObject("package");
        assertEquals(1, info.get("secondary_boxes_count").getAsInt());
        assertEquals(0, ask("GET", "suite/info/SI1001", null).getAsJsonObject("package").get("parcels").getAsJsonArray().asList().stream()
                .filter(p -> p.getAsJsonObject().get("is_placed").getAsInt() == 1).count());

        // add_parcel_details leads to the record form, whose title is the consolidation id.
        tap(done, R.id.add_parcel_details);
        CreateConsolidationRecordActivity record = next(done, CreateConsolidationRecordActivity.class);
        // One row of measurements for each of the two boxes.
        assertEquals(id, text(record, R.id.page));
        assertEquals(2, ((RecyclerView) record.findViewById(R.id.dimensionsRecyclerView)).getAdapter().getItemCount());

        // With its only group consolidated, scanning SI1001 again lands on
        // NoConsolidationActivity.
        scan(home, "SI1001");
        NoConsolidationActivity none = next(home, NoConsolidationActivity.class);
        assertEquals("SI1001", text(none, R.id.page));
    }

    @Test
    public void suitesListOpensASuiteToConsolidatePartly() throws Exception {
        HomeActivity home = page(R.id.consolidate);
        // suites_list is clicked directly instead of through tap, so there is no enabled check and
        // no looper idle.
        home.findViewById(R.id.suites_list).performClick();
        SuitesListActivity suites = next(home, SuitesListActivity.class);
        // The list fills only after a server reply, so the test waits for both rows before
        // comparing them.
        await("the suites", () -> rows(suites, R.id.list).size() == 2);
        assertEquals(List.of("SI1001", "SI1002"), rows(suites, R.id.list));

        // Row 1 is SI1002, whose only group is IC1002.
        tapRow(suites, 1);
        ConsolidateActivity groups = next(suites, ConsolidateActivity.class);
        assertEquals(List.of("IC1002"), rows(groups, R.id.list));
        tapRow(groups, 0);
        ConsolidationBox box = next(groups, ConsolidationBox.class);
        // A box holding parcels of other carriers than 2 and 5 stays one box.
        assertEquals(View.GONE, box.findViewById(R.id.addMoreBoxes).getVisibility());
        select(box, "PI000501");
        // partialConsolidation consolidates only the selected parcel, PI000501, out of the box.
        tap(box, R.id.partialConsolidation);

        ConsolidatedActivity done = next(box, ConsolidatedActivity.class);
        String id = done.parcel.getParcelPackage().getPid();
        // An IC group gives an id starting with IC, and as a single box it has no secondary
        // labels.
        assertTrue(id, id.startsWith("IC"));
        assertEquals(0, done.secondaryBarcodes.size());

        tap(done, R.id.all_suites);
        SuitesListActivity again = next(done, SuitesListActivity.class);
        await("the suites", () -> rows(again, R.id.list).size() == 2);
        RecyclerView list = again.findViewById(R.id.list);
        // Back on the suites list, SI1002's type text reads 2 followed by the consolidation
        // string.
        assertEquals("2 " + again.getString(R.string.consolidation),
                ((TextView) list.getChildAt(1).findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void aPartialConsolidationThatFailedIsSentAgainWithTheNewSelection() throws Exception {
        HomeActivity home = page(R.id.consolidate);
        scan(home, "SI1002");
        ConsolidateActivity groups = next(home, ConsolidateActivity.class);
        tapRow(groups, 0);
        ConsolidationBox box = next(groups, ConsolidationBox.class);
        select(box, "PI000501");
        int port = server.getPort();
        // Stopping the server makes the next call fail. Its port is kept so the new server can
        // take the address the app already uses.
        server.stop();
        tap(box, R.id.partialConsolidation);
        assertEquals(box.getString(R.string.failed_consolidate_parcels), awaitMessage());
        dismissMessage();

        // the server is back, and the user adds a parcel and tries again
        server = new WarehouseServer(port);
        server.start();
        // PI000501 is still selected from the failed try, so this second selection adds PI000503
        // to it.
        select(box, "PI000503");
        tap(box, R.id.partialConsolidation);
        ConsolidatedActivity done = next(box, ConsolidatedActivity.class);
        String id = done.parcel.getParcelPackage().getPid();
        // The stored consolidated_pid lists both parcels, so the retry sent the current selection,
        // not the one that failed.
        assertEquals("[\"PI000501\",\"PI000503\"]", ask("GET", "parcel/info/" + id, null).getAsJsonObject("package").get("consolidated_pid").toString());
    }

    @Test
    public void unknownSuitesEmptySuitesAndRefusedConsolidations() throws Exception {
        HomeActivity home = page(R.id.consolidate);
        // The server does not know SI9999, so the page shows error_loading_suite.
        scan(home, "SI9999");
        assertEquals(home.getString(R.string.error_loading_suite), awaitMessage());
        dismissMessage();
        // a server failing with 500 is reported the same way, and the page still takes scans
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        // ApiClient builds its Retrofit from BASE_URL, so the next load goes to the failing
        // server.
        Prefs.put("BASE_URL", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        scan(home, "SI1003");
        assertEquals(home.getString(R.string.error_loading_suite), awaitMessage());
        dismissMessage();
        // The failing server is stopped at once, and BASE_URL points back to the test server's
        // port.
        failing.stop(0);
        Prefs.put("BASE_URL", "http://127.0.0.1:" + server.getPort() + "/");

        // SI1003 is a known suite with nothing to consolidate.
        scan(home, "SI1003");
        NoConsolidationActivity none = next(home, NoConsolidationActivity.class);
        assertEquals("SI1003", text(none, R.id.page));
        tap(none, R.id.all_suites);
        // On this screen, all_suites only closes it.
        assertTrue(none.isFinishing());

        // The same box open twice: once it is consolidated on one screen, the other is refused.
        scan(home, "SI1002");
        ConsolidateActivity groups = next(home, ConsolidateActivity.class);
        tapRow(groups, 0);
        ConsolidationBox first = next(groups, ConsolidationBox.class);
        tapRow(groups, 0);
        ConsolidationBox second = next(groups, ConsolidationBox.class);
        select(first, "PI000502");
        tap(first, R.id.partialConsolidation);
        ConsolidatedActivity done = next(first, ConsolidatedActivity.class);
        // done closes the result screen.
        tap(done, R.id.done);
        assertTrue(done.isFinishing());

        select(second, "PI000502");
        tap(second, R.id.partialConsolidation);
        // The server refuses the second consolidation of PI000502, and its refusal appears in the
        // message dialog as this exact text.
        assertEquals("Parcel PI000502 cannot be consolidated", awaitMessage());
        dismissMessage();
        // an error status with no body
        answerWithErrors();
        tap(second, R.id.partialConsolidation);
        // With no body to read, the app shows the generic failed_consolidate_parcels text, and the
        // box screen stays open for another try.
        assertEquals(second.getString(R.string.failed_consolidate_parcels), awaitMessage());
        assertFalse(second.isFinishing());
    }
}
