/*
 * LongFlag whose value comes from a flag registered at class load with default 2. getValue reads
 * the flag on each call rather than caching it.
 */
package app.codec;

/**
 * Long flag for the maximum number of bundles per iteration.
 */
public final class MaxBundlesFlag implements LongFlag {
  public static final com.google.android.gms.internal.measurement.PhenotypeFlag<Long> MAX_BUNDLES_PER_ITERATION;

  static {
    FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
    factory.createLong("measurement.id.max_bundles_per_iteration", 0L);
    MAX_BUNDLES_PER_ITERATION =
        factory.createLong("measurement.max_bundles_per_iteration", 2L);
  }

  @Override
  public final long getValue() {
    return MAX_BUNDLES_PER_ITERATION.get().longValue();
  }
}
