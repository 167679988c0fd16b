/*
 * Merges and freezes ProtoList fields that it reads and writes by raw field offset inside message
 * objects.
 */
package app.codec;

import java.util.List;

/**
 * Merges list fields that hold {@link ProtoList} instances.
 */
public final class LiteMergeStrategy extends MergeStrategy {
  @SuppressWarnings("unchecked")
  public static <L> ProtoList<L> getList(Object message, long offset) {
    return (ProtoList<L>) com.google.android.gms.internal.measurement.UnsafeUtil.getObject(message, offset);
  }

  @Override
  public void makeImmutable(Object message, long offset) {
    getList(message, offset).makeImmutable();
  }

  @Override
  public <L> void mergeField(Object message, Object other, long offset) {
    ProtoList<L> messageList = getList(message, offset);
    List<L> otherList = getList(other, offset);

    int size = messageList.size();
    int otherSize = otherList.size();
    // If both lists are non-empty, other's elements are appended, and an unmodifiable list is
    // first copied with room for both, e.g. frozen [1,2] plus [3] gives a new [1,2,3]. If message
    // is empty, it takes other's list object itself, so both messages then share it. If other is
    // empty, message's own list is put back unchanged.
    if (size > 0 && otherSize > 0) {
      if (!messageList.isModifiable()) {
        messageList = messageList.copyWithCapacity(size + otherSize);
      }
      messageList.addAll(otherList);
    }
    if (size > 0) {
      otherList = messageList;
    }
    com.google.android.gms.internal.measurement.UnsafeUtil.putObject(message, offset, otherList);
  }
}
