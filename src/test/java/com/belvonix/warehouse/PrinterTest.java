/*
 * Tests printer setup and where downloaded PDFs end up. PrinterSettingsActivity stores, in Prefs,
 * either a network printer found through NsdManager or a label printer found by a discovery that
 * reads its port from a system property. PdfSaver downloads a file with the stored bearer token
 * and, depending on the file name, writes it to the label printer's socket or hands it to
 * PrintManager. Loopback ServerSockets act as printers and a JDK HttpServer serves the files. A
 * shadow PrintManager captures print jobs so spool can lay them out and write them. forgetPrinters
 * resets shared discovery state after each test.
 */
package com.belvonix.warehouse;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.PrinterSettingsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ui.PdfSaver;
import app.ui.PrinterManager;
import prefs.Prefs;
import print.PrintSpoolerService;

public class PrinterTest extends AppTestCase {

    /** Robolectric runs no print service; the jobs handed to PrintManager are kept for the test to spool. */
    @Implements(PrintManager.class)
    public static class ShadowPrintManager {
        /**
         * Static and concurrent because print may be called off the test thread. Jobs are keyed by
         * name, so a second job with the same name replaces the first, and the map must be cleared
         * after each test that uses it.
         */
        static final Map<String, PrintDocumentAdapter> jobs = new ConcurrentHashMap<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.put(name, adapter);
            // Code under test gets no PrintJob back from print.
            return null;
        }
    }

    /** Does what the print spooler does with a job: lay it out, then have it written to a file. */
    private static byte[] spool(PrintDocumentAdapter job) throws Exception {
        File out = File.createTempFile("spooled", ".pdf");
        // One count for layout finished and one for write finished; the latch reaches zero only if
        // both callbacks fire.
        CountDownLatch done = new CountDownLatch(2);
        // Default attributes serve as both the old and the new layout attributes.
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        job.onStart();
        job.onLayout(attributes, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                done.countDown();
            }
        }, new Bundle());
        // The output stream stays open until both callbacks have been awaited, because the adapter
        // may write to the descriptor asynchronously.
        try (FileOutputStream file = new FileOutputStream(out)) {
            job.onWrite(new PageRange[]{PageRange.ALL_PAGES}, new ParcelFileDescriptor(file.getFD()), new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    done.countDown();
                }
            });
            // Fails the test if either callback has not arrived within ten seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
        job.onFinish();
        return Files.readAllBytes(out.toPath());
    }

    /** A loopback file host: each file is its own path, and the Authorization header of each request is kept. */
    private static HttpServer fileHost(List<String> authorizations) throws Exception {
        // Port 0 takes any free loopback port, and backlog 0 uses the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/", ex -> {
            // A missing header is recorded as null, so the list has one entry per request.
            authorizations.add(ex.getRequestHeaders().getFirst("Authorization"));
            // The body is a PDF header followed by the request path, so each download's bytes name
            // the URL they came from; ISO-8859-1 maps each char to one byte.
            byte[] file = ("%PDF-1.4 " + ex.getRequestURI().getPath()).getBytes(ISO_8859_1);
            ex.sendResponseHeaders(200, file.length);
            ex.getResponseBody().write(file);
            ex.close();
        });
        host.start();
        return host;
    }

    private static PrinterSettingsActivity settings() {
        HomeActivity home = home();
        home.findViewById(R.id.printers).performClick();
        return next(home, PrinterSettingsActivity.class);
    }

    @After
    public void forgetPrinters() {
        // PrinterManager is a single shared instance, so discovered services would otherwise carry
        // into the next test.
        PrinterManager.getInstance().discoveredServices.clear();
        // Only some tests set the discovery port property; clearing it restores the default for
        // the rest.
        System.clearProperty("zebra.discovery.port");
    }

    @Test
    public void wifiPrinterFoundOnTheNetworkIsStoredAndShown() throws Exception {
        Prefs.put("PRINTER_NAME", "Old printer");
        PrinterSettingsActivity settings = settings();
        assertEquals("Old printer", text(settings, R.id.printer_name));

        settings.findViewById(R.id.changePrinter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.printersDialog.isShowing());
        RecyclerView list = settings.printersDialog.findViewById(R.id.list);
        // Discovery has started but nothing has answered yet, so the list is empty.
        assertEquals(0, list.getAdapter().getItemCount());

        // The network answers the discovery PrinterManager started.
        NsdManager nsd = settings.getSystemService(NsdManager.class);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("Front desk");
        found.setServiceType(PrinterManager.SERVICE_TYPE);
        // Answers the discovery PrinterManager registered: its discovery listener is told of a
        // service, then the resolve listener for that service gets the host and port.
        shadowOf(nsd).getDiscoveryListeners(PrinterManager.SERVICE_TYPE).get(0).onServiceFound(found);
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("Front desk");
        resolved.setServiceType(PrinterManager.SERVICE_TYPE);
        resolved.setHost(InetAddress.getByName("127.0.0.1"));
        resolved.setPort(631);
        shadowOf(nsd).getResolveListeners(found).get(0).onServiceResolved(resolved);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Front desk", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        // Choosing a row stores its resolved address in Prefs, closes the dialog and shows the
        // name and IP on the screen.
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.printersDialog.isShowing());
        assertEquals("Front desk", text(settings, R.id.printer_name));
        assertEquals("127.0.0.1", text(settings, R.id.printer_ip));
        assertEquals("127.0.0.1", Prefs.get("PRINTER_IP", ""));
        assertEquals(631, (int) Prefs.get("PRINTER_PORT", 0));
        assertEquals("PRINTER_TYPE_WIFI", Prefs.get("SELECTED_PRINTER_TYPE", ""));

        settings.findViewById(R.id.done).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void zebraPrinterFoundByDiscoveryIsStoredAndShown() throws Exception {
        // Discovery is expected to find this listening loopback socket, whose random port is
        // passed through the system property.
        try (ServerSocket printer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            System.setProperty("zebra.discovery.port", String.valueOf(printer.getLocalPort()));
            HomeActivity home = home();
            home.findViewById(R.id.printers).performClick();
            // Built with an ActivityController instead of next so that the activity can be
            // recreated below.
            ActivityController<PrinterSettingsActivity> screen = Robolectric.buildActivity(PrinterSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            screen.get().findViewById(R.id.zebraPrinter).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the device turns while the dialog shows
            screen.recreate();
            PrinterSettingsActivity settings = screen.get();
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(settings.getDialogTag());
            ListView list = dialog.getDialog().findViewById(R.id.discoveredPrintersListView);
            // Polls until the adapter holds exactly one printer, since discovery finishes
            // asynchronously.
            await("the printer to be found", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            shadowOf(list).performItemClick(0);
            shadowOf(Looper.getMainLooper()).idle();

            String port = String.valueOf(printer.getLocalPort());
            assertEquals("127.0.0.1", Prefs.get("ZEBRA_PRINTER_IP", ""));
            // The port is stored as a string, unlike PRINTER_PORT for the network printer, which
            // is an int.
            assertEquals(port, Prefs.get("ZEBRA_PRINTER_PORT", ""));
            assertEquals("PRINTER_TYPE_ZEBRA", Prefs.get("SELECTED_PRINTER_TYPE", ""));
            assertEquals("127.0.0.1", text(settings, R.id.zebra_printer_name));
            assertEquals("127.0.0.1", text(settings, R.id.zebra_printer_ip));
            // Choosing the printer removes the dialog fragment as well as closing it.
            assertNull(settings.getSupportFragmentManager().findFragmentByTag(settings.getDialogTag()));
        }
    }

    @Test
    @Config(shadows = ShadowPrintManager.class)
    public void eachDownloadGoesToItsPrinter() throws Exception {
        List<String> authorizations = new CopyOnWriteArrayList<>();
        HttpServer host = fileHost(authorizations);
        String base = "http://127.0.0.1:" + host.getAddress().getPort();
        try (ServerSocket printer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The token is read from Prefs, and each of the three downloads below must carry it as
            // a bearer header.
            Prefs.put("TOKEN", "t0k3n");
            Prefs.put("ZEBRA_PRINTER_IP", "127.0.0.1");
            Prefs.put("ZEBRA_PRINTER_PORT", String.valueOf(printer.getLocalPort()));
            PrinterSettingsActivity screen = settings();

            // A shipping label goes to the Zebra printer.
            new PdfSaver(screen, base + "/labels/Ups/BC000901.pdf", "Parcel_dropped.pdf");
            // accept waits at most ten seconds for the printer connection before throwing
            // SocketTimeoutException.
            printer.setSoTimeout(10_000);
            try (Socket s = printer.accept()) {
                // readAllBytes returns only once the sender closes the socket, so this checks the
                // whole file and a closed connection.
                assertEquals("%PDF-1.4 /labels/Ups/BC000901.pdf", new String(s.getInputStream().readAllBytes(), ISO_8859_1));
            }

            // A manifest and an invoice go to Android printing.
            new PdfSaver(screen, base + "/manifests/1.pdf", "Dispatched_PDF.pdf");
            new PdfSaver(screen, base + "/invoices/BC000026.pdf", "consolidated_invoice0.pdf");
            // The other two file names go to PrintManager, where the shadow keeps them under those
            // names.
            await("two print jobs", () -> ShadowPrintManager.jobs.size() == 2);
            assertEquals("%PDF-1.4 /manifests/1.pdf", new String(spool(ShadowPrintManager.jobs.get("Dispatched_PDF.pdf")), ISO_8859_1));
            assertEquals("%PDF-1.4 /invoices/BC000026.pdf", new String(spool(ShadowPrintManager.jobs.get("consolidated_invoice0.pdf")), ISO_8859_1));
            // Printing through PrintManager also starts PrintSpoolerService.
            assertEquals(PrintSpoolerService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
            // Exactly three requests in order, each with the token; a retried or headerless
            // request would change the list.
            assertEquals(List.of("Bearer t0k3n", "Bearer t0k3n", "Bearer t0k3n"), authorizations);
        } finally {
            host.stop(0);
            ShadowPrintManager.jobs.clear();
        }
    }

    @Test
    public void aLabelThatFailsToDownloadIsNotPrinted() throws Exception {
        try (ServerSocket printer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Prefs.put("ZEBRA_PRINTER_IP", "127.0.0.1");
            Prefs.put("ZEBRA_PRINTER_PORT", String.valueOf(printer.getLocalPort()));
            // The test server has no file at this path, so the download fails.
            new PdfSaver(settings(), "http://127.0.0.1:" + server.getPort() + "/files/labels/Ups/none.pdf", "Parcel_dropped.pdf");
            ProgressDialog downloading = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
            await("the download to end", () -> !downloading.isShowing());
            printer.setSoTimeout(2_000);
            // Nothing connects to the printer within two seconds, because a failed download is not
            // printed.
            assertThrows(SocketTimeoutException.class, printer::accept);
        }
    }

    @Test
    public void withNoPrinterStoredOrAnUnreachableOneNothingIsPrinted() throws Exception {
        PrinterSettingsActivity screen = settings();
        assertEquals("", text(screen, R.id.printer_name));
        assertEquals("", text(screen, R.id.zebra_printer_name));

        int closed;
        // The socket is opened and closed only to get a port that nothing listens on.
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = gone.getLocalPort();
        }
        Prefs.put("ZEBRA_PRINTER_IP", "127.0.0.1");
        Prefs.put("ZEBRA_PRINTER_PORT", String.valueOf(closed));
        List<String> authorizations = new CopyOnWriteArrayList<>();
        HttpServer host = fileHost(authorizations);
        try {
            new PdfSaver(screen, "http://127.0.0.1:" + host.getAddress().getPort() + "/labels/Ups/BC000901.pdf", "Parcel_dropped.pdf");
            ProgressDialog downloading = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
            await("the download to end", () -> !downloading.isShowing());
        } finally {
            host.stop(0);
        }
        // The printer's absence is only logged; the screen stays.
        assertTrue(ShadowLog.getLogsForTag("CrashLogger").stream().anyMatch(
                log -> String.valueOf(log.throwable).contains("Could not connect to 127.0.0.1:" + closed)));
        assertFalse(screen.isFinishing());
    }
}
