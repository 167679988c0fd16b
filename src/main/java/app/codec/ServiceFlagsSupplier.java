/*
 * Process-wide supplier that builds a single ServiceFlagsImpl when INSTANCE is created and returns
 * that same instance from every get through a memoizing supplier.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceFlagsSupplier implements Supplier {
  public static ServiceFlagsSupplier INSTANCE = new ServiceFlagsSupplier();
  public final Supplier<ServiceFlags> provider;

  public ServiceFlagsSupplier() {
    ServiceFlagsImpl flags = new ServiceFlagsImpl();
    provider = Suppliers.memoize(Suppliers.ofInstance(flags));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
