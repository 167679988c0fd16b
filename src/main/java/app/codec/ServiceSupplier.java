package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ServiceSupplier implements Supplier {

  public static ServiceSupplier INSTANCE = new ServiceSupplier();

  public final Supplier<FreerideConfig> provider;

  public ServiceSupplier() {
    final FreerideFlag freeride = new FreerideFlag();
    provider = Suppliers.memoize(Suppliers.ofInstance(freeride));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
