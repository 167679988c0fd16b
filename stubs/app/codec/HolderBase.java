// Stand-in for the base class of the library piece app/codec/BaseFlagsHolder (a measurement SDK internal, unsure which); no job reaches it.
package app.codec;

public abstract class HolderBase {
    // The one argument is unknown; its only caller passes null.
    protected HolderBase(Object owner) {
    }
}
