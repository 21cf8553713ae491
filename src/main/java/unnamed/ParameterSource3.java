package unnamed;

import java.util.HashMap;

/**
 * Descriptor of a kind of node: a singleton with a name and a numeric id, which gives the keys of
 * the properties that the nodes of its kind record changes and notify listeners under.
 */
public abstract class ParameterSource3 implements ParameterSource
{
    protected ParameterSource3(final String name, final int id)
    {
        assert name != null;
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    /**
     * The key of the named property, created on first use and the same object afterwards.
     */
    protected final synchronized DescriptorKey key(final String property)
    {
        DescriptorKey key = keys.get(property);
        if (key == null)
        {
            key = new DescriptorKey(this, property);
            keys.put(property, key);
        }
        return key;
    }

    @Override
    public String toString()
    {
        return name + " (" + id + ")";
    }

    private final String name;
    private final int id;
    private final HashMap<String, DescriptorKey> keys = new HashMap<>();
}
