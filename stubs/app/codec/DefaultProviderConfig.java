// Stand-in for a measurement SDK flags class, for the library piece app/codec/ProviderSupplier; no job reaches it.
package app.codec;

public final class DefaultProviderConfig implements ProviderConfig {
}
