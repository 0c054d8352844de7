/*
 * Wraps an iterator over Map entries and yields each entry's value in place of the entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValuesIterator extends IteratorWrapper {
  public ValuesIterator(Iterator it) {
    super(it);
  }

  @Override
  public final Object transform(Object obj) {
    return ((Map.Entry) obj).getValue();
  }
}
