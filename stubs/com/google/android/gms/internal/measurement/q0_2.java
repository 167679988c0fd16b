// Stand-in for Guava's Suppliers.memoize (q0_2.c), for the flag suppliers in app/codec; no job reaches them.
package com.google.android.gms.internal.measurement;

import app.codec.ValueSupplier;

public final class q0_2 {
    // The delegate is asked once, on the first get; later gets return that value.
    public static <T> ValueSupplier<T> c(final ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
