// Stand-in for protobuf's LazyStringList, for the library piece app/codec/LazyStringArrayList; no job reaches it.
package app.codec;

import java.util.List;

public interface LazyStrings {
    List<?> getUnmodifiableView();

    LazyStrings getMutableCopy();

    Object getRaw(int index);

    void addBytes(ByteSequence element);
}
