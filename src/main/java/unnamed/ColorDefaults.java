package unnamed;

/**
 * The colour that views are drawn with until they are given their own.
 */
public final class ColorDefaults
{
    private ColorDefaults()
    {
    }

    public static Color get()
    {
        // Always the shared NEUTRAL grey (0.5, 0.5, 0.5), never a new colour.
        return Color.NEUTRAL;
    }
}
