package app.codec;

/**
 * Supplies the {@link FlagHolder} flag.
 */
public final class FlagSupplierB implements ValueSupplier {
  public static FlagSupplierB INSTANCE = new FlagSupplierB();
  public final ValueSupplier<FlagHolder> provider;

  public FlagSupplierB() {
    FlagHolderImpl holder = new FlagHolderImpl();
    com.google.android.gms.internal.measurement.r0_2 wrapped =
        new com.google.android.gms.internal.measurement.r0_2<>(holder);
    provider = com.google.android.gms.internal.measurement.q0_2.c(wrapped);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
