// Stand-in for the measurement SDK's PhenotypeFlag.Factory, for the flag classes in app/codec; no job reaches them.
package app.codec;

import android.net.Uri;

import com.google.android.gms.internal.measurement.PhenotypeFlag;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public PhenotypeFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return new PhenotypeFlag<>(name, defaultValue);
    }

    public PhenotypeFlag<Long> createLong(String name, long defaultValue) {
        return new PhenotypeFlag<>(name, defaultValue);
    }
}
