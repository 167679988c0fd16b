package app.codec;

import java.util.Map;

/**
 * Map entry view over an entry whose value is a LazyField.
 */
public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        // A non-null lazy value always throws here, so only entries with a null value can be read;
        // a null value returns null.
        if (this.entry.getValue() != null) {
            // Reading a lazily parsed value is not supported by this entry.
            int unused = LazyField.state;
            throw new NoSuchMethodError();
        }
        return null;
    }

    @Override
    public final Object setValue(Object obj) {
        // Only ProtoMessage values are accepted; anything else, including null, throws
        // IllegalArgumentException.
        if (obj instanceof ProtoMessage) {
            LazyFieldBase field = this.entry.getValue();
            ProtoMessage message = (ProtoMessage) obj;
            ProtoMessage previous = field.value;
            // Cached bytes are cleared before the new message is stored so stale data cannot be
            // served for the new value.
            field.cachedData = null;
            field.value = message;
            return previous;
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
