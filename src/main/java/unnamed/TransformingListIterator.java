/*
 * A read-only ListIterator over a list that passes each element through that list's function when
 * moving in either direction. The position and index queries go straight to the wrapped iterator.
 * add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

public final class TransformingListIterator extends IteratorWrapper implements ListIterator {
  public final AbstractList list;
  public final int mode;

  public TransformingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
    super(listIterator);
    this.mode = i;
    this.list = abstractList;
  }

  @Override
  public final Object transform(Object obj) {
    switch (mode) {
      case 0:
        // Mode 0 requires list to be a KeyTransformer and any other mode a ValueTransformer; a
        // mismatch fails the cast.
        return ((KeyTransformer) list).function.apply(obj);
      default:
        return ((ValueTransformer) list).function.apply(obj);
    }
  }

  @Override
  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasPrevious() {
    Iterator iterator = super.iterator;
    return ((ListIterator) iterator).hasPrevious();
  }

  @Override
  public final int nextIndex() {
    ListIterator iterator = (ListIterator) super.iterator;
    return iterator.nextIndex();
  }

  @Override
  public final Object previous() {
    Iterator iterator = super.iterator;
    return transform(((ListIterator) iterator).previous());
  }

  @Override
  public final int previousIndex() {
    ListIterator iterator = (ListIterator) super.iterator;
    return iterator.previousIndex();
  }

  @Override
  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
