/*
 * Process-wide supplier that creates one FlagHolderImpl at construction and returns that same
 * object from every get call through a memoizing supplier.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Supplies the {@link FlagHolder} flag.
 */
public final class FlagHolderSupplier implements Supplier {
  public static FlagHolderSupplier INSTANCE = new FlagHolderSupplier();
  public final Supplier<FlagHolder> provider;

  public FlagHolderSupplier() {
    FlagHolderImpl holder = new FlagHolderImpl();
    provider = Suppliers.memoize(Suppliers.ofInstance(holder));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
