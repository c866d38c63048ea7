/*
 * Presents a read-only StringListView that forwards every read to a wrapped view without copying
 * it, so later changes to the wrapped view show through. Mutation through either iterator, and
 * through addByteString, throws UnsupportedOperationException. add, set and remove inherited from
 * AbstractList also throw that exception by default.
 */
package util.unmodifiable;

import com.google.crypto.tink.shaded.protobuf.g_2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Implementation of an unmodifiable {@link StringListView} that delegates to
 * another instance.
 */
public final class UnmodifiableStringList extends AbstractList<String>
    implements StringListView, RandomAccess {

  /**
   * A live reference rather than a copy: get, size and the iterators all read its current
   * contents.
   */
  public final StringListView delegate;

  public UnmodifiableStringList(StringListView delegate) {
    this.delegate = delegate;
  }

  @Override
  public String get(int index) {
    return delegate.get(index);
  }

  @Override
  public Object getRaw(int index) {
    // Returns the wrapped view's stored element without converting it to a String.
    return delegate.getRaw(index);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    // Wraps the delegate's own list iterator so that navigation is forwarded, while set, add and
    // remove are refused.
    return new ListIterator<String>() {
      // Created once per listIterator call at the given index; range checking of that index is
      // left to the delegate.
      ListIterator<String> delegateListIterator = delegate.listIterator(index);

      @Override
      public boolean hasNext() {
        return delegateListIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateListIterator.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegateListIterator.hasPrevious();
      }

      @Override
      public String previous() {
        return delegateListIterator.previous();
      }

      @Override
      public int nextIndex() {
        return delegateListIterator.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegateListIterator.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String s) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String s) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public Iterator<String> iterator() {
    // Wraps the delegate's iterator so that its remove cannot be reached through this view.
    return new Iterator<String>() {
      Iterator<String> delegateIterator = delegate.iterator();

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public List<?> asList() {
    // Returns the delegate's list as is; this wrapper adds no extra read-only layer to it.
    return delegate.asList();
  }

  @Override
  public StringListView asReadOnly() {
    // The view is already read-only, so it returns itself instead of wrapping itself again.
    return this;
  }

  @Override
  public void addByteString(g_2 element) {
    // Appending is refused, which keeps the wrapped view unchanged through this path as well.
    throw new UnsupportedOperationException();
  }
}
