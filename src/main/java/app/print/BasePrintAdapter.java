/*
 * Runs print layout and write requests off the calling thread. onLayout and onWrite check their
 * arguments, wrap them in jobs nested in PrintAdapter and queue those jobs on a one-thread
 * executor, which runs them in submission order. onFinish shuts that executor down. LayoutTask and
 * WriteTask hold the attributes, cancellation signal and callback that a job reads when it runs.
 */
package app.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrintAdapter extends PrintDocumentAdapter {
    /**
     * With a single thread, a write queued after a layout never starts until that layout has
     * finished.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);

    public Context context;

    public BasePrintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onFinish() {
        // shutdown still runs the jobs already queued but rejects new ones, so any later submit
        // throws RejectedExecutionException.
        executor.shutdown();
        super.onFinish();
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle extras) {
        // Each check throws NullPointerException naming the argument, so a null fails here on the
        // caller's thread and not inside the job.
        Intrinsics.checkNotNull(oldAttributes, "oldAttributes");
        Intrinsics.checkNotNull(newAttributes, "newAttributes");
        Intrinsics.checkNotNull(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNull(callback, "callback");
        Intrinsics.checkNotNull(extras, "extras");

        // Returns at once and the job reports through callback on the executor thread; the Future
        // is discarded, so an exception thrown by the job does not surface here.
        executor.submit(new PrintAdapter.LayoutJob(oldAttributes, newAttributes,
                cancellationSignal, callback, extras));
    }

    @Override
    public void onWrite(PageRange[] pages,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        Intrinsics.checkNotNull(pages, "pages");
        Intrinsics.checkNotNull(destination, "destination");
        Intrinsics.checkNotNull(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNull(callback, "callback");

        // the only concrete adapter supplies the content to write
        PrintAdapter adapter = (PrintAdapter) this;
        // The cast throws ClassCastException for any other subclass; the content reference is read
        // now, when the job is queued.
        executor.submit(new PrintAdapter.WriteJob(adapter.content, pages, destination,
                cancellationSignal, callback, context));
    }

    /**
     * Subclasses supply run and use these fields; extras is accepted by the constructor but not
     * stored.
     */
    public static abstract class LayoutTask implements Runnable {
        /** old parameters */
        public PrintAttributes oldAttributes;

        /** new parameters */
        public PrintAttributes newAttributes;

        public CancellationSignal cancellationSignal;

        public LayoutResultCallback callback;

        public LayoutTask(PrintAttributes oldAttributes,
                          PrintAttributes newAttributes,
                          CancellationSignal cancellationSignal,
                          LayoutResultCallback callback,
                          Bundle extras) {
            this.oldAttributes = oldAttributes;
            this.newAttributes = newAttributes;
            this.cancellationSignal = cancellationSignal;
            this.callback = callback;
        }
    }

    /**
     * Only destination, signal and callback are stored; pages and context reach the constructor
     * but are not kept in fields here.
     */
    public static abstract class WriteTask implements Runnable {
        public ParcelFileDescriptor destination;

        public CancellationSignal cancellationSignal;

        public WriteResultCallback callback;

        public WriteTask(PageRange[] pages,
                         ParcelFileDescriptor destination,
                         CancellationSignal cancellationSignal,
                         WriteResultCallback callback,
                         Context context) {
            this.destination = destination;
            this.cancellationSignal = cancellationSignal;
            this.callback = callback;
        }
    }
}
