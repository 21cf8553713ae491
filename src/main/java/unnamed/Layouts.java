package unnamed;

/**
 * The ways a component takes the room its parent offers.
 */
public final class Layouts
{
    private Layouts()
    {
    }

    /** The component fills all the room it is given. */
    public static SizePolicy fill()
    {
        // Filling maps to the EXPANDING policy; there is no separate fill value.
        return SizePolicy.EXPANDING;
    }
}
