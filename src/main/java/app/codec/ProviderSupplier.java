/*
 * Shared Guava supplier whose get returns the single DefaultProviderConfig created in the
 * constructor, the same object on every call.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ProviderSupplier implements Supplier {
    public static ProviderSupplier INSTANCE = new ProviderSupplier();
    public final Supplier<ProviderConfig> provider;

    public ProviderSupplier() {
        this.provider = Suppliers.memoize(Suppliers.ofInstance(new DefaultProviderConfig()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
