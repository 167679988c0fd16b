package app.codec;

/**
 * Helper class for retrieving the measurement flags of a {@link FlagSupplier}.
 */
public final class ThreadLocalFlag implements ValueSupplier {

  public static ThreadLocalFlag INSTANCE = new ThreadLocalFlag();

  public final ValueSupplier<FlagSupplier> supplier;

  public ThreadLocalFlag() {
    final FlagSupplierImpl flags = new FlagSupplierImpl();
    com.google.android.gms.internal.measurement.r0_2 wrapped =
        new com.google.android.gms.internal.measurement.r0_2<>(flags);
    this.supplier = com.google.android.gms.internal.measurement.q0_2.c(wrapped);
  }

  public static boolean isEnabled() {
    return ((FlagSupplier) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
