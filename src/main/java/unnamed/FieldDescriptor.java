package unnamed;

/**
 * Descriptor of a node-valued field: the field of its owner that a node sits in, and whether the
 * owner holds the node strongly (owns it) or only refers to it.
 */
public class FieldDescriptor implements ChangeContext
{
    public FieldDescriptor(final ParameterSource3 owner, final String name, final ReferenceStrength referenceStrength)
    {
        // Nulls are rejected only when assertions are enabled.
        assert owner != null && name != null && referenceStrength != null;
        this.owner = owner;
        this.name = name;
        this.referenceStrength = referenceStrength;
    }

    public ParameterSource3 getOwner()
    {
        return owner;
    }

    public String getName()
    {
        return name;
    }

    public ReferenceStrength getReferenceStrength()
    {
        return referenceStrength;
    }

    /**
     * Same value as getReferenceStrength, under a shorter name.
     */
    public ReferenceStrength strength()
    {
        return getReferenceStrength();
    }

    @Override
    public String toString()
    {
        // Gives the owner's name and the field name joined by a dot.
        return owner.getName() + "." + name;
    }

    private final ParameterSource3 owner;
    private final String name;
    private final ReferenceStrength referenceStrength;
}
