package app.codec;

/**
 * Shared supplier whose provider wraps a DefaultProviderConfig.
 */
public final class ProviderSupplier implements ValueSupplier {
    public static ProviderSupplier INSTANCE = new ProviderSupplier();
    public final ValueSupplier<ProviderConfig> provider;

    /**
     * Every new instance builds its own provider, so only INSTANCE is shared.
     */
    public ProviderSupplier() {
        this.provider = com.google.android.gms.internal.measurement.q0_2.c(new com.google.android.gms.internal.measurement.r0_2<>(new DefaultProviderConfig()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
