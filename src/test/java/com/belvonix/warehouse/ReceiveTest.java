/*
 * Drives the parcel-receiving flow under Robolectric against the test server that AppTestCase
 * provides. In the first test, a scanned barcode the server does not know opens the assign screen.
 * A customer is then picked from the search suggestions, and saving creates the parcel. The
 * printing screen then sends a label to a loopback ServerSocket listening as the printer.
 * ShadowPdfDocument draws each label page on a bitmap and writes it as an uncompressed RGB image
 * in a minimal PDF, so pageOf can read the pixels back for barcodeOn and secondLineEnd. The second
 * test checks the messages for a known barcode, a missing customer, a duplicate and an unreachable
 * server.
 */
package com.belvonix.warehouse;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.AssignParcelActivity;
import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.PrintingActivity;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prefs.Prefs;

public class ReceiveTest extends AppTestCase {

    /**
     * Robolectric has no PDF library behind PdfDocument: its natives do nothing, so the document
     * counts as closed from the start. Here each page is drawn on a bitmap and written as one image.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * One white bitmap per started page, in start order; writeTo emits them in that order and
         * close empties the list.
         */
        private final List<Bitmap> pages = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The bitmap is as many pixels as the page is points, so a 300 by 200 page gives a
            // 300x200 bitmap and a MediaBox of [0 0 300 200].
            Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            pages.add(page);
            // Page has no public constructor, so reflection builds one around a Canvas on the
            // bitmap; whatever the app draws on the page's canvas lands in that bitmap.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, new Canvas(page)), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        /**
         * Drawing already went straight onto the bitmap, so finishing a page has nothing left to
         * do.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            // Object 1 is the catalog and 2 the page tree, then each page takes three objects
            // (page, content stream, image), so page k from 0 is object 3+3k: two pages give Kids
            // [3 0 R 6 0 R ].
            for (int k = 0; k < pages.size(); k++) kids.append(3 + 3 * k).append(" 0 R ");
            pdf.write("%PDF-1.4\n".getBytes(ISO_8859_1));
            object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
            object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
            for (Bitmap page : pages) {
                // n is the number this page object will get, because object() numbers by list
                // position; for the first page offsets holds 2 entries, so page 3, content 4,
                // image 5, matching kids.
                int w = page.getWidth(), h = page.getHeight(), n = offsets.size() + 1;
                object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents " + (n + 1)
                        + " 0 R /Resources << /XObject << /Im " + (n + 2) + " 0 R >> >> >>", null);
                // The cm matrix scales the image's unit square to w by h points before Do paints
                // it, inside a q/Q save and restore.
                byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(ISO_8859_1);
                object(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
                // Three bytes per pixel, rows from the top, alpha dropped and no filter, so pageOf
                // can read the bytes directly; a 100x50 page takes 15000 bytes.
                byte[] rgb = new byte[w * h * 3];
                for (int y = 0, i = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = page.getPixel(x, y);
                        rgb[i++] = (byte) Color.red(c);
                        rgb[i++] = (byte) Color.green(c);
                        rgb[i++] = (byte) Color.blue(c);
                    }
                }
                object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Length " + rgb.length + " >>", rgb);
            }
            // startxref must give the byte position where the xref table begins, taken before the
            // tail is written.
            int xref = pdf.size();
            // Entry 0 is the free-list head, so Size counts one more than the objects: five
            // objects give 0 6 and /Size 6, each offset padded to ten digits.
            StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
            tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(ISO_8859_1));
            pdf.writeTo(out);
        }

        /**
         * Records the byte offset before writing and numbers the object by its 1-based place in
         * offsets, so calls must come in the order writeTo planned its object numbers.
         */
        private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] stream) throws IOException {
            offsets.add(pdf.size());
            // ISO-8859-1 turns each char into exactly one byte, keeping the offsets and /Length
            // values consistent with the text.
            pdf.write((offsets.size() + " 0 obj\n" + dict + "\n").getBytes(ISO_8859_1));
            if (stream != null) {
                pdf.write("stream\n".getBytes(ISO_8859_1));
                pdf.write(stream);
                pdf.write("\nendstream\n".getBytes(ISO_8859_1));
            }
            pdf.write("endobj\n".getBytes(ISO_8859_1));
        }

        @Implementation
        protected void close() {
            pages.clear();
        }
    }

    /** Types into the customer field and taps the suggestion naming the customer. */
    private static void chooseCustomer(AssignParcelActivity assign, String typed, String name) {
        AutoCompleteTextView account = (AutoCompleteTextView) assign.findViewById(R.id.account_id);
        account.setText(typed);
        // the search waits for typing to pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The search result arrives later, so this waits until the adapter holds at least one
        // suggestion before the list is opened.
        await("customer suggestions", () -> assign.customerSearchAdapter.getCount() > 0);
        // A test window never has focus, which the field needs to open its list by itself.
        account.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup Robolectric recorded is the dropdown just opened; the click takes the
        // first row whose text contains the name.
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        shadowOf(suggestions).clickFirstItemContainingText(name);
    }

    /** The first page of a PDF that ShadowPdfDocument wrote. */
    private static Bitmap pageOf(byte[] pdf) {
        // Matches the image dictionary writeTo emits; [^>]* skips the remaining keys, and the
        // match ends right after stream\n, so image.end() is the first pixel byte of the first
        // page.
        Matcher image = Pattern.compile("/Width (\\d+) /Height (\\d+) [^>]*>>\nstream\n").matcher(new String(pdf, ISO_8859_1));
        assertTrue(image.find());
        int w = Integer.parseInt(image.group(1)), h = Integer.parseInt(image.group(2));
        int[] pixels = new int[w * h];
        for (int i = 0, at = image.end(); i < pixels.length; i++, at += 3) {
            // Each pixel is three bytes from that offset, and & 0xff turns Java's signed bytes
            // back into 0 to 255.
            pixels[i] = Color.rgb(pdf[at] & 0xff, pdf[at + 1] & 0xff, pdf[at + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The text of the barcode on a label page. */
    private static String barcodeOn(Bitmap page) throws Exception {
        int w = page.getWidth(), h = page.getHeight();
        int[] pixels = new int[w * h];
        page.getPixels(pixels, 0, w, 0, 0, w, h);
        // ZXing's MultiFormatReader tries its formats on the binarized page; if no barcode is
        // found decode throws, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** Where the ink of a label's second text line, at the foot of the page, ends. */
    private static int secondLineEnd(Bitmap page) {
        int end = 0;
        // Scans the bottom 25 rows and counts a pixel as ink when its red channel is below 128,
        // returning the rightmost such x, or 0 on a blank strip.
        for (int y = page.getHeight() - 25; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (Color.red(page.getPixel(x, y)) < 128) end = Math.max(end, x);
            }
        }
        return end;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowPdfDocument.class)
    public void unknownBarcodeIsReceivedToTheChosenCustomerAndItsLabelPrinted() throws Exception {
        // Port 0 picks a free port and the backlog of 1 is enough for the single label connection;
        // the prefs below point the app's printer at it.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Prefs.put("ZEBRA_PRINTER_IP", "127.0.0.1");
            Prefs.put("ZEBRA_PRINTER_PORT", String.valueOf(printer.getLocalPort()));

            HomeActivity home = page(R.id.receive_parcel);
            scan(home, "NEWAWB123");
            AssignParcelActivity assign = next(home, AssignParcelActivity.class);
            assertEquals("NEWAWB123", text(assign, R.id.barcode));

            chooseCustomer(assign, "Carter", "Alice Carter");
            assertEquals("C1001", assign.customer.getCustomerCode());
            // The later check that is_consolidation_required is 0 depends on this box being
            // ticked.
            assign.findViewById(R.id.notEligibleCheckBox).performClick();
            assign.findViewById(R.id.save).performClick();
            assertEquals(assign.getString(R.string.parcel_created_successfully), awaitMessage());
            dismissMessage();

            PrintingActivity printing = next(assign, PrintingActivity.class);
            assertTrue(assign.isFinishing());
            String uuid = printing.parcel.getParcelPackage().getParcel().getUuid();
            assertTrue(printing.pdfLink, printing.pdfLink.endsWith("/files/barcodes/" + uuid + ".pdf"));
            // the label waits for the storage permission that the screen asks for
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            assertArrayEquals(storage, shadowOf(printing).getLastRequestedPermission().requestedPermissions);
            // Takes the permission dialog's intent off the queue, so the null check after Done
            // sees only what Done starts.
            shadowOf(printing).getNextStartedActivity(); // the permission dialog
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            // The test grants both permissions and hands the result to the screen itself, using
            // request code 99 as the request's code.
            printing.onRequestPermissionsResult(99, storage, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

            // The server now holds the parcel under its AWB, in the customer's suite, not for consolidation.
            assertEquals(uuid, ask("GET", "parcel/info/NEWAWB123", null).getAsJsonObject("package").get("pid").getAsString());
            // If the parcel is missing from the suite, inSuite stays null and the assertion below
            // fails with a NullPointerException, not an assertion message.
            JsonObject inSuite = null;
            for (JsonElement p : ask("GET", "suite/info/SI1001", null).getAsJsonObject("package").getAsJsonArray("parcels")) {
                if (p.getAsJsonObject().get("pid").getAsString().equals(uuid)) inSuite = p.getAsJsonObject();
            }
            assertEquals(0, inSuite.get("is_consolidation_required").getAsInt());

            // The barcode label is saved and its bytes reach the printer.
            printer.setSoTimeout(10_000);
            try (Socket s = printer.accept()) {
                // readAllBytes returns only when the app closes its side, so the whole label must
                // be sent and the socket closed.
                byte[] label = s.getInputStream().readAllBytes();
                // Decoding the saved file as ISO-8859-1 maps each char back to one byte, so the
                // comparison is byte for byte.
                assertArrayEquals(downloaded("Parcel_Received.pdf").getBytes(ISO_8859_1), label);
                Bitmap page = pageOf(label);
                assertEquals(uuid, barcodeOn(page));
                // its second line is the customer's user type
                Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
                text.setTextSize(20);
                int end = secondLineEnd(page);
                // The line must reach past x=70 but end no further than 72 plus the width of
                // Individual at 20 px, so a longer or missing user type fails.
                assertTrue("second line ends at " + end, end > 70 && end <= 72 + text.measureText("Individual"));
            }

            printing.findViewById(R.id.done).performClick();
            assertTrue(printing.isFinishing());
            // Done closes the screen without opening another.
            assertNull(shadowOf(printing).getNextStartedActivity());
            printing.findViewById(R.id.add_parcel_details).performClick();
            CreateRecordActivity record = next(printing, CreateRecordActivity.class);
            assertEquals(uuid, ((ParcelInfoResponse) record.getIntent().getSerializableExtra("PARCEL")).getParcelPackage().getPid());
        }
    }

    @Test
    public void knownBarcodesMissingCustomerAndFailedReceivesShowMessages() {
        HomeActivity home = page(R.id.receive_parcel);
        // PI000301 is already on the server, so scanning it shows a message and opens no screen.
        scan(home, "PI000301");
        assertEquals(home.getString(R.string.parcel_already_existed), awaitMessage());
        dismissMessage();
        assertNull(shadowOf(home).getNextStartedActivity());

        scan(home, "NEWAWB456");
        AssignParcelActivity assign = next(home, AssignParcelActivity.class);
        // Saving with no customer chosen is refused with a message.
        assign.findViewById(R.id.save).performClick();
        assertEquals(assign.getString(R.string.fill_receive_parcel_data), awaitMessage());
        dismissMessage();

        // A barcode scanned here replaces the field; the server refuses one it already holds.
        scan(assign, "PI000301");
        assertEquals("PI000301", text(assign, R.id.barcode));
        chooseCustomer(assign, "C1003", "Chen Wei");
        assign.findViewById(R.id.save).performClick();
        assertEquals("Parcel PI000301 already exists", awaitMessage());
        dismissMessage();

        // With the server stopped, saving fails; the screen must stay open with nothing started.
        server.stop();
        assign.findViewById(R.id.save).performClick();
        assertEquals(assign.getString(R.string.fail_assign_parcel), awaitMessage());
        dismissMessage();
        assertFalse(assign.isFinishing());
        assertNull(shadowOf(assign).getNextStartedActivity());
    }
}
