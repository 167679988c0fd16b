/*
 * Per-type operations on messages of type T: creation, parsing from a byte range, merging,
 * equality, hashing, sizing, an initialization check, writing and freezing.
 */
package app.codec;

/**
 * Internal representation of a protobuf.
 */
public interface MessageSchema<T> {
  void makeImmutable(T message);
  boolean isEqual(T message, T other);
  int getSerializedSize(T message);

  int hashCode(T message);

  boolean isInitialized(T message);

  void merge(T message, T other);

  void writeTo(T message, FieldWriter writer) throws CodedOutput.WriteException;

  void mergeFrom(T message, byte[] data, int position, int limit, DecodeState state) throws CodecException;

  T newInstance();
}
