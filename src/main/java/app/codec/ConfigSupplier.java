/*
 * Hands out one shared DefaultConfig through a memoized Guava supplier; the static isEnabled reads
 * the enabled state from whatever config INSTANCE returns.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ConfigSupplier implements Supplier {
    public static ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Supplier<Config> provider;

    public ConfigSupplier() {
        // The config is created here in the constructor, so every get returns this same object.
        provider = Suppliers.memoize(Suppliers.ofInstance(new DefaultConfig()));
    }

    public static boolean isEnabled() {
        return ((Config) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
