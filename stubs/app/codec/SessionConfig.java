// Stand-in for the measurement SDK's flags interface, for the library piece app/codec/SessionFlags; no job reaches it.
package app.codec;

public interface SessionConfig {
    boolean isEnabled();

    boolean isBuiltIn();
}
