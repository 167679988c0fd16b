// Stand-in for a measurement SDK flags class, for the library piece app/codec/MeasurementFlagsSupplier; no job reaches it.
package app.codec;

public final class MeasurementFlagsImpl implements MeasurementFlags {
    // The flags it reads are not known here, so each gives its built-in default.
    @Override
    public boolean primaryFlag() {
        return false;
    }

    @Override
    public boolean secondaryFlag() {
        return false;
    }

    @Override
    public boolean tertiaryFlag() {
        return false;
    }

    @Override
    public long limit() {
        return 0L;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
