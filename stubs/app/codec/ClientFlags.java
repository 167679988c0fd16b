// Stand-in for the measurement SDK's flags interface, for the library piece app/codec/ClientFlagsSupplier; no job reaches it.
package app.codec;

public interface ClientFlags {
}
