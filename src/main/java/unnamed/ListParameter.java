package unnamed;

/**
 * The field of a descriptor that holds a list of nodes of another kind: its name and numeric id,
 * the descriptor it belongs to, the kind of its elements, and the key each element is stored under.
 */
public class ListParameter extends ReferenceProperty implements Parameter
{
    /**
     * The owner, name and reference strength go to the reference property; the id, element kind,
     * key, size, default and flags are kept as given.
     */
    public ListParameter(final String name, final int id, final ParameterSource3 owner, final ParameterSource3 elementType,
        final ReferenceStrength strength, final String elementKey, final int minimumSize, final Object defaultValue, final int flags)
    {
        super(owner, name, strength);
        // The minimum size must not be negative; this check sits in an assert, so it runs only
        // when assertions are enabled.
        assert Preconditions.check(minimumSize >= 0);
        this.id = id;
        this.elementType = elementType;
        this.elementKey = elementKey;
        this.minimumSize = minimumSize;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }

    public int getId()
    {
        return id;
    }

    public ParameterSource3 getElementType()
    {
        return elementType;
    }

    public String getElementKey()
    {
        return elementKey;
    }

    public int getMinimumSize()
    {
        return minimumSize;
    }

    public Object getDefaultValue()
    {
        return defaultValue;
    }

    public int getFlags()
    {
        return flags;
    }

    private final int id;
    private final ParameterSource3 elementType;
    private final String elementKey;
    private final int minimumSize;
    private final Object defaultValue;
    private final int flags;
}
