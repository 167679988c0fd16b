/*
 * Exercises picking parcels for dispatch. The pick-to-dispatch page has a suites tab and a
 * ready-parcels tab. A picked parcel leaves its list, has its label saved as Parcel_dropped.pdf,
 * and moves to a shipping-company dispatch list on the server. Suite parcels are picked in
 * PickParcelsActivity, opened by tapping the suite row. The list helpers force a layout so every
 * row has a view holder, and the failure tests check that refused or failed picks leave both lists
 * unchanged.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.PickParcelsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PickTest extends AppTestCase {

    /** Tab 0 of the pick-to-dispatch page lists suites, tab 1 ready parcels. */
    private static RecyclerView list(Fragment page, int tab) {
        // The tab's fragment is found by its index among the page's child fragments, so this
        // relies on both tab fragments having been created in tab order.
        return page.getChildFragmentManager().getFragments().get(tab).requireView().findViewById(R.id.basic_list);
    }

    /** The loaded list of a tab, as its rows show it. */
    private static List<String> rows(Fragment page, int tab) {
        // A tab's adapter is set only once its data has loaded, so a non-null adapter is the
        // signal to read the rows.
        await("tab " + tab + " to load", () -> list(page, tab).getAdapter() != null);
        return rows(list(page, tab));
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        // Lays the list out 480 by 2000 pixels so every item gets a bound view holder; without it,
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        // Loops over the adapter's count, not the children, so a row without a holder throws
        // NullPointerException instead of being skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows.add(((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        }
        return rows;
    }

    /** Taps the first suite of the suites tab. */
    private static PickParcelsActivity openSuite(HomeActivity home, Fragment page) {
        // Reads the suites tab only to wait for it to load before tapping its first row.
        rows(page, 0);
        list(page, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(home, PickParcelsActivity.class);
    }

    private static void selectTab(Fragment page, int tab) {
        ((TabLayout) page.requireView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Idling lets the pager settle on the chosen page before its current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, ((ViewPager) page.requireView().findViewById(R.id.pager)).getCurrentItem());
    }

    /** Waits until the label saved for printing is the one of this parcel. */
    private static void awaitLabel(String uuid) {
        // Polls the saved file's text for "shipping label" followed by two spaces and the uuid.
        await("the label of " + uuid, () -> downloaded("Parcel_dropped.pdf").contains("shipping label  " + uuid));
    }

    private List<String> uuids(String path) {
        List<String> uuids = new ArrayList<>();
        // Collects the uuid of each element in the package array returned for the given GET path.
        for (JsonElement p : ask("GET", path, null).getAsJsonArray("package")) {
            uuids.add(p.getAsJsonObject().get("uuid").getAsString());
        }
        return uuids;
    }

    @Test
    public void readyParcelsArePickedWithTheirLabelsUntilNoneIsLeft() {
        HomeActivity home = page(R.id.pick_to_dispatch);
        Fragment page = WarehouseApp.Companion.findHomeFragment(home);
        selectTab(page, 1);
        assertEquals(List.of("BC000901", "IC000902"), rows(page, 1));

        // PI000801 is a suite parcel, not a ready one, so a scan on this tab is refused with
        // parcels_not_exists.
        scan(home, "PI000801");
        assertEquals(home.getString(R.string.parcels_not_exists), awaitMessage());
        dismissMessage();

        scan(home, "BC000901");
        // Polls the existing list view without reloading the tab until the picked row is gone.
        await("the row to go", () -> rows(list(page, 1)).equals(List.of("IC000902")));
        awaitLabel("BC000901");
        // On the server the picked parcel has left the dispatch list and joined a shipping
        // company's dispatch parcels.
        assertEquals(List.of("IC000902"), uuids("parcel/dispatch/list"));
        assertTrue(uuids("shipping-company/2/dispatch/parcels").contains("BC000901"));

        scan(home, "IC000902");
        // Picking the last ready parcel shows all_parcels_scanned; dismissing it takes home back
        // to its home fragment.
        assertEquals(home.getString(R.string.all_parcels_scanned), awaitMessage());
        awaitLabel("IC000902");
        assertTrue(uuids("shipping-company/5/dispatch/parcels").contains("IC000902"));
        dismissMessage();
        assertEquals("HOME_FRAGMENT_TAG", WarehouseApp.Companion.findHomeFragment(home).getTag());
    }

    @Test
    public void aSuitesParcelsArePickedFromItsRow() {
        HomeActivity home = page(R.id.pick_to_dispatch);
        Fragment page = WarehouseApp.Companion.findHomeFragment(home);
        assertEquals(List.of("SI1003"), rows(page, 0));
        // The suite row's type text gives its parcel count, here 2.
        assertEquals("2 " + home.getString(R.string.parcels), ((TextView) list(page, 0)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type)).getText().toString());
        PickParcelsActivity pick = openSuite(home, page);
        assertEquals(home.getString(R.string.suite) + " SI1003", text(pick, R.id.page));
        RecyclerView parcels = pick.findViewById(R.id.list);
        assertEquals(List.of("PI000801", "PI000802"), rows(parcels));

        scan(pick, "BC000901");
        // A barcode that is not in this suite's list is refused with barcode_not_in_lint.
        assertEquals(pick.getString(R.string.barcode_not_in_lint), awaitMessage());
        dismissMessage();

        scan(pick, "PI000801");
        await("the row to go", () -> rows(parcels).equals(List.of("PI000802")));
        awaitLabel("PI000801");
        // The printing toast has a custom view, so its text is read from adt_toast_text instead of
        // getTextOfLatestToast.
        assertEquals(pick.getString(R.string.printing), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.adt_toast_text)).getText().toString());
        assertTrue(uuids("shipping-company/3/dispatch/parcels").contains("PI000801"));

        scan(pick, "PI000802");
        assertEquals(pick.getString(R.string.all_parcels_scanned), awaitMessage());
        awaitLabel("PI000802");
        assertTrue(uuids("shipping-company/7/dispatch/parcels").contains("PI000802"));
        // After both picks the server's suite dispatch list is empty.
        assertEquals(0, ask("GET", "suite/parcel/dispatch/list", null).getAsJsonArray("package").size());
        assertFalse(pick.isFinishing());
        dismissMessage();
        // The pick screen stays open until the final message is dismissed, and finishes only then.
        assertTrue(pick.isFinishing());
    }

    @Test
    public void refusedAndFailedPicksKeepTheParcelListed() {
        HomeActivity home = page(R.id.pick_to_dispatch);
        Fragment page = WarehouseApp.Companion.findHomeFragment(home);
        PickParcelsActivity pick = openSuite(home, page);
        selectTab(page, 1);
        rows(page, 1);

        // Picked meanwhile on another device: the server's reason shows, the rows stay.
        ask("POST", "parcel/pick/PI000801", "{\"suite_id\":0}");
        scan(pick, "PI000801");
        // The expected text is the server's refusal reason, compared word for word.
        assertEquals("Parcel PI000801 is already picked", awaitMessage());
        dismissMessage();
        assertEquals(List.of("PI000801", "PI000802"), rows((RecyclerView) pick.findViewById(R.id.list)));
        ask("POST", "parcel/pick/BC000901", "{\"suite_id\":0}");
        scan(home, "BC000901");
        assertEquals("Parcel BC000901 is already picked", awaitMessage());
        dismissMessage();
        assertEquals(List.of("BC000901", "IC000902"), rows(list(page, 1)));

        // With the server stopped both kinds of pick fail on the network and show
        // failed_to_pick_parcel.
        server.stop();
        scan(pick, "PI000802");
        assertEquals(pick.getString(R.string.failed_to_pick_parcel), awaitMessage());
        dismissMessage();
        scan(home, "IC000902");
        assertEquals(home.getString(R.string.failed_to_pick_parcel), awaitMessage());
        dismissMessage();
        assertEquals(List.of("PI000801", "PI000802"), rows((RecyclerView) pick.findViewById(R.id.list)));
        // Neither failure removed a row from the suite list or from the ready tab.
        assertEquals(List.of("BC000901", "IC000902"), rows(list(page, 1)));
    }

    @Test
    public void listsAnsweredWithAnErrorStatusSaySo() {
        answerWithErrors();
        bothListsFail(page(R.id.pick_to_dispatch));
    }

    @Test
    public void listsFailingAfterThePageIsLeftShowNothing() throws Exception {
        leaveBeforeTheReplies(R.id.pick_to_dispatch);
    }

    @Test
    public void listsThatFailToLoadSaySo() {
        server.stop();
        bothListsFail(page(R.id.pick_to_dispatch));
    }

    private static void bothListsFail(HomeActivity home) {
        // One message per tab, and no loading spinner left.
        String failed = home.getString(R.string.failed_to_load_parcels);
        // Requires the visible dialogs to be exactly two, both showing failed_to_load_parcels, one
        // per tab. Any extra visible dialog, such as a spinner, makes the lists differ.
        await("both lists to fail", () -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> String.valueOf(shadowOf((AlertDialog) d).getMessage())).toList().equals(List.of(failed, failed)));
    }
}
