package app.codec;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceSupplierB implements ValueSupplier {
  public static ServiceSupplierB INSTANCE = new ServiceSupplierB();
  public final ValueSupplier<ClientFlags> provider;

  public ServiceSupplierB() {
    ClientFlagsImpl flags = new ClientFlagsImpl();
    com.google.android.gms.internal.measurement.r0_2 wrapped =
        new com.google.android.gms.internal.measurement.r0_2<>(flags);
    provider = com.google.android.gms.internal.measurement.q0_2.c(wrapped);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
