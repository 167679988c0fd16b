// Stand-in for a measurement SDK flags class, for the library piece app/codec/ClientFlagsSupplier; no job reaches it.
package app.codec;

public final class ClientFlagsImpl implements ClientFlags {
}
