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
    /**
     * These stay null or false when the plain constructor is used.
     */
    private Object valueType;
    private ReferenceStrength strength;
    private String key;
    private boolean nullable;

    public ObjectParameter(final String name, final int id, final Object owner, final int flags)
    {
        // Plain asserts, checked only with assertions enabled: the name must be non-empty and the
        // id non-zero.
        assert name != null && !name.isEmpty();
        assert id != 0;
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.flags = flags;
    }

    /**
     * A reference property: the descriptor of the values it refers to, how strongly it holds
     * them, the key it is saved under and whether it may be empty.
     */
    public ObjectParameter(final String name, final int id, final Object owner, final Object valueType,
        final ReferenceStrength strength, final String key, final boolean nullable, final int flags)
    {
        this(name, id, owner, flags);
        this.valueType = valueType;
        this.strength = strength;
        this.key = key;
        this.nullable = nullable;
    }

    /** The descriptor of the values the property refers to; null for a plain object property. */
    public Object getValueType()
    {
        return valueType;
    }

    public ReferenceStrength getStrength()
    {
        return strength;
    }

    /** The key the property is saved under; its name when none was given. */
    public String getKey()
    {
        // A property named "gain" with no key is saved under "gain".
        return key != null ? key : name;
    }

    public boolean isNullable()
    {
        return nullable;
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
        // For example "gain (3)" for a property named "gain" with id 3.
        return name + " (" + id + ")";
    }
}
