// Stand-in for the measurement SDK's bundle receiver binder interface, for the library piece app/codec/ActivitySaveCallback; no job reaches it.
package app.codec;

public interface BundleReceiver {
}
