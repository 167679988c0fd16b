/*
 * Checks the home activity's two roles. Its tiles swap fragments on a back stack that back unwinds
 * only as far as the home fragment. A scan on home looks the barcode up and opens parcel info or a
 * suite's drop list, or it reports an unknown parcel or a failed lookup. shownTag idles the main
 * looper before reading, so pending fragment transactions are committed first.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.PrinterSettingsActivity;
import com.belvonix.warehouse.activity.ScanInfoActivity;
import com.belvonix.warehouse.activity.SuiteDropParcelsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class HomeTest extends AppTestCase {

    private static String shownTag(HomeActivity home) {
        // Fragment commits are queued on the main looper; without idling, the previous page's tag
        // would be read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = WarehouseApp.Companion.findHomeFragment(home);
        // Returns null when no home fragment is found, so a failing assertion reports a mismatch
        // instead of throwing NullPointerException.
        return fragment == null ? null : fragment.getTag();
    }

    @Test
    public void tilesOpenTheirPagesAndBackReturnsHome() {
        HomeActivity home = home();
        assertEquals("HOME_FRAGMENT_TAG", shownTag(home));
        // tiles, tags and titles are parallel arrays where index i of each describes one page, so
        // they must keep the same length and order.
        int[] tiles = {R.id.receive_parcel, R.id.create_record, R.id.drop_parcel, R.id.consolidate, R.id.pick_to_dispatch, R.id.dispatch};
        String[] tags = {"RECEIVE_FRAGMENT_TAG", "CREATE_RECORD_FRAGMENT_TAG", "DROP_PARCEL_FRAGMENT_TAG", "CONSOLIDATE_FRAGMENT_TAG", "PICK_TO_DISPATCH_FRAGMENT_TAG", "DISPATCH_FRAGMENT_TAG"};
        // The drop tile's title is R.string.move, and the test pins that pairing.
        int[] titles = {R.string.receive_parcel, R.string.created_record, R.string.move, R.string.consolidation, R.string.pick_to_dispatch, R.string.dispatch};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(tags[i], shownTag(home));
            assertEquals(home.getString(titles[i]), text(home, R.id.page));
            // Two entries (home and this page): back pops to home.
            home.onBackPressed();
            assertEquals("HOME_FRAGMENT_TAG", shownTag(home));
            assertEquals(home.getString(R.string.parcel_hub), text(home, R.id.page));
        }
        // With home alone on the stack, back neither pops nor closes the activity.
        home.onBackPressed();
        assertEquals("HOME_FRAGMENT_TAG", shownTag(home));
        assertFalse(home.isFinishing());

        // printers starts a separate activity instead of a fragment, so it is checked with next
        // and not with a tag.
        home.findViewById(R.id.printers).performClick();
        next(home, PrinterSettingsActivity.class);
    }

    @Test
    public void scanOnHomeLooksUpParcelsAndSuites() {
        HomeActivity home = home();
        scan(home, "PI000301");
        ScanInfoActivity info = next(home, ScanInfoActivity.class);
        assertEquals("PI000301", text(info, R.id.page));
        assertEquals("Placed in suite", text(info, R.id.status));
        assertEquals(View.VISIBLE, info.findViewById(R.id.description).getVisibility());
        assertEquals(info.getString(R.string.suite_number) + " SI1003", text(info, R.id.suite_id));

        // A new parcel scan on the info screen shows that parcel.
        scan(info, "PI001101");
        // A scan on the open info screen updates that screen, and the await polls its status text
        // until the second parcel's data arrives.
        await("the new parcel", () -> text(info, R.id.status).equals("Dispatched"));
        // The description block is hidden for a dispatched parcel, while it shows for the placed
        // one above.
        assertEquals(View.GONE, info.findViewById(R.id.description).getVisibility());

        scan(home, "SI1003");
        SuiteDropParcelsActivity suite = next(home, SuiteDropParcelsActivity.class);
        assertEquals("SI1003", text(suite, R.id.page));
    }

    @Test
    public void unknownParcelAndFailedLookupAreReported() {
        HomeActivity home = home();
        scan(home, "PI999999");
        // An unknown parcel is reported as a toast, not a dialog, so it is polled through
        // ShadowToast.
        await("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.no_parcel_available), ShadowToast.getTextOfLatestToast());

        // With the server stopped the lookup fails outright and shows error_get_parcel_info as a
        // dialog message.
        server.stop();
        scan(home, "PI000301");
        assertEquals(home.getString(R.string.error_get_parcel_info), awaitMessage());
    }
}
