// Stand-in for protobuf's UnmodifiableLazyStringList, for the library piece app/codec/LazyStringArrayList; no job reaches it.
package app.codec;

import java.util.List;

public final class UnmodifiableLazyStrings implements LazyStrings {
    private final LazyStrings list;

    public UnmodifiableLazyStrings(LazyStrings list) {
        this.list = list;
    }

    @Override
    public List<?> getUnmodifiableView() {
        return list.getUnmodifiableView();
    }

    @Override
    public LazyStrings getMutableCopy() {
        return this;
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public void addBytes(ByteSequence element) {
        throw new UnsupportedOperationException();
    }
}
