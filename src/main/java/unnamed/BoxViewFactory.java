package unnamed;

/**
 * Creates the view of a box item: a panel that lays its components out in a row.
 */
public final class BoxViewFactory
{
    private BoxViewFactory()
    {
    }

    public static Component create(final BoxItem item, final ViewContext context)
    {
        // Both arguments must be non-null; the check runs only with assertions enabled.
        assert Preconditions.check(item != null && context != null);
        return ParameterSnapshot6.create(0);
    }
}
