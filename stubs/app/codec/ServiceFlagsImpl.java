// Stand-in for a measurement SDK flags class, for the library piece app/codec/ServiceFlagsSupplier; no job reaches it.
package app.codec;

public final class ServiceFlagsImpl implements ServiceFlags {
}
