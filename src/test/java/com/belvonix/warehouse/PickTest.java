package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PickTest extends AppTestCase {

    /** Opens the pick-to-dispatch page from its home tile; page 0 lists suites, page 1 ready parcels. */
    private static Fragment openPick(HomeActivity home) {
        home.findViewById(R.id.pick_to_dispatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return WarehouseApp.Companion.findHomeFragment(home);
    }

    private static RecyclerView list(Fragment page, int tab) {
        return page.getChildFragmentManager().getFragments().get(tab).requireView().findViewById(R.id.basic_list);
    }

    /** The loaded list of a tab, as its rows show it. */
    private static List<String> rows(Fragment page, int tab) {
        await("tab " + tab + " to load", () -> list(page, tab).getAdapter() != null);
        return rows(list(page, tab));
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows.add(((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        }
        return rows;
    }

    /** Taps the first suite of the suites tab. */
    private static PickParcelsActivity openSuite(HomeActivity home, Fragment page) {
        rows(page, 0);
        list(page, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(home, PickParcelsActivity.class);
    }

    private static void selectTab(Fragment page, int tab) {
        ((TabLayout) page.requireView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, ((ViewPager) page.requireView().findViewById(R.id.pager)).getCurrentItem());
    }

    /** Waits for a message dialog with this text; a label download's progress dialog may lie above it. */
    private static AlertDialog awaitDialog(String text) {
        AlertDialog[] found = new AlertDialog[1];
        await("the message " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void close(AlertDialog dialog) {
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the label saved for printing is the one of this parcel. */
    private static void awaitLabel(String uuid) {
        File label = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Downloads/Parcel_dropped.pdf");
        await("the label of " + uuid, () -> {
            try {
                return label.exists() && new String(Files.readAllBytes(label.toPath()), StandardCharsets.ISO_8859_1)
                        .contains("shipping label  " + uuid);
            } catch (IOException e) {
                return false;
            }
        });
    }

    /** Asks the server stand-in over HTTP. */
    private JsonObject call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (method.equals("POST")) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write("{\"suite_id\":0}".getBytes(StandardCharsets.UTF_8));
                }
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> uuids(String path) {
        List<String> uuids = new ArrayList<>();
        for (JsonElement p : call("GET", path).getAsJsonArray("package")) {
            uuids.add(p.getAsJsonObject().get("uuid").getAsString());
        }
        return uuids;
    }

    @Test
    public void readyParcelsArePickedWithTheirLabelsUntilNoneIsLeft() {
        HomeActivity home = home();
        Fragment page = openPick(home);
        selectTab(page, 1);
        assertEquals(List.of("BC000901", "IC000902"), rows(page, 1));

        scan(home, "PI000801");
        close(awaitDialog(home.getString(R.string.parcels_not_exists)));

        scan(home, "BC000901");
        await("the row to go", () -> rows(list(page, 1)).equals(List.of("IC000902")));
        awaitLabel("BC000901");
        assertEquals(List.of("IC000902"), uuids("parcel/dispatch/list"));
        assertTrue(uuids("shipping-company/2/dispatch/parcels").contains("BC000901"));

        scan(home, "IC000902");
        AlertDialog done = awaitDialog(home.getString(R.string.all_parcels_scanned));
        awaitLabel("IC000902");
        assertTrue(uuids("shipping-company/5/dispatch/parcels").contains("IC000902"));
        close(done);
        assertEquals("HOME_FRAGMENT_TAG", WarehouseApp.Companion.findHomeFragment(home).getTag());
    }

    @Test
    public void aSuitesParcelsArePickedFromItsRow() {
        HomeActivity home = home();
        Fragment page = openPick(home);
        assertEquals(List.of("SI1003"), rows(page, 0));
        assertEquals("2 " + home.getString(R.string.parcels), ((TextView) list(page, 0)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type)).getText().toString());
        PickParcelsActivity pick = openSuite(home, page);
        assertEquals(home.getString(R.string.suite) + " SI1003", text(pick, R.id.page));
        RecyclerView parcels = pick.findViewById(R.id.list);
        assertEquals(List.of("PI000801", "PI000802"), rows(parcels));

        scan(pick, "BC000901");
        close(awaitDialog(pick.getString(R.string.barcode_not_in_lint)));

        scan(pick, "PI000801");
        await("the row to go", () -> rows(parcels).equals(List.of("PI000802")));
        awaitLabel("PI000801");
        assertEquals(pick.getString(R.string.printing), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.adt_toast_text)).getText().toString());
        assertTrue(uuids("shipping-company/3/dispatch/parcels").contains("PI000801"));

        scan(pick, "PI000802");
        AlertDialog done = awaitDialog(pick.getString(R.string.all_parcels_scanned));
        awaitLabel("PI000802");
        assertTrue(uuids("shipping-company/7/dispatch/parcels").contains("PI000802"));
        assertEquals(0, call("GET", "suite/parcel/dispatch/list").getAsJsonArray("package").size());
        assertFalse(pick.isFinishing());
        close(done);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void refusedAndFailedPicksKeepTheParcelListed() {
        HomeActivity home = home();
        Fragment page = openPick(home);
        PickParcelsActivity pick = openSuite(home, page);
        selectTab(page, 1);
        rows(page, 1);

        // Picked meanwhile on another device: the server's reason shows, the rows stay.
        call("POST", "parcel/pick/PI000801");
        scan(pick, "PI000801");
        close(awaitDialog("Parcel PI000801 is already picked"));
        assertEquals(List.of("PI000801", "PI000802"), rows((RecyclerView) pick.findViewById(R.id.list)));
        call("POST", "parcel/pick/BC000901");
        scan(home, "BC000901");
        close(awaitDialog("Parcel BC000901 is already picked"));
        assertEquals(List.of("BC000901", "IC000902"), rows(list(page, 1)));

        server.stop();
        scan(pick, "PI000802");
        close(awaitDialog(pick.getString(R.string.failed_to_pick_parcel)));
        scan(home, "IC000902");
        close(awaitDialog(home.getString(R.string.failed_to_pick_parcel)));
        assertEquals(List.of("PI000801", "PI000802"), rows((RecyclerView) pick.findViewById(R.id.list)));
        assertEquals(List.of("BC000901", "IC000902"), rows(list(page, 1)));
    }

    @Test
    public void listsThatFailToLoadSaySo() {
        HomeActivity home = home();
        server.stop();
        openPick(home);
        // One message per tab, and no loading spinner left.
        String failed = home.getString(R.string.failed_to_load_parcels);
        await("both lists to fail", () -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> String.valueOf(shadowOf((AlertDialog) d).getMessage())).toList().equals(List.of(failed, failed)));
    }
}
