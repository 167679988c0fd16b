/*
 * Drives the drop flow through Robolectric screens and the test server. A parcel barcode scanned
 * on home opens a single-parcel drop screen. A suite barcode opens a list of that suite's pending
 * parcels, and a matching suite or parcel scan places parcels and opens the confirmation screen.
 * Each test checks both what the screens show and the is_placed flag the server then reports
 * through placed. The scans run in order because each one acts on the screen the step before it
 * opened.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.DropParcelToSuiteActivity;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.ParcelAddedToSuiteActivity;
import com.belvonix.warehouse.activity.SuiteDropParcelsActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class DropTest extends AppTestCase {

    /** The parcel's is_placed in the server's suite/info for the suite; -1 if it is not there. */
    private int placed(String suite, String pid) {
        // Walks the parcels array of the suite's info response and compares pid as a string. The
        // first match returns, so a duplicated pid reports only its first entry.
        for (JsonElement p : ask("GET", "suite/info/" + suite, null).getAsJsonObject("package").getAsJsonArray("parcels")) {
            if (p.getAsJsonObject().get("pid").getAsString().equals(pid)) return p.getAsJsonObject().get("is_placed").getAsInt();
        }
        // -1 keeps "absent" apart from the 0 and 1 the tests assert, so a parcel missing from the
        // suite fails assertEquals(0, ...) instead of passing it.
        return -1;
    }

    /** The parcel ids the drop list shows. */
    private static List<String> listed(SuiteDropParcelsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.parcelsList);
        List<String> ids = new ArrayList<>();
        // Only attached child views are read, so rows laid out beyond the screen are not listed;
        // the long-suite test uses a taller screen qualifier for this.
        for (int k = 0; k < list.getChildCount(); k++) {
            ids.add(text(list.getChildAt(k), R.id.name));
        }
        return ids;
    }

    private static String text(View row, int id) {
        // The cast is unchecked, so an id that is not a TextView in the row throws
        // ClassCastException instead of returning a value.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String added(ParcelAddedToSuiteActivity screen, String ids) {
        // The expected confirmation text is built as localized prefix, space, ids, space, suffix.
        // For two parcels the caller passes the ids already joined, as "PI000201, PI000202".
        return screen.getString(R.string.parcel_number) + " " + ids + " " + screen.getString(R.string.added_to_suite);
    }

    @Test
    public void dropOneParcelIntoItsSuite() throws Exception {
        // Starting on the drop tile makes the home scan open the drop screen instead of the
        // scan-info screen that HomeTest gets for a parcel.
        HomeActivity home = page(R.id.drop_parcel);
        scan(home, "PI000201");
        DropParcelToSuiteActivity drop = next(home, DropParcelToSuiteActivity.class);
        assertEquals("PI000201", text(drop, R.id.page));
        // The drop screen already shows the parcel's suite, SI1003, before any suite is scanned.
        assertEquals("SI1003", text(drop, R.id.suiteId));

        // A different suite is refused with a message, and as checked below it leaves is_placed at
        // 0 on the server.
        scan(drop, "SI1001");
        assertEquals(drop.getString(R.string.wrong_suite_parcel), awaitMessage());
        dismissMessage();
        assertEquals(0, placed("SI1003", "PI000201"));

        scan(drop, "SI1003");
        ParcelAddedToSuiteActivity added = next(drop, ParcelAddedToSuiteActivity.class);
        // The drop screen finishes itself once the confirmation screen opens.
        assertTrue(drop.isFinishing());
        assertEquals(added(added, "PI000201"), text(added, R.id.details));
        assertEquals(1, placed("SI1003", "PI000201"));
    }

    @Test
    public void dropRefusalsShowTheirMessages() {
        HomeActivity home = page(R.id.drop_parcel);
        // An unknown barcode has no suite to drop into.
        scan(home, "NOSUCH1");
        // An unknown barcode is answered on home itself with parcel_has_no_suite.
        assertEquals(home.getString(R.string.parcel_has_no_suite), awaitMessage());
        dismissMessage();

        // A consolidated parcel still names its suite, but the server no longer takes it there.
        scan(home, "PI000601");
        DropParcelToSuiteActivity drop = next(home, DropParcelToSuiteActivity.class);
        scan(drop, "SI1001");
        // Checked against a literal because the text names the parcel id; the other refusals
        // compare against string resources.
        assertEquals("Parcel PI000601 is not waiting in a suite", awaitMessage());
        dismissMessage();
        // an error status with no body
        answerWithErrors();
        scan(drop, "SI1001");
        assertEquals(drop.getString(R.string.fail_to_drop_parcel), awaitMessage());
        assertFalse(drop.isFinishing());
    }

    @Test
    public void dropSuiteParcelsOneByOne() throws Exception {
        HomeActivity home = page(R.id.drop_parcel);
        scan(home, "SI1003");
        SuiteDropParcelsActivity screen = next(home, SuiteDropParcelsActivity.class);
        assertEquals("SI1003", text(screen, R.id.page));
        // The order of the rows is asserted, not just the set of ids.
        assertEquals(List.of("PI000201", "PI000202"), listed(screen));

        scan(screen, "PI000201");
        // Scanning a listed parcel only ticks its row, and the await polls selectedPositions until
        // that tick has landed.
        await("the row to be ticked", () -> screen.listAdapter.selectedPositions.size() == 1);
        assertFalse(screen.isFinishing());
        // Ticking the last unticked row drops the whole selection without pressing dropParcels,
        // which is why the confirmation lists both ids.
        scan(screen, "PI000202");
        ParcelAddedToSuiteActivity added = next(screen, ParcelAddedToSuiteActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(added(added, "PI000201, PI000202"), text(added, R.id.details));
        assertEquals(1, placed("SI1003", "PI000201"));
        assertEquals(1, placed("SI1003", "PI000202"));

        // A second look at the suite has nothing left to drop.
        scan(home, "SI1003");
        SuiteDropParcelsActivity again = next(home, SuiteDropParcelsActivity.class);
        // An empty list shows that placed parcels are left out of the suite's drop list.
        assertEquals(List.of(), listed(again));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void onlyTheDroppedRowsOfALongSuiteAreTicked() {
        // a screen with more rows than the list keeps spare views for, so each refresh hands rows
        // each other's views
        HomeActivity home = page(R.id.drop_parcel);
        // SI1004 has six pending parcels, enough that the list must reuse row views while
        // refreshing.
        scan(home, "SI1004");
        SuiteDropParcelsActivity screen = next(home, SuiteDropParcelsActivity.class);
        List<String> rows = listed(screen);
        assertEquals(6, rows.size());
        // Rows 2 and 4 are not neighbours, so a tick leaking onto a reused view would show up as
        // an extra entry.
        scan(screen, rows.get(2));
        await("the row to be ticked", () -> screen.listAdapter.selectedPositions.size() == 1);
        scan(screen, rows.get(4));
        await("the row to be ticked", () -> screen.listAdapter.selectedPositions.size() == 2);
        RecyclerView list = screen.findViewById(R.id.parcelsList);
        List<String> ticked = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            ImageView tick = list.getChildAt(k).findViewById(R.id.showMoreArrowImageView);
            // A row counts as ticked only if its image came from square_blue_check; a null
            // drawable or any other resource counts as unticked. getCreatedFromResId is
            // Robolectric's record of the resource a drawable was loaded from.
            if (tick.getDrawable() != null && shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.square_blue_check) {
                ticked.add(text(list.getChildAt(k), R.id.name));
            }
        }
        // Exact equality in row order catches both a missing tick and a stale one left on a reused
        // view.
        assertEquals(List.of(rows.get(2), rows.get(4)), ticked);
    }

    @Test
    public void suiteDropRefusesUnknownCodesAndEndsWithWhatWasDropped() throws Exception {
        HomeActivity home = page(R.id.drop_parcel);
        scan(home, "SI1003");
        SuiteDropParcelsActivity screen = next(home, SuiteDropParcelsActivity.class);

        // PI000401 matches no listed row, so it is refused with wrong_suite_parcel instead of
        // being ticked.
        scan(screen, "PI000401");
        assertEquals(screen.getString(R.string.wrong_suite_parcel), awaitMessage());
        dismissMessage();
        // Pressing dropParcels with nothing ticked is refused; at least one row must be selected.
        screen.findViewById(R.id.dropParcels).performClick();
        assertEquals(screen.getString(R.string.no_parcels_selected), awaitMessage());
        dismissMessage();

        scan(screen, "PI000202");
        await("the row to be ticked", () -> screen.listAdapter.selectedPositions.size() == 1);
        // Child 1 is PI000202's row, given the row order asserted in dropSuiteParcelsOneByOne.
        assertEquals(R.drawable.square_blue_check, shadowOf(((ImageView) ((RecyclerView) screen.findViewById(R.id.parcelsList))
                .getChildAt(1).findViewById(R.id.showMoreArrowImageView)).getDrawable()).getCreatedFromResId());
        // A manual drop sends only the ticked rows, so PI000201 stays at is_placed 0 while
        // PI000202 becomes 1.
        screen.findViewById(R.id.dropParcels).performClick();
        ParcelAddedToSuiteActivity added = next(screen, ParcelAddedToSuiteActivity.class);
        assertEquals(added(added, "PI000202"), text(added, R.id.details));
        assertEquals(0, placed("SI1003", "PI000201"));
        assertEquals(1, placed("SI1003", "PI000202"));

        added.findViewById(R.id.done).performClick();
        assertTrue(added.isFinishing());
    }
}
