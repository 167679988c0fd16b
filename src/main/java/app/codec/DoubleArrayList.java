package app.codec;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Implementation of {@link DoubleValueList} that
 * adds a mutable {@link #addDouble} method and implements {@link RandomAccess}.
 */
public final class DoubleArrayList extends AbstractGuardedList implements DoubleValueList, RandomAccess {

  static {
    new DoubleArrayList(new double[0], 0).isMutable = false;
  }

  /** The backing store for the list. */
  public double[] values;

  /** The size of the list distinct from the length of the {@link #values} array. */
  public int size;

  public DoubleArrayList() {
    this(new double[10], 0);
  }

  public DoubleArrayList(double[] values, int size) {
    this.values = values;
    this.size = size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Objects that are not a DoubleArrayList are compared by the superclass.
    if (!(o instanceof DoubleArrayList)) {
      return super.equals(o);
    }
    DoubleArrayList other = (DoubleArrayList) o;
    if (size != other.size) {
      return false;
    }

    final double[] arr = other.values;
    for (int i = 0; i < size; i++) {
      // Compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ; hashCode hashes the same
      // bits to stay consistent.
      if (Double.doubleToLongBits(values[i]) != Double.doubleToLongBits(arr[i])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + InternalUtil.hashLong(Double.doubleToLongBits(values[i]));
    }
    return result;
  }

  @Override
  public ProtoList copyWithCapacity(int capacity) {
    // The copy keeps the current size, so the new capacity must hold every element.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }

    return new DoubleArrayList(Arrays.copyOf(values, capacity), size);
  }

  @Override
  public Object get(int index) {
    return getDouble(index);
  }

  private double getDouble(int index) {
    ensureIndexInRange(index);
    return values[index];
  }

  @Override
  public int indexOf(Object element) {
    if (!(element instanceof Double)) {
      return -1;
    }
    double unboxedElement = (Double) element;
    int numElems = size();
    for (int i = 0; i < numElems; i++) {
      // Uses primitive ==, unlike equals: NaN is never found and -0.0 matches 0.0.
      if (values[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Object set(int index, Object element) {
    // The cast throws ClassCastException for non-Double elements, and unboxing a null throws
    // NullPointerException.
    return setDouble(index, (Double) element);
  }

  private double setDouble(int index, double element) {
    ensureMutable();
    ensureIndexInRange(index);
    double previousValue = values[index];
    values[index] = element;
    return previousValue;
  }

  @Override
  public void add(int index, Object element) {
    addDouble(index, (Double) element);
  }

  @Override
  public boolean add(Object element) {
    addDouble((Double) element);
    return true;
  }

  /** Like {@link #add(Object)} but more efficient in that it doesn't box the element. */
  public void addDouble(double element) {
    ensureMutable();
    // The +1 lets an empty array grow: length 0 becomes 1, and length 10 becomes 16.
    if (size == values.length) {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      double[] newValues = new double[length];
      System.arraycopy(values, 0, newValues, 0, size);
      values = newValues;
    }

    values[size++] = element;
  }

  /** Like {@link #add(int, Object)} but more efficient in that it doesn't box the element. */
  private void addDouble(int index, double element) {
    ensureMutable();
    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }

    // With spare room the tail shifts right by one in place; otherwise it is copied into a larger
    // array in two parts.
    if (size < values.length) {
      // Shift everything over to make room
      System.arraycopy(values, index, values, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      double[] newValues = new double[length];

      // Copy the first part directly
      System.arraycopy(values, 0, newValues, 0, index);

      // Copy the rest shifted over by one to make room for the new value
      System.arraycopy(values, index, newValues, index + 1, size - index);
      values = newValues;
    }

    values[index] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureMutable();
    Objects.requireNonNull(collection);

    // We specialize when adding another DoubleArrayList to avoid boxing elements.
    if (!(collection instanceof DoubleArrayList)) {
      return super.addAll(collection);
    }

    DoubleArrayList list = (DoubleArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // Headroom left before int overflow; a combined size beyond Integer.MAX_VALUE cannot be
    // represented.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Grows to exactly the combined size, not by 1.5x.
    if (newSize > values.length) {
      values = Arrays.copyOf(values, newSize);
    }

    System.arraycopy(list.values, 0, values, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public Object remove(int index) {
    ensureMutable();
    ensureIndexInRange(index);
    double value = values[index];
    // Removing the last element needs no shifting.
    if (index < size - 1) {
      System.arraycopy(values, index + 1, values, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Moves the tail starting at toIndex down to fromIndex; e.g. size 5, range [1,3): elements 3
    // and 4 move to 1 and 2, and size becomes 3.
    System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  public void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
  }

  public String makeOutOfBoundsMessage(int index) {
    return new StringBuilder(35)
        .append("Index:")
        .append(index)
        .append(", Size:")
        .append(size)
        .toString();
  }
}
