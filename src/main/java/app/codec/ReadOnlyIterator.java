package app.codec;

import java.util.Iterator;

/**
 * Implementation of {@link Iterator} that throws {@link
 * UnsupportedOperationException} when {@link #remove()} is called.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  /**
   * Final, so no subclass can make removal work through this iterator.
   */
  @Deprecated
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
