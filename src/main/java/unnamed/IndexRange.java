/*
 * Stores a start and end index, asserted non-negative and in order, records the node holding it,
 * and sorts by start.
 */
package unnamed;

final class IndexRange
  implements Comparable, ChildItem
{
  int start;
  int end;
  private Object parent;

  public IndexRange(int start, int end)
  {
    assert (Invariants.check(start >= 0));
    assert (Invariants.check(end >= start));

    this.start = start;
    this.end = end;
  }

  public static IndexRange create(int start, int end)
  {
    return new IndexRange(start, end);
  }

  public int getStart()
  {
    return start;
  }

  public int getEnd()
  {
    return end;
  }

  /** The range list this range sits in, or null. */
  public Object getParent()
  {
    return parent;
  }

  public void setParent(ChangeContext field, com.drarovan.ramona.core.AbstractNode parent)
  {
    // The change context argument is ignored; only the parent is stored.
    this.parent = parent;
  }

  // Ranges are ordered by their start index only.
  public int compareStart(IndexRange other) {
    // Both starts are at least 0 under the constructor's assertion, so the subtraction cannot
    // overflow; start 3 against start 7 gives -4.
    return this.start - other.start;
  }

  @Override
  public int compareTo(Object o) {
    return compareStart((IndexRange)o);
  }
}
