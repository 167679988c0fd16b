// Stand-in for the measurement SDK's flags interface, for the library pieces app/codec/FreerideFlag and FreerideConfigSupplier; no job reaches them.
package app.codec;

public interface FreerideConfig {
    boolean isEnabled();

    boolean isBuiltIn();
}
