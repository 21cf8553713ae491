package unnamed;

/**
 * Kind of a parameter, UNKNOWN until it is known: a descriptor with a name and an ordinal-like id
 * (the first commit uses the kinds both as constants and as the descriptor of a parameter).
 */
public class ParameterKind extends SettingType
    implements KindInfo, KindDescriptor, ChangeContext, IntParameterHandle, ElementType, ModelObjectType, EntityType,
    ParameterBaseType
{
    /**
     * Id 0 is the kind a parameter has until its real kind is known.
     */
    public static final ParameterKind UNKNOWN = new ParameterKind("unknown", 0);

    /**
     * Anonymous subclass: only DEFAULT and OBSERVABLE override createInstance, each with its own
     * parameter class.
     */
    public static final ParameterKind DEFAULT = new ParameterKind("default", 1)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createInstance()
        {
            return new ObservableParameter2ParameterCopy();
        }
    };

    /**
     * BUTTON, like UNKNOWN, keeps the inherited createInstance.
     */
    public static final ParameterKind BUTTON = new ParameterKind("button", 2);

    public static final ParameterKind OBSERVABLE = new ParameterKind("observable", 3)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createInstance()
        {
            return new ObservableParameterParameter();
        }
    };

    /**
     * An alias, not a kind of its own: INSTANCE and DEFAULT are the same object, with id 1.
     */
    public static final ParameterKind INSTANCE = DEFAULT;

    /**
     * Protected so that the anonymous constants can subclass it.
     */
    protected ParameterKind(final String name, final int id)
    {
        super(name, id);
    }

    // Attributes of the observable parameters

    public DescriptorKey primaryAttribute()
    {
        // Attribute and field accessors share key names: primaryAttribute and getPrimaryField both
        // ask for "primary", and so do the two secondary accessors.
        return key("primary");
    }

    public DescriptorKey enabledAttribute()
    {
        return key("enabled");
    }

    public DescriptorKey secondaryAttribute()
    {
        return key("secondary");
    }

    public DescriptorKey modeAttribute()
    {
        return key("mode");
    }

    public DescriptorKey sizeValueAttribute()
    {
        return key("size_value");
    }

    public DescriptorKey sizeOffsetAttribute()
    {
        return key("size_offset");
    }

    public DescriptorKey flaggedAttribute()
    {
        return key("flagged");
    }

    // Fields of the observable parameters with four values and a reference

    public DescriptorKey getPrimaryField()
    {
        return key("primary");
    }

    public DescriptorKey getSecondaryField()
    {
        return key("secondary");
    }

    public DescriptorKey getTertiaryField()
    {
        return key("tertiary");
    }

    public DescriptorKey getQuaternaryField()
    {
        return key("quaternary");
    }

    /**
     * The target reference is held strongly: the parameter owns the target it is given.
     */
    public ReferenceProperty getReferenceField()
    {
        return referenceField;
    }

    /**
     * One reference field per kind, made when the kind is constructed.
     */
    private final ReferenceProperty referenceField = new ReferenceProperty(this, "reference", ReferenceStrength.STRONG);
}
