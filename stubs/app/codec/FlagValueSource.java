// Stand-in for the measurement SDK's flag value source, for the library piece app/codec/PreferencesHolder; no job reaches it.
package app.codec;

public interface FlagValueSource {
    Object getValue(String key);
}
