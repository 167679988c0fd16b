// Stand-in for protobuf's LazyFieldLite, for the library piece app/codec/LazyFieldEntry; no job reaches it.
package app.codec;

public class LazyFieldBase {
    public ByteSequence cachedData;

    public volatile ProtoMessage value;
}
