/*
 * Process-wide supplier holding one FreerideFlag, created when INSTANCE is built. get returns that
 * same object each time, typed as Object because Supplier is implemented raw.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class FreerideConfigSupplier implements Supplier {

  public static FreerideConfigSupplier INSTANCE = new FreerideConfigSupplier();

  public final Supplier<FreerideConfig> provider;

  public FreerideConfigSupplier() {
    final FreerideFlag freeride = new FreerideFlag();
    provider = Suppliers.memoize(Suppliers.ofInstance(freeride));
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
