package unnamed;

/**
 * The key of a property that holds a node: a field of the owner that the node sits in, which owns
 * its target (STRONG) or shares it with other holders.
 */
public class ReferenceProperty implements ChangeContext
{
    public ReferenceProperty(final ParameterSource3 descriptor, final String name, final ReferenceStrength strength)
    {
        // These checks run only with assertions enabled; without them a null descriptor fails
        // later, in toString.
        assert descriptor != null && name != null && strength != null;
        this.descriptor = descriptor;
        this.name = name;
        this.strength = strength;
    }

    public ParameterSource3 getDescriptor()
    {
        return descriptor;
    }

    public String getName()
    {
        return name;
    }

    public ReferenceStrength getStrength()
    {
        return strength;
    }

    /**
     * getStrength, strength and getReferenceStrength all return the same field.
     */
    public ReferenceStrength strength()
    {
        return strength;
    }

    public ReferenceStrength getReferenceStrength()
    {
        return strength;
    }

    @Override
    public String toString()
    {
        // Gives the owner's descriptor name and the field name joined by a dot, as in
        // "Owner.field".
        return descriptor.getName() + "." + name;
    }

    private final ParameterSource3 descriptor;
    private final String name;
    private final ReferenceStrength strength;
}
