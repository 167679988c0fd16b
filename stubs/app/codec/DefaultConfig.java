// Stand-in for a measurement SDK flags class, for the library piece app/codec/ConfigSupplier; no job reaches it.
package app.codec;

public final class DefaultConfig implements Config {
    // The flag it reads is not known here, so it gives the flag's built-in default.
    @Override
    public boolean isEnabled() {
        return false;
    }
}
