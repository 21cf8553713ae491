package unnamed;

/**
 * The field of a descriptor that refers to a node of another kind: its name and numeric id, the
 * descriptor it belongs to, the kind of node it holds, and whether it owns that node.
 */
public class EnumParameter extends ReferenceProperty
{
    public EnumParameter(final String name, final int id, final ParameterSource3 owner, final ParameterSource3 elementType,
        final ReferenceStrength strength, final String key, final boolean optional, final int flags)
    {
        // Owner, name and strength go to the base. Id, element type, key, optional flag and flags
        // are kept here.
        super(owner, name, strength);
        this.id = id;
        this.elementType = elementType;
        this.key = key;
        this.optional = optional;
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

    public String getKey()
    {
        return key;
    }

    public boolean isOptional()
    {
        return optional;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setAttribute(final String attribute, final Object value)
    {
        // Setting an attribute again replaces its value.
        attributes.put(attribute, value);
    }

    public void setProperty(final String attribute, final Object value)
    {
        // setProperty and setAttribute both write the same attribute map.
        setAttribute(attribute, value);
    }

    public Object getAttribute(final String attribute)
    {
        // An attribute that was never set gives null, the same as one set to null.
        return attributes.get(attribute);
    }

    private final java.util.Map<String, Object> attributes = new java.util.HashMap<>();
    private final int id;
    private final ParameterSource3 elementType;
    private final String key;
    private final boolean optional;
    private final int flags;
}
