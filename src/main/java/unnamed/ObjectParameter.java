package unnamed;

/**
 * Descriptor of an object property of a kind of node: name, id, owning descriptor and flags.
 */
public class ObjectParameter
{
    private final String name;
    private final int id;
    private final Object owner;
    private final int flags;

    public ObjectParameter(final String name, final int id, final Object owner, final int flags)
    {
        assert name != null && !name.isEmpty();
        assert id != 0;
        this.name = name;
        this.id = id;
        this.owner = owner;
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

    public int getFlags()
    {
        return flags;
    }

    @Override
    public String toString()
    {
        return name + " (" + id + ")";
    }
}
