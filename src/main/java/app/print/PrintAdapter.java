/*
 * Sends a PDF that already exists, read from an InputStream, to the Android print framework.
 * LayoutJob answers a layout request without measuring anything: it reports a document with an
 * unknown page count and says the layout changed only when the print attributes differ. WriteJob
 * then copies its stream in 1024-byte chunks into the printer's file descriptor and reports all
 * pages as written. PrintAdapter itself adds only the stream field to its base.
 */
package app.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints a ready-made PDF: the document is laid out as it is and its bytes are copied to the
 * printer's file.
 */
public final class PrintAdapter extends BasePrintAdapter {
    public final InputStream content;

    public PrintAdapter(Context context, InputStream content) {
        super(context);
        this.content = content;
    }

    public static final class LayoutJob extends LayoutTask {
        public LayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            super(oldAttributes, newAttributes, cancellationSignal, callback, extras);
        }

        @Override
        public void run() {
            // A cancelled request must be answered only with onLayoutCancelled, so the method
            // returns before it builds any info.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PrintDocumentInfo info = new PrintDocumentInfo.Builder("document")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            // Reporting no change when the old and new attributes are equal lets the framework
            // keep the content it already has instead of asking for another write.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }
    }

    public static final class WriteJob extends WriteTask {
        public final InputStream content;

        public WriteJob(InputStream content, PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback, Context context) {
            super(pages, destination, cancellationSignal, callback, context);
            this.content = content;
        }

        @Override
        public void run() {
            // try-with-resources closes the output stream on every path, including the cancel
            // return and an IOException.
            try (OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = content.read(buffer)) != -1) {
                    // Cancellation is checked after each read and before that chunk is written, so
                    // a cancelled job may leave a partly written file.
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        return;
                    }
                    output.write(buffer, 0, read);
                }
                // The PDF is copied whole, so the job reports all pages whatever ranges were asked
                // for.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                // Any read, write or close failure goes to onWriteFailed with the exception's
                // message.
                callback.onWriteFailed(e.getMessage());
            }
        }
    }
}
