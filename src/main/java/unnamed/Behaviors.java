package unnamed;

/**
 * The behaviours that panels are given.
 */
public final class Behaviors
{
    /**
     * A single stateless instance; defaultBehavior always returns this same object.
     */
    private static final Behavior DEFAULT = () -> true;

    private Behaviors()
    {
    }

    /** The behaviour of a panel until another is set: it takes input. */
    public static Behavior defaultBehavior()
    {
        return DEFAULT;
    }
}
