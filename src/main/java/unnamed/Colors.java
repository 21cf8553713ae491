package unnamed;

/**
 * Colours that widgets use where nothing gives them one.
 */
public final class Colors
{
    /** The colour of a header or button while nothing is selected. */
    public static final Color NEUTRAL = Color.NEUTRAL;

    private Colors()
    {
    }
}
