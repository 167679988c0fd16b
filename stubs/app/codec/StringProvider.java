// Stand-in for the measurement SDK's IStringProvider, for the library piece app/codec/StringProviderProxy; no job reaches it.
package app.codec;

public interface StringProvider {
}
