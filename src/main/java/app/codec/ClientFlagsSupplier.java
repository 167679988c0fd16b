/*
 * Process-wide supplier that builds one ClientFlagsImpl eagerly and returns that same instance on
 * every get, through a memoizing supplier.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A helper class for extracting flags related to {@code com.google.android.gms.measurement}.
 */
public final class ClientFlagsSupplier implements Supplier {
  public static ClientFlagsSupplier INSTANCE = new ClientFlagsSupplier();
  public final Supplier<ClientFlags> provider;

  public ClientFlagsSupplier() {
    ClientFlagsImpl flags = new ClientFlagsImpl();
    provider = Suppliers.memoize(Suppliers.ofInstance(flags));
  }

  /**
   * Returns Object because Supplier is implemented raw, so callers must cast.
   */
  @Override
  public final Object get() {
    return provider.get();
  }
}
