/*
 * Exposes one boolean phenotype flag; isEnabled reads the flag's current value and isSupported
 * reports true.
 */
package app.codec;

public final class AppInfoFlag implements AppInfoFlagSource {
    /**
     * Built once when the class loads, under the measurement package URI, with false passed as the
     * default.
     */
    public static final com.google.android.gms.internal.measurement.PhenotypeFlag<Boolean> useAppInfoModifiedFlag = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createBoolean("measurement.service.use_appinfo_modified", false);

    @Override
    public final boolean isEnabled() {
        return useAppInfoModifiedFlag.get().booleanValue();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
