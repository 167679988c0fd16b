/*
 * SessionConfig whose isEnabled reads, on every call, a boolean flag registered at class load with
 * default true. isBuiltIn always reports true.
 */
package app.codec;

/**
 * Flags for measurement client sessions.
 */
public final class SessionFlags implements SessionConfig {
  public static final com.google.android.gms.internal.measurement.PhenotypeFlag<Boolean> SESSION_CHECK_FLAG;

  static {
    // Every flag here is built from this one factory, made for the given package.
    FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
    SESSION_CHECK_FLAG =
        factory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
    factory.createBoolean("measurement.client.sessions.check_on_startup", true);
    factory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
  }

  @Override
  public final boolean isEnabled() {
    return SESSION_CHECK_FLAG.get().booleanValue();
  }

  @Override
  public final boolean isBuiltIn() {
    return true;
  }
}
