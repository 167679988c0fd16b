// Stand-in for Play services' ObjectWrapper, for the library pieces app/codec/Activity*Callback; no job reaches them.
package wrapper;

public final class ObjectHolder<T> {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }
}
