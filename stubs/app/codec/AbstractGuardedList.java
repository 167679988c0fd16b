// Stand-in for protobuf's AbstractProtobufList, for the library pieces app/codec/DoubleArrayList and LazyStringArrayList; no job reaches them.
package app.codec;

import java.util.AbstractList;

public abstract class AbstractGuardedList<E> extends AbstractList<E> implements ProtoList<E> {
    public boolean isMutable = true;

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
