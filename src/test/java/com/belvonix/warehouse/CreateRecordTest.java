/*
 * Drives the record screens from the home page against a live server whose port and lifecycle the
 * inherited server field exposes. A scanned parcel or box is measured on a single record screen
 * and then sent on, a parcel to photos and a box to label printing. A consolidation code instead
 * gets one measurement row per box, and those boxes are then grouped into shipments. Each test
 * goes through the private steps at the bottom, which click views, stand in for the camera and
 * idle the main looper. It then checks the shown message and what the server reports through info,
 * request and downloaded. The @Before hook runs before every test so FileProvider resolves paths
 * against the current test's folders.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.CreateConsolidationMultiShipmentActivity;
import com.belvonix.warehouse.activity.CreateConsolidationRecordActivity;
import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.PrintingActivity;
import com.belvonix.warehouse.activity.UpdateParcelImagesActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.dispatch2.ConsolidationAdapter;
import app.dispatch2.ShipmentAdapter;

public class CreateRecordTest extends AppTestCase {

    /** FileProvider keeps the folders it read in a static cache, while each test has folders of its own. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // Reflection looks the cache up by its field name, so getDeclaredField throws
        // NoSuchFieldException, and every test here fails before it starts, if the library has no
        // field of that name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is not public, so without this the get below throws IllegalAccessException.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void measuringAParcelStoresItAndOpensThePhotos() throws Exception {
        // A PI code opens the plain record screen, and a valid measurement leads on to photos
        // rather than printing.
        CreateRecordActivity record = openRecord(page(R.id.create_record), "PI000301", CreateRecordActivity.class);
        enter(record, "30", "20", "10", "2.5");
        record.findViewById(R.id.next).performClick();
        assertEquals(record.getString(R.string.parcel_dimensions_updated), awaitMessage());
        dismissMessage();

        UpdateParcelImagesActivity images = next(record, UpdateParcelImagesActivity.class);
        assertEquals(images.getString(R.string.created_record), text(images, R.id.page));
        JsonObject info = info("PI000301");
        // The server keeps the sides joined by x in the order length, width, height with the unit
        // appended, so 30, 20 and 10 come back as 30x20x10 cm.
        assertEquals("30x20x10 cm", info.get("dimensions").getAsString());
        assertEquals("2.5 kg", info.get("weight").getAsString());
    }

    @Test
    public void measuringABoxOpensPrintingWithItsLabel() throws Exception {
        CreateRecordActivity record = openRecord(page(R.id.create_record), "BC000601", CreateRecordActivity.class);
        enter(record, "40", "30", "20", "3.5");
        record.findViewById(R.id.next).performClick();
        assertEquals("Shipment label created for BC000601", awaitMessage());
        dismissMessage();

        PrintingActivity printing = next(record, PrintingActivity.class);
        // The label URL is built on the test server's own port, and the file is named by the box
        // code under a company folder.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/labels/Ups/BC000601.pdf", printing.getIntent().getStringExtra("PRINT_URL"));
        // Once printing starts, the box's record screen finishes itself.
        assertTrue(record.isFinishing());
        assertEquals("40x30x20 cm", info("BC000601").get("dimensions").getAsString());
    }

    @Test
    public void missingRefusedOrRepeatedMeasurementsKeepTheRecordOpen() throws Exception {
        HomeActivity home = page(R.id.create_record);
        CreateRecordActivity record = openRecord(home, "PI000301", CreateRecordActivity.class);
        // A height of one space is refused with the same message as the empty weight below.
        enter(record, "30", "20", " ", "2.5");
        record.findViewById(R.id.next).performClick();
        assertEquals(record.getString(R.string.fill_all_dimensions), awaitMessage());
        dismissMessage();
        enter(record, "30", "20", "10", "");
        record.findViewById(R.id.next).performClick();
        assertEquals(record.getString(R.string.fill_all_dimensions), awaitMessage());
        dismissMessage();

        // Zero gets past the fill check but fails the positive-number check, which has a message
        // of its own.
        enter(record, "30", "20", "0", "2.5");
        record.findViewById(R.id.next).performClick();
        assertEquals("Length, width, height and weight must be positive numbers", awaitMessage());
        dismissMessage();
        // After a refusal Next stays enabled, and the server still flags the parcel as needing
        // measurement, so nothing was stored.
        assertTrue(record.findViewById(R.id.next).isEnabled());
        assertTrue(info("PI000301").get("measurement_required").getAsBoolean());

        // a box whose label exists already is only told so
        scan(home, "BC000901");
        // The same home page scans a second code, and the first record screen stays open for the
        // error check at the end.
        CreateRecordActivity labelled = next(home, CreateRecordActivity.class);
        enter(labelled, "40", "30", "30", "4.2");
        labelled.findViewById(R.id.next).performClick();
        // This answer comes as a toast, so the latest toast text is polled instead of a message.
        await("the toast", () -> "Shipment Label already exist".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(labelled).getNextStartedActivity());
        assertFalse(labelled.isFinishing());

        // an error status with no body, for a box and for a parcel
        answerWithErrors();
        // The box screen still holds its values, so this click sends the same measurement to the
        // failing server.
        labelled.findViewById(R.id.next).performClick();
        assertEquals(record.getString(R.string.failed_to_update_dimensions), awaitMessage());
        dismissMessage();
        // The first screen is refilled because its height still holds 0, which would be refused
        // before any request was made.
        enter(record, "30", "20", "10", "2.5");
        record.findViewById(R.id.next).performClick();
        assertEquals(record.getString(R.string.failed_to_update_dimensions), awaitMessage());
    }

    @Test
    public void photosAreTakenShownAndUploaded() throws Exception {
        UpdateParcelImagesActivity images = measured();
        File photo = takePhoto(images, 0);
        // With padding 0 the camera step writes a plain JPEG, and the grid then shows exactly one
        // image.
        assertEquals(1, ((GridView) images.findViewById(R.id.images)).getAdapter().getCount());
        images.findViewById(R.id.save).performClick();
        assertEquals("1 image(s) saved for PI000301", awaitMessage());
        dismissMessage();
        assertTrue(images.isFinishing());
        // The server must serve back byte for byte the file that was written, under the parcel's
        // folder and the photo's own file name.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), request("GET", "files/parcels/PI000301/" + photo.getName(), null).getInputStream().readAllBytes());
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsKept() throws Exception {
        // A second controller is built on the intent of the photo screen measured() opened, so it
        // can be recreated while the camera is still out.
        ActivityController<UpdateParcelImagesActivity> screen = Robolectric.buildActivity(UpdateParcelImagesActivity.class, measured().getIntent()).setup();
        ShadowActivity.IntentForResult camera = openCamera(screen.get());
        File photo = writePhoto(screen.get(), camera.intent, 0);
        // Recreation falls between the camera writing its file and the result arriving.
        screen.recreate();
        // The result carries an empty intent, so the recreated screen can find the photo only
        // through state it kept across recreation.
        shadowOf(screen.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        screen.get().findViewById(R.id.save).performClick();
        assertEquals("1 image(s) saved for PI000301", awaitMessage());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), request("GET", "files/parcels/PI000301/" + photo.getName(), null).getInputStream().readAllBytes());
    }

    @Test
    public void emptyOrOversizedUploadsShowTheirMessage() throws Exception {
        UpdateParcelImagesActivity images = measured();
        // Saving before any photo is taken is refused with the general upload failure message.
        images.findViewById(R.id.save).performClick();
        assertEquals(images.getString(R.string.fail_to_upload_message), awaitMessage());
        dismissMessage();

        // 33 << 20 is 34,603,008 zero bytes after the JPEG, so the file is over 33 MiB and the
        // server's 413 status line is shown as the message.
        File photo = takePhoto(images, 33 << 20);
        images.findViewById(R.id.save).performClick();
        assertEquals("413 Request Entity Too Large", awaitMessage());
        dismissMessage();
        assertFalse(images.isFinishing());
        // The 404 shows the oversized photo was not stored.
        assertEquals(404, request("GET", "files/parcels/PI000301/" + photo.getName(), null).getResponseCode());
    }

    @Test
    public void boxesGroupedIntoShipmentsAreRecordedAndTheirInvoicesSaved() throws Exception {
        // eight boxes, more rows than the screen shows: each keeps its own values and can be scanned
        CreateConsolidationRecordActivity record = openRecord(page(R.id.create_record), "IC000703", CreateConsolidationRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.dimensionsRecyclerView);
        // IC000703 gives eight rows: the main code plus seven codes suffixed -1 to -7.
        assertEquals(8, rows.getAdapter().getItemCount());
        String[] boxes = new String[8];
        for (int k = 0; k < 8; k++) {
            boxes[k] = k == 0 ? "IC000703" : "IC000703-" + k;
            // Row k gets sides 10+k, 8+k and 5+k and a weight of k+1 and one tenth, so row 0 is
            // 10, 8, 5 and 1.1 and row 7 is 17, 15, 12 and 8.1.
            fillRow(rows, k, boxes[k], String.valueOf(10 + k), String.valueOf(8 + k), String.valueOf(5 + k), (1 + k) + ".1");
        }
        assertTrue(record.findViewById(R.id.saveTextView).isEnabled());
        record.findViewById(R.id.saveTextView).performClick();

        CreateConsolidationMultiShipmentActivity multi = next(record, CreateConsolidationMultiShipmentActivity.class);
        // All eight boxes go into a single shipment, which makes the create record button visible.
        shipment(multi, boxes);
        assertEquals(View.VISIBLE, multi.findViewById(R.id.createRecordBTN).getVisibility());
        multi.findViewById(R.id.createRecordBTN).performClick();
        assertEquals("1 shipment(s) created for IC000703", awaitMessage());
        // the invoice is named by the shipment's first box
        await("the invoice", () -> saved("consolidated_invoice0.pdf").contains("Invoice IC000703)"));
        dismissMessage();
        assertTrue(multi.isFinishing());
        JsonObject info = info("IC000703");
        // Dimensions come from row 0 alone, while the weight is the sum of all rows: 1.1 + 2.1 +
        // ... + 8.1 = 36 + 0.8 = 36.8 kg.
        assertEquals("10x8x5 cm", info.get("dimensions").getAsString());
        assertEquals("36.8 kg", info.get("weight").getAsString());
    }

    // on a device whose decimal separator is a comma
    @Test
    @Config(qualifiers = "de-rDE")
    public void rowLimitsScansAndRemovedBoxesAreHeldToTheRules() throws Exception {
        CreateConsolidationRecordActivity record = openRecord(page(R.id.create_record), "IC000701", CreateConsolidationRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.dimensionsRecyclerView);
        View save = record.findViewById(R.id.saveTextView);
        fillRow(rows, 0, "IC000701", "30", "20", "10", "3");
        fillRow(rows, 1, "IC000701-1", "20", "20", "10", "2");
        // out of range values are not taken, and a chargeable weight over 150 stops the save
        fillRow(rows, 2, "IC000701-2", "0.5", "10", "10", "151");
        // Only length and weight are checked as emptied, because the width and height of 10 are in
        // range.
        assertEquals("", row(rows, 2).lengthInput.getText().toString());
        assertEquals("", row(rows, 2).weightInput.getText().toString());
        assertFalse(save.isEnabled());
        // a point left alone once the digit before it is deleted leaves the value unset
        for (EditText input : List.of(row(rows, 2).lengthInput, row(rows, 2).widthInput, row(rows, 2).heightInput, row(rows, 2).weightInput)) {
            // Values are typed with a point even under the German locale.
            input.setText("1.");
            input.getText().delete(0, 1);
            assertEquals(".", input.getText().toString());
        }
        // A lone point parses to no number, so the row's chargeable weight falls back to zero,
        // shown with a space before lb.
        assertEquals("0 lb", row(rows, 2).chargeableWeightText.getText().toString());
        fillRow(rows, 2, "IC000701-2", "99", "99", "99", "1");
        // Every side is in range, but 99 on each gives a chargeable weight far over the limit, so
        // the save stays disabled; this display has no space before lb.
        assertEquals("6980.57lb", row(rows, 2).chargeableWeightText.getText().toString());
        assertFalse(save.isEnabled());
        // 10 on each side with weight 1 brings the row under the limit, so the save is enabled.
        fillRow(rows, 2, "IC000701-2", "10", "10", "10", "1");
        assertTrue(save.isEnabled());
        save.performClick();

        CreateConsolidationMultiShipmentActivity multi = next(record, CreateConsolidationMultiShipmentActivity.class);
        // IC000799 is not one of this consolidation's boxes.
        scan(multi, "IC000799");
        assertEquals(multi.getString(R.string.scanned_parcel_no_in_box), awaitMessage());
        dismissMessage();
        // Shipment 1 holds only the main box and shipment 2 the other two, so removing it empties
        // shipment 1.
        shipment(multi, "IC000701");
        shipment(multi, "IC000701-1", "IC000701-2");
        // taking the only box out of shipment 1 puts it back in the list and drops the shipment
        RecyclerView shipments = multi.findViewById(R.id.shipmentRecyclerView);
        // Each shipment's view holder exposes the nested RecyclerView of its boxes as item.
        RecyclerView first = (RecyclerView) ((ShipmentAdapter.ShipmentViewHolder) shipments.findViewHolderForAdapterPosition(0)).item;
        first.getChildAt(0).findViewById(R.id.removeParcelImageView).performClick();
        idle();
        // boxIds holds the boxes not yet placed in any shipment.
        assertEquals(List.of("IC000701"), multi.multiBoxAdapter.boxIds);
        assertEquals(1, shipments.getAdapter().getItemCount());
        // The button names the next shipment number, which is 2 once a single shipment is left.
        assertEquals("Create shipment-2", text(multi, R.id.createShipmentTextView));
        // With IC000701 unplaced, create record is hidden; it was visible in the eight-box test
        // once every box was placed.
        assertEquals(View.INVISIBLE, multi.findViewById(R.id.createRecordBTN).getVisibility());

        shipment(multi, "IC000701");
        // The failure message is the same for an error status and for a stopped server, and the
        // screen stays open in both cases.
        answerWithErrors();
        multi.findViewById(R.id.createRecordBTN).performClick();
        assertEquals(multi.getString(R.string.failed_to_update_dimensions), awaitMessage());
        dismissMessage();
        server.stop();
        multi.findViewById(R.id.createRecordBTN).performClick();
        assertEquals(multi.getString(R.string.failed_to_update_dimensions), awaitMessage());
        assertFalse(multi.isFinishing());
    }

    @Test
    public void aSelectionClearedByTakingABoxOutLeavesNoShipmentToCreate() throws Exception {
        CreateConsolidationRecordActivity record = openRecord(page(R.id.create_record), "IC000701", CreateConsolidationRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.dimensionsRecyclerView);
        fillRow(rows, 0, "IC000701", "30", "20", "10", "3");
        fillRow(rows, 1, "IC000701-1", "20", "20", "10", "2");
        fillRow(rows, 2, "IC000701-2", "10", "10", "10", "1");
        record.findViewById(R.id.saveTextView).performClick();

        CreateConsolidationMultiShipmentActivity multi = next(record, CreateConsolidationMultiShipmentActivity.class);
        shipment(multi, "IC000701");
        // The scan selects IC000701-1 without making a shipment, which enables create shipment.
        scan(multi, "IC000701-1");
        idle();
        View create = multi.findViewById(R.id.createShipmentTextView);
        assertTrue(create.isEnabled());
        // taking IC000701 out of shipment 1 clears the selection of IC000701-1
        RecyclerView shipments = multi.findViewById(R.id.shipmentRecyclerView);
        ((RecyclerView) ((ShipmentAdapter.ShipmentViewHolder) shipments.findViewHolderForAdapterPosition(0)).item)
                .getChildAt(0).findViewById(R.id.removeParcelImageView).performClick();
        idle();
        // Removing a box from a shipment clears the pending selection, so create shipment is
        // disabled again.
        assertFalse(create.isEnabled());
    }

    // ---- steps

    private static <T extends Activity> T openRecord(HomeActivity home, String code, Class<T> type) {
        // Scans on the given home page and returns the screen of the requested type that the scan
        // opened.
        scan(home, code);
        return next(home, type);
    }

    /**
     * setText replaces each field, so a test can refill a screen after a refused attempt.
     */
    private static void enter(CreateRecordActivity record, String length, String width, String height, String weight) {
        ((EditText) record.findViewById(R.id.length)).setText(length);
        ((EditText) record.findViewById(R.id.width)).setText(width);
        ((EditText) record.findViewById(R.id.height)).setText(height);
        ((EditText) record.findViewById(R.id.etWeight)).setText(weight);
    }

    private static UpdateParcelImagesActivity measured() {
        // Repeats the successful parcel measurement for PI000301 and waits for its message before
        // dismissing it, so the photo screen only opens after the server has taken the
        // measurement.
        CreateRecordActivity record = openRecord(page(R.id.create_record), "PI000301", CreateRecordActivity.class);
        enter(record, "30", "20", "10", "2.5");
        record.findViewById(R.id.next).performClick();
        awaitMessage();
        dismissMessage();
        return next(record, UpdateParcelImagesActivity.class);
    }

    /** Plays the camera: writes a photo where the activity asked for it. */
    private static File takePhoto(UpdateParcelImagesActivity images, int padding) throws Exception {
        ShadowActivity.IntentForResult camera = openCamera(images);
        File file = writePhoto(images, camera.intent, padding);
        // The result is matched to the request by its intent and comes back as RESULT_OK with an
        // empty data intent, the way a camera that wrote to EXTRA_OUTPUT replies.
        shadowOf(images).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return file;
    }

    private static ShadowActivity.IntentForResult openCamera(UpdateParcelImagesActivity images) {
        // Both permissions are granted first so the click launches the camera instead of asking
        // for permission.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        images.findViewById(R.id.camera_button).performClick();
        // Robolectric records the capture intent instead of launching anything; it appears here
        // only if the activity started it for a result.
        ShadowActivity.IntentForResult camera = shadowOf(images).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        return camera;
    }

    /** Writes a JPEG (with padding bytes) where the camera was granted to write, the app's file behind a content URI. */
    private static File writePhoto(Activity images, Intent camera, int padding) throws Exception {
        // The activity has to pass its output location as a content URI and grant write access to
        // it.
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", uri.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The expected file sits in MyImages under the app's external files directory, named by
        // the URI's last segment; the next assert checks that FileProvider maps this file back to
        // exactly that URI.
        File file = new File(images.getExternalFilesDir(null), "MyImages/" + uri.getLastPathSegment());
        assertEquals(uri, FileProvider.getUriForFile(images, images.getPackageName() + ".fileprovider", file));
        // A 64 by 48 blue bitmap compressed at quality 90 gives a small, valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Zero bytes after the JPEG data make the file larger without changing the image,
            // which is how the oversize test gets its size.
            out.write(new byte[padding]);
        }
        return file;
    }

    private static void fillRow(RecyclerView rows, int position, String box, String length, String width, String height, String weight) {
        ConsolidationAdapter.MeasurementViewHolder row = row(rows, position);
        // The box code is checked before typing, so a recycled row showing another box would fail
        // here rather than take the wrong values.
        assertEquals(box, row.uuidText.getText().toString());
        row.lengthInput.setText(length);
        row.widthInput.setText(width);
        row.heightInput.setText(height);
        row.weightInput.setText(weight);
    }

    private static ConsolidationAdapter.MeasurementViewHolder row(RecyclerView rows, int position) {
        // A RecyclerView has view holders only for rows that are laid out, so the row is scrolled
        // to and the looper idled before it is looked up; otherwise the lookup returns null.
        rows.scrollToPosition(position);
        idle();
        return (ConsolidationAdapter.MeasurementViewHolder) rows.findViewHolderForAdapterPosition(position);
    }

    /** Scans the boxes and makes them one shipment. */
    private static void shipment(CreateConsolidationMultiShipmentActivity multi, String... boxes) {
        for (String box : boxes) {
            scan(multi, box);
            idle();
        }
        // Create shipment is clicked only after every scan has been idled through, so all the
        // boxes are selected.
        multi.findViewById(R.id.createShipmentTextView).performClick();
        idle();
    }

    /** A file PdfSaver downloaded, as text; empty until it is complete. */
    private static String saved(String name) {
        String text = downloaded(name);
        // A PDF written to its end finishes with %%EOF and a newline; before that the empty string
        // keeps contains checks false.
        return text.endsWith("%%EOF\n") ? text : "";
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted adapter updates and clicks take
        // effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject info(String id) {
        // The package object is the server's record of the parcel: its stored dimensions, weight,
        // status and measurement flag.
        return ask("GET", "parcel/info/" + id, null).getAsJsonObject("package");
    }
}
