package unnamed;

/**
 * Descriptor of a boolean property of a kind of node: name, id, owning descriptor, default value and
 * flags.
 */
public class BooleanParameter
{
    private final String name;
    private final int id;
    private final Object owner;
    private final boolean defaultValue;
    private final int flags;

    public BooleanParameter(final String name, final int id, final Object owner, final boolean defaultValue, final int flags)
    {
        // These are assertions only. With them disabled, a null or empty name and a zero id are
        // accepted.
        assert name != null && !name.isEmpty();
        // Zero is not a valid id.
        assert id != 0;
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public Object getOwner()
    {
        return owner;
    }

    public boolean getDefaultValue()
    {
        return defaultValue;
    }

    public int getFlags()
    {
        return flags;
    }

    @Override
    public String toString()
    {
        // Example: the name mute with id 3 prints as mute (3).
        return name + " (" + id + ")";
    }
}
