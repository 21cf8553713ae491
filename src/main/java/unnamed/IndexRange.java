package unnamed;

final class IndexRange
  implements Comparable
{
  int start;
  int end;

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

  // Ranges are ordered by their start index only.
  public int compareStart(IndexRange other) {
    // Subtraction cannot overflow here because the constructor asserts both starts are
    // non-negative.
    return this.start - other.start;
  }

  @Override
  public int compareTo(Object o) {
    return compareStart((IndexRange)o);
  }
}
