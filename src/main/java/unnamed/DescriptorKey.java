package unnamed;

/**
 * The key of one property of a descriptor: nodes record changes and notify listeners under it.
 * A descriptor gives the same key object for a property on every call.
 */
public final class DescriptorKey implements ChangeContext, ContextRef
{
    /**
     * Package-private: keys are made by their descriptor, which hands out one object per property;
     * equals is not overridden, so keys compare by identity.
     */
    DescriptorKey(final ParameterSource3 descriptor, final String name)
    {
        this.descriptor = descriptor;
        this.name = name;
    }

    public ParameterSource3 getDescriptor()
    {
        return descriptor;
    }

    /**
     * The descriptor the key belongs to, as the schema whose parameters it is read with.
     */
    public ParameterSource3 getSchema()
    {
        return descriptor;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The settings model of the key's kind, which keeps the parameters registered for its settings.
     */
    public ParameterType9.Model getModel()
    {
        // Only keys of a ParameterType9 descriptor have a settings model; any other descriptor
        // fails the cast.
        assert descriptor instanceof ParameterType9;
        return ((ParameterType9) descriptor).getSettingsModel();
    }

    /**
     * The settings model of the key's kind, as {@link #getModel()}.
     */
    @Override
    public ParameterType9.Model getSettings()
    {
        return getModel();
    }

    /** A property key holds values: a node set under it is shared, never owned. */
    public ReferenceStrength getReferenceStrength()
    {
        return ReferenceStrength.SHARED;
    }

    /** The strength a node set under the key is held with, as {@link #getReferenceStrength()}. */
    public ReferenceStrength getStrength()
    {
        return getReferenceStrength();
    }

    @Override
    public String toString()
    {
        // For example, descriptor "device" and name "gain" give "device.gain".
        return descriptor.getName() + "." + name;
    }

    private final ParameterSource3 descriptor;
    private final String name;
}
