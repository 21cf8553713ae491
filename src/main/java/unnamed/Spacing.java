package unnamed;

/**
 * The space a component keeps around its content, in pixels.
 */
public final class Spacing
{
    /**
     * This always returns the one shared instance. Its fields are final, so it cannot change.
     */
    public static Spacing none()
    {
        return NONE;
    }

    public static Spacing of(final int top, final int right, final int bottom, final int left)
    {
        // The ints are passed straight through, unlike the double constructor, which rounds.
        return new Spacing(top, right, bottom, left);
    }

    /** The same space on every side, rounded to whole pixels. */
    public Spacing(final double all)
    {
        // Math.round rounds half up, so 1.5 gives 2 on each side and 2.4 gives 2. A value such as
        // -0.6 rounds to -1 and fails the assertion.
        this((int) Math.round(all), (int) Math.round(all), (int) Math.round(all), (int) Math.round(all));
    }

    private Spacing(final int top, final int right, final int bottom, final int left)
    {
        // Negative sides are rejected only when assertions are enabled.
        assert Preconditions.check(top >= 0 && right >= 0 && bottom >= 0 && left >= 0);
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    public int getTop()
    {
        return top;
    }

    public int getRight()
    {
        return right;
    }

    public int getBottom()
    {
        return bottom;
    }

    public int getLeft()
    {
        return left;
    }

    private static final Spacing NONE = new Spacing(0, 0, 0, 0);

    private final int top;
    private final int right;
    private final int bottom;
    private final int left;
}
