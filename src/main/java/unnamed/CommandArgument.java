package unnamed;

/**
 * One argument that an action takes: its name and the class of its value.
 */
public class CommandArgument
{
    private final String name;
    private final Class type;

    public CommandArgument(final String name, final Class type)
    {
        // A plain assert, so this is checked only when assertions are enabled.
        assert name != null && type != null;
        this.name = name;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public Class getType()
    {
        return type;
    }
}
