package unnamed;

/**
 * The group under which an action is listed; actions that name none are in the default group.
 */
public class CommandCategory
{
    /**
     * A single shared instance. equals is not overridden, so another category named "default" is a
     * different object.
     */
    private static final CommandCategory DEFAULT = new CommandCategory("default");

    private final String name;

    public CommandCategory(final String name)
    {
        assert name != null;
        this.name = name;
    }

    public static CommandCategory getDefault()
    {
        return DEFAULT;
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
