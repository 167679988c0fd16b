/*
 * FreerideConfig backed by a boolean flag that is registered once, at class load, with default
 * true. isEnabled reads the flag on each call, and isBuiltIn always returns true.
 */
package app.codec;

/**
 * Flag for the freeride engagement fix.
 */
public final class FreerideFlag implements FreerideConfig {
  public static final com.google.android.gms.internal.measurement.PhenotypeFlag<Boolean> FREERIDE_ENGAGEMENT_FIX =
      new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createBoolean(
          "measurement.client.freeride_engagement_fix", true);

  @Override
  public final boolean isEnabled() {
    return FREERIDE_ENGAGEMENT_FIX.get().booleanValue();
  }

  @Override
  public final boolean isBuiltIn() {
    return true;
  }
}
