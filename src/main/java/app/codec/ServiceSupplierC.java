package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceSupplierC implements Supplier {
  public static ServiceSupplierC INSTANCE = new ServiceSupplierC();
  public final Supplier<ServiceFlags> provider;

  public ServiceSupplierC() {
    ServiceFlagsImpl flags = new ServiceFlagsImpl();
    provider = Suppliers.memoize(Suppliers.ofInstance(flags));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
