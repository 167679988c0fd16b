/*
 * Tests the dispatch flow: the Dispatch page lists shipping companies in a grid, opening a company
 * lists its parcels, scanning ticks parcels, and Dispatch sends the ticked ones and opens the
 * manifest. The static helpers lay views out at a fixed 480 by 2000 so child views exist, then
 * read them back as plain strings for comparison. companyParcels asks the server directly, so the
 * screen can be checked against what was stored. The failure tests switch the server to error
 * answers or stop it, then check the message, that no dialog stays up and that the list screen
 * stays open.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.DispatchActivity;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.PrintManifestActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class DispatchTest extends AppTestCase {

    /** The company grid of the open Dispatch page, laid out. */
    private static GridView companies(HomeActivity home) {
        // Idles first so the page's fragment and adapter are in place before the grid is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = home.findViewById(R.id.companies);
        // With no window attached, only an explicit measure and layout make the grid create its
        // cell views.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        return grid;
    }

    private static List<String> cells(GridView grid) {
        // Cells arrive asynchronously and the grid adds child views only during layout, so every
        // call lays it out again.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** The rows of the company's parcels, each as uuid and whether it is ticked. */
    private static List<String> rows(DispatchActivity dispatch) {
        RecyclerView list = dispatch.findViewById(R.id.parcels);
        // A spec of 0 is UNSPECIFIED with size 0 for both sides, so the list measures to its
        // content before the fixed layout.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView tick = row.findViewById(R.id.showMoreArrowImageView);
            // A row counts as ticked only when its image was made from square_blue_check; a null
            // drawable or any other resource reads as unticked.
            boolean ticked = tick.getDrawable() != null
                    && shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.square_blue_check;
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + (ticked ? " ticked" : ""));
        }
        return rows;
    }

    private List<String> companyParcels(int company) {
        List<String> uuids = new ArrayList<>();
        for (JsonElement p : ask("GET", "shipping-company/" + company + "/dispatch/parcels", null).getAsJsonArray("package")) {
            uuids.add(p.getAsJsonObject().get("uuid").getAsString());
        }
        return uuids;
    }

    private static DispatchActivity openCompany(HomeActivity home, GridView grid, String name) {
        // The index is looked up again after waiting, so the click hits the grid's current child
        // for that name.
        await("the companies", () -> cells(grid).contains(name));
        grid.getChildAt(cells(grid).indexOf(name)).performClick();
        return next(home, DispatchActivity.class);
    }

    @Test
    public void scannedParcelsAreDispatchedAndTheManifestPrinted() {
        HomeActivity home = page(R.id.dispatch);
        GridView grid = companies(home);
        await("the companies", () -> cells(grid).size() == 4);
        // The four companies appear in the order the server lists them.
        assertEquals(List.of("Ups", "Aramex", "Fedx", "Usps"), cells(grid));

        DispatchActivity dispatch = openCompany(home, grid, "Ups");
        assertEquals("Ups", text(dispatch, R.id.page));
        await("the parcels", () -> rows(dispatch).size() == 2);
        // Before any scan, each row shows only its uuid.
        assertEquals(List.of("PI001001", "PI001002"), rows(dispatch));

        // PI001003 is not in this company's list, so the scan is refused and nothing is ticked.
        scan(dispatch, "PI001003");
        assertEquals(dispatch.getString(R.string.scanned_barcode_not_in_list), awaitMessage());
        dismissMessage();
        scan(dispatch, "PI001001");
        assertEquals(List.of("PI001001 ticked", "PI001002"), rows(dispatch));

        dispatch.findViewById(R.id.dispatch).performClick();
        PrintManifestActivity manifest = next(dispatch, PrintManifestActivity.class);
        assertTrue(dispatch.isFinishing());
        assertEquals(manifest.getString(R.string.print_manifest), text(manifest, R.id.page));
        // Each manifest line joins the uuid, AWB number and company with two spaces, and only the
        // ticked parcel appears.
        await("the manifest", () -> downloaded("Dispatched_PDF.pdf").contains("PI001001  AWB TRK001001  Ups"));
        assertFalse(downloaded("Dispatched_PDF.pdf").contains("PI001002"));
        assertEquals(List.of("PI001002"), companyParcels(2));
        // toString gives the JSON form, so contains finds Dispatched whether status is a string or
        // an object.
        assertTrue(ask("GET", "parcel/info/PI001001", null).getAsJsonObject("package").get("status").toString().contains("Dispatched"));

        manifest.findViewById(R.id.finish_dispatch).performClick();
        assertTrue(manifest.isFinishing());
    }

    @Test
    public void onlyTheScannedRowOfALongListIsTicked() {
        // more rows than the list keeps spare views for, so each refresh hands rows each other's
        // views
        HomeActivity home = page(R.id.dispatch);
        DispatchActivity dispatch = openCompany(home, companies(home), "Usps");
        await("the parcels", () -> rows(dispatch).size() == 6);
        List<String> expected = new ArrayList<>(rows(dispatch));
        // Rows 2 and 4 are ticked one after the other, and each refresh must keep the earlier tick
        // while ticking no other row.
        for (int k : new int[]{2, 4}) {
            scan(dispatch, expected.get(k));
            expected.set(k, expected.get(k) + " ticked");
            assertEquals(expected, rows(dispatch));
        }
    }

    /** No dialog is left up, so no loading spinner hangs over the screen. */
    private static void assertNoDialog() {
        // getShownDialogs still lists dismissed dialogs, so each one is checked for whether it is
        // still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aRefusedOrFailedDispatchStaysOnTheList() {
        HomeActivity home = page(R.id.dispatch);
        DispatchActivity dispatch = openCompany(home, companies(home), "Ups");
        await("the parcels", () -> rows(dispatch).size() == 2);
        dispatch.findViewById(R.id.dispatch).performClick();
        // Nothing has been scanned yet, so Dispatch is refused before any request is sent.
        assertEquals(dispatch.getString(R.string.no_parcels_selected), awaitMessage());
        dismissMessage();

        // Dispatched meanwhile from another device: the server's reason shows.
        ask("POST", "dispatch", "{\"parcels\":[\"PI001001\"]}");
        scan(dispatch, "PI001001");
        dispatch.findViewById(R.id.dispatch).performClick();
        assertEquals("None of the parcels can be dispatched", awaitMessage());
        dismissMessage();
        assertNoDialog();

        server.stop();
        dispatch.findViewById(R.id.dispatch).performClick();
        // With the server stopped, the failure is shown with the same error_pick_parcels message
        // used when parcels fail to load.
        assertEquals(dispatch.getString(R.string.error_pick_parcels), awaitMessage());
        dismissMessage();
        assertNoDialog();
        assertNull(shadowOf(dispatch).getNextStartedActivity());
        assertFalse(dispatch.isFinishing());
    }

    @Test
    public void companiesOrParcelsAnsweredWithAnErrorStatusSaySo() {
        HomeActivity home = page(R.id.dispatch);
        GridView grid = companies(home);
        await("the companies", () -> cells(grid).size() == 4);
        // The companies loaded before the errors began, so only the parcel request fails.
        answerWithErrors();
        DispatchActivity dispatch = openCompany(home, grid, "Fedx");
        assertEquals(dispatch.getString(R.string.error_pick_parcels), awaitMessage());
        dismissMessage();

        // Going back and opening Dispatch again reloads the companies, and this time the reload
        // gets an error status.
        home.onBackPressed();
        home.findViewById(R.id.dispatch).performClick();
        companies(home);
        assertEquals(home.getString(R.string.error_loading_companies), awaitMessage());
    }

    @Test
    public void companiesOrParcelsThatFailToLoadSaySo() {
        HomeActivity home = page(R.id.dispatch);
        GridView grid = companies(home);
        await("the companies", () -> cells(grid).size() == 4);
        server.stop();
        DispatchActivity dispatch = openCompany(home, grid, "Fedx");
        assertEquals(dispatch.getString(R.string.error_pick_parcels), awaitMessage());
        dismissMessage();
        assertNoDialog();
        // with no parcels listed, a scan is not in the list
        scan(dispatch, "PI001001");
        assertEquals(dispatch.getString(R.string.scanned_barcode_not_in_list), awaitMessage());
        dismissMessage();

        home.onBackPressed();
        home.findViewById(R.id.dispatch).performClick();
        GridView empty = companies(home);
        assertEquals(home.getString(R.string.error_loading_companies), awaitMessage());
        dismissMessage();
        assertNoDialog();
        // After the failed load the grid has no cells.
        assertEquals(List.of(), cells(empty));
    }

    @Test
    public void companiesArrivingOrFailingAfterThePageIsLeftShowNothing() throws Exception {
        // the companies arrive once the page is gone
        HomeActivity home = home();
        home.findViewById(R.id.dispatch).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        home.onBackPressed();
        // await works as a one-second wall-clock timer here, giving the company reply time to
        // arrive after the page is gone.
        long end = System.currentTimeMillis() + 1000;
        await("the companies", () -> System.currentTimeMillis() > end);

        leaveBeforeTheReplies(R.id.dispatch);
    }
}
