package app.codec;

public final class ConfigSupplier implements ValueSupplier {
    public static ConfigSupplier INSTANCE = new ConfigSupplier();
    public final ValueSupplier<Config> provider;

    /**
     * The supplier wraps a DefaultConfig in a shared provider built once per instance.
     */
    public ConfigSupplier() {
        provider = com.google.android.gms.internal.measurement.q0_2.c(new com.google.android.gms.internal.measurement.r0_2<>(new DefaultConfig()));
    }

    /**
     * Reads through the shared INSTANCE, so it reflects whatever that provider returns.
     */
    public static boolean isEnabled() {
        return ((Config) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
