package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Helper class for retrieving the measurement flags of a {@link FlagSupplier}.
 */
public final class ThreadLocalFlag implements Supplier {

  public static ThreadLocalFlag INSTANCE = new ThreadLocalFlag();

  public final Supplier<FlagSupplier> supplier;

  public ThreadLocalFlag() {
    final FlagSupplierImpl flags = new FlagSupplierImpl();
    this.supplier = Suppliers.memoize(Suppliers.ofInstance(flags));
  }

  public static boolean isEnabled() {
    return ((FlagSupplier) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
