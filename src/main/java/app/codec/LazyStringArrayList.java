/*
 * Mutable list of strings whose elements may be stored as String, ByteSequence or byte[] and are
 * decoded to String only when read. get writes the decoded String back in place only when the
 * bytes are valid UTF-8, so invalid input stays raw for getRaw. Every mutator calls ensureMutable
 * first, and structural changes increment modCount.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStrings} that stores Strings, byte sequences or byte arrays and
 * converts them on-demand.
 */
public final class LazyStringArrayList extends AbstractGuardedList implements LazyStrings, RandomAccess {

  static {
    new LazyStringArrayList(10).isMutable = false;
  }

  /**
   * Elements are String, ByteSequence or byte[]. get and asString treat anything that is neither a
   * String nor a ByteSequence as byte[], so any other type fails with ClassCastException.
   */
  public final List<Object> list;

  /** Constructs a new empty instance. */
  public LazyStringArrayList(final int initialCapacity) {
    this(new ArrayList<Object>(initialCapacity));
  }

  public LazyStringArrayList(ArrayList<Object> list) {
    this.list = list;
  }

  @Override
  public List<?> getUnmodifiableView() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public LazyStrings getMutableCopy() {
    return new LazyStringArrayList(new ArrayList<Object>(list));
  }

  @Override
  public void add(int index, Object element) {
    // The cast runs before ensureMutable, so a non-String element fails with ClassCastException
    // even on an immutable list.
    String s = (String) element;
    ensureMutable();
    list.add(index, s);
    modCount++;
  }

  @Override
  public boolean addAll(int index, Collection c) {
    ensureMutable();
    // When copying from another LazyStrings list, directly copy the underlying
    // elements rather than forcing each element to be decoded to a String.
    Collection<?> collection = c instanceof LazyStrings ? ((LazyStrings) c).getUnmodifiableView() : c;
    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public boolean addAll(Collection c) {
    return addAll(size(), c);
  }

  @Override
  public ProtoList copyWithCapacity(int capacity) {
    // A capacity below the current size is refused. The copy takes the raw elements, so nothing is
    // decoded.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public Object get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return o;
    } else if (o instanceof ByteSequence) {
      ByteSequence bs = (ByteSequence) o;
      // An empty sequence yields an empty String without calling decode.
      String s = bs.size() == 0 ? "" : bs.decode(InternalUtil.CHARSET);
      // Caching replaces the element without touching modCount, because the size does not change.
      // Invalid UTF-8 is left as bytes, so getRaw still returns the original.
      if (bs.isValidUtf8()) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;
      String s = new String(ba, InternalUtil.CHARSET);
      // A result of 0 from partialIsValidUtf8 is taken here as a complete, valid sequence, and
      // only then is the String cached.
      if (Utf8Util.PROCESSOR.partialIsValidUtf8(0, ba, 0, ba.length) == 0) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public void addBytes(ByteSequence element) {
    ensureMutable();
    list.add(element);
    modCount++;
  }

  @Override
  public Object remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public Object set(int index, Object element) {
    String s = (String) element;
    ensureMutable();
    // set does not increment modCount because replacing an element is not a structural change. The
    // old element comes back converted to a String.
    return asString(list.set(index, s));
  }

  @Override
  public int size() {
    return list.size();
  }

  /** Converts a stored element to a String. */
  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteSequence) {
      ByteSequence bs = (ByteSequence) o;
      return bs.size() == 0 ? "" : bs.decode(InternalUtil.CHARSET);
    } else {
      return new String((byte[]) o, InternalUtil.CHARSET);
    }
  }
}
