package unnamed;

/**
 * A range of keys, from the lowest to the highest, both included.
 */
public class KeyRange
{
    private final int lowest;
    private final int highest;

    public KeyRange(final int lowest, final int highest)
    {
        // A single key is a valid range: lowest may equal highest.
        assert Checks.check(highest >= lowest);
        this.lowest = lowest;
        this.highest = highest;
    }

    public int getLowest()
    {
        return lowest;
    }

    public int getHighest()
    {
        return highest;
    }

    public boolean contains(final int key)
    {
        // Both ends count: the range 60 to 72 contains 60 and 72.
        return key >= lowest && key <= highest;
    }
}
