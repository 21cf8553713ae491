package unnamed;

/**
 * A way a drag edits timeline items, such as moving them or moving their content.
 */
public final class EditMode
{
    /** Drags pick the takes of a clip that make up its comp. */
    public static final EditMode COMPING = new EditMode("comping");

    private final String name;

    /**
     * Package-private, so only this package declares modes, such as the constants of EditModes.
     */
    EditMode(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
