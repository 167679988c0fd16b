// Stand-in for Guava's Supplier, for the flag suppliers in app/codec; no job reaches them.
package app.codec;

public interface ValueSupplier<T> {
    T get();
}
