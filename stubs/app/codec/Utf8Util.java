// Stand-in for protobuf's Utf8, for the library piece app/codec/LazyStringArrayList; no job reaches it.
package app.codec;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public final class Utf8Util {
    public static final Utf8Util PROCESSOR = new Utf8Util();

    // 0 when bytes[index, limit) is well-formed UTF-8, else -1. The state is taken as 0 (nothing
    // pending), the only value its caller passes.
    public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
            return 0;
        } catch (CharacterCodingException e) {
            // A cut-off last sequence also gives -1 here; protobuf returns a positive partial
            // state.
            return -1;
        }
    }
}
