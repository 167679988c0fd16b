// Stand-in for protobuf's Internal, for the library pieces app/codec/DoubleArrayList and LazyStringArrayList; no job reaches them.
package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class InternalUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }
}
