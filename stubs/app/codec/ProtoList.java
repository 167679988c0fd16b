// Stand-in for protobuf's Internal.ProtobufList, for the library pieces app/codec/DoubleArrayList, LazyStringArrayList and LiteMergeStrategy; no job reaches them.
package app.codec;

import java.util.List;

public interface ProtoList<E> extends List<E> {
    void makeImmutable();

    boolean isModifiable();

    ProtoList<E> copyWithCapacity(int capacity);
}
