package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Supplies the {@link FlagHolder} flag.
 */
public final class FlagSupplierB implements Supplier {
  public static FlagSupplierB INSTANCE = new FlagSupplierB();
  public final Supplier<FlagHolder> provider;

  public FlagSupplierB() {
    FlagHolderImpl holder = new FlagHolderImpl();
    provider = Suppliers.memoize(Suppliers.ofInstance(holder));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
