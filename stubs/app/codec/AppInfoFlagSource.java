// Stand-in for the measurement SDK's flags interface, for the library piece app/codec/AppInfoFlag; no job reaches it.
package app.codec;

public interface AppInfoFlagSource {
    boolean isEnabled();

    boolean isSupported();
}
