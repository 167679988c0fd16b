// Stand-in for protobuf's ByteString, for the library pieces app/codec/LazyStringArrayList and ProtoWriter; no job reaches them.
package app.codec;

import java.nio.charset.Charset;

public abstract class ByteSequence {
    public abstract int size();

    public abstract String decode(Charset charset);

    public abstract boolean isValidUtf8();
}
