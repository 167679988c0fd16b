// Stand-in for the measurement SDK's PhenotypeFlag, for the flag classes in app/codec; no job reaches them.
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlag<T> {
    public final String name;
    public final T defaultValue;

    public PhenotypeFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    // No flag overrides reach this machine, so a flag reads its default.
    public T get() {
        return defaultValue;
    }
}
