// Stand-in for a measurement SDK flags class, for the library piece app/codec/FlagHolderSupplier; no job reaches it.
package app.codec;

public final class FlagHolderImpl implements FlagHolder {
    // The flag it reads is not known here, so it gives the flag's built-in default.
    @Override
    public boolean isActive() {
        return false;
    }
}
