// Stand-in for the measurement SDK's PhenotypeFlag.Factory, for the flag classes in app/codec; no job reaches them.
package app.codec;

import android.net.Uri;

import com.google.android.gms.internal.measurement.i0_2;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public i0_2<Boolean> createBoolean(String name, boolean defaultValue) {
        return new i0_2<>(name, defaultValue);
    }

    public i0_2<Long> createLong(String name, long defaultValue) {
        return new i0_2<>(name, defaultValue);
    }
}
