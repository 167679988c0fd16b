package app.codec;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceSupplierC implements ValueSupplier {
  public static ServiceSupplierC INSTANCE = new ServiceSupplierC();
  public final ValueSupplier<ServiceFlags> provider;

  public ServiceSupplierC() {
    ServiceFlagsImpl flags = new ServiceFlagsImpl();
    com.google.android.gms.internal.measurement.r0_2 wrapped =
        new com.google.android.gms.internal.measurement.r0_2<>(flags);
    provider = com.google.android.gms.internal.measurement.q0_2.c(wrapped);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
