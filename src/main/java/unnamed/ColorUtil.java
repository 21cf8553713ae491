package unnamed;

/**
 * Conversions of colours for items that store them as an index.
 */
public final class ColorUtil
{
    private ColorUtil()
    {
    }

    /** The colour packed as its RGBA index; the default colour has none and gives -1. */
    public static int toIndex(final Color color)
    {
        assert Preconditions.check(color != null);
        // A caller reading the index must take -1 as the default colour before treating the value
        // as RGBA.
        return color.isDefault() ? -1 : color.toRgba();
    }
}
