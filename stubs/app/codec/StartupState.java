// Stand-in for the measurement SDK's restricted-startup (direct boot) check, for the library piece app/codec/PreferencesHolder; no job reaches it.
package app.codec;

public final class StartupState {
    // Nothing here runs before the user unlocks the device.
    public static boolean isRestricted() {
        return false;
    }
}
