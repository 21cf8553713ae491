package unnamed;

/**
 * A layout that gives a panel a fixed natural height.
 */
public class SizeLayout
{
    public SizeLayout(final long size)
    {
        // Zero is allowed; a negative height is not.
        assert Preconditions.check(size >= 0);
        this.size = size;
    }

    public long getSize()
    {
        return size;
    }

    private final long size;
}
