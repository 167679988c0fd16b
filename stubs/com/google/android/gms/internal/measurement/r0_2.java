// Stand-in for Guava's Suppliers.ofInstance, for the flag suppliers in app/codec; no job reaches them.
package com.google.android.gms.internal.measurement;

import app.codec.ValueSupplier;

public final class r0_2<T> implements ValueSupplier<T> {
    private final T instance;

    public r0_2(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
