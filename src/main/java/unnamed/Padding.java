package unnamed;

/**
 * The space left free inside a component's edges, in pixels.
 */
public final class Padding
{
    /** No padding on any side. */
    public static Padding create()
    {
        return create(0);
    }

    /** The same padding on every side. */
    public static Padding create(final int padding)
    {
        // Checked only with assertions enabled; otherwise a negative value gives negative sides.
        assert Preconditions.check(padding >= 0);
        return new Padding(padding, padding, padding, padding);
    }

    /**
     * Private, so instances come only from create, and all four sides are always equal.
     */
    private Padding(final int left, final int right, final int top, final int bottom)
    {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    public int getTop()
    {
        return top;
    }

    public int getBottom()
    {
        return bottom;
    }

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
}
