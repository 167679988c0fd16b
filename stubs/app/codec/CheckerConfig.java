// Stand-in for the options of a library helper, for the library piece app/codec/MainThreadChecker; no job reaches it.
package app.codec;

public interface CheckerConfig {
}
