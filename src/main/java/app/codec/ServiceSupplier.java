package app.codec;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceSupplier implements ValueSupplier {

  public static ServiceSupplier INSTANCE = new ServiceSupplier();

  public final ValueSupplier<FreerideConfig> provider;

  public ServiceSupplier() {
    final FreerideFlag freeride = new FreerideFlag();
    com.google.android.gms.internal.measurement.r0_2 wrapped =
        new com.google.android.gms.internal.measurement.r0_2<>(freeride);
    provider = com.google.android.gms.internal.measurement.q0_2.c(wrapped);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
