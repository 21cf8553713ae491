package unnamed;

/**
 * How a component takes the room its layout offers: its preferred size, or all the room left.
 */
public enum SizePolicy
{
    PREFERRED, EXPANDING;

    public static SizePolicy expanding()
    {
        return EXPANDING;
    }

    /**
     * True only for EXPANDING; PREFERRED keeps the preferred size.
     */
    public boolean isExpanding()
    {
        return this == EXPANDING;
    }
}
