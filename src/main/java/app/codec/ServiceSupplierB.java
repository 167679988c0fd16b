package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceSupplierB implements Supplier {
  public static ServiceSupplierB INSTANCE = new ServiceSupplierB();
  public final Supplier<ClientFlags> provider;

  public ServiceSupplierB() {
    ClientFlagsImpl flags = new ClientFlagsImpl();
    provider = Suppliers.memoize(Suppliers.ofInstance(flags));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
