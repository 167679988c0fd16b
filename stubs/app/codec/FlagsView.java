// Stand-in for the interface of a measurement SDK internal, for the library piece app/codec/BaseFlagsHolder; no job reaches it.
package app.codec;

public interface FlagsView {
}
