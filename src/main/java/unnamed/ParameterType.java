package unnamed;

/**
 * Descriptor of a kind of parameter. The shared instances describe the plain parameter kinds that
 * the first commit names without an id of their own; each key accessor gives the key of one property.
 */
public class ParameterType extends ParameterKind implements ModelObjectType, ValueObjectType, EntityType,
    ParameterTypeRef, ContextRef2, DomainRef, DomainView
{
    /**
     * Shared descriptor of the plain parameter; the anonymous subclass makes createInstance give a
     * new ObservableParameter4Parameter.
     */
    public static final ParameterType INSTANCE = new ParameterType("parameter", 0)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createInstance()
        {
            return new ObservableParameter4Parameter();
        }
    };

    /**
     * Overrides nothing, so it keeps the inherited createInstance.
     */
    public static final ParameterType DEFAULT = new ParameterType("default_parameter", 0);

    /**
     * Its createInstance gives a CoreView; all three shared instances carry id 0 and differ only
     * by name.
     */
    public static final ParameterType PRIMARY = new ParameterType("primary_parameter", 0)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createInstance()
        {
            return new CoreView();
        }
    };

    protected ParameterType(final String name, final int id)
    {
        super(name, id);
    }

    // Fields of the plain parameter

    public DescriptorKey amountField()
    {
        return key("amount");
    }

    public DescriptorKey bypassedField()
    {
        return key("bypassed");
    }

    public DescriptorKey decayField()
    {
        return key("decay");
    }

    public DescriptorKey delayField()
    {
        return key("delay");
    }

    public DescriptorKey depthField()
    {
        return key("depth");
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey indexField()
    {
        return key("index");
    }

    public DescriptorKey intensityField()
    {
        return key("intensity");
    }

    public DescriptorKey maxField()
    {
        return key("max");
    }

    public DescriptorKey offsetField()
    {
        return key("offset");
    }

    public DescriptorKey ratioField()
    {
        return key("ratio");
    }

    public DescriptorKey valueField()
    {
        return key("value");
    }

    // Fields of a target parameter

    public DescriptorKey getActiveField()
    {
        return key("active");
    }

    /**
     * Several accessors ask key for the same name: enabledField, getEnabledField and
     * getEnabledProperty all use "enabled", and valueField and getValueField both use "value".
     */
    public DescriptorKey getEnabledField()
    {
        return key("enabled");
    }

    /**
     * The target is held strongly: the parameter owns the target it is given.
     */
    public FieldDescriptor getTargetField()
    {
        return targetField;
    }

    public DescriptorKey getValueField()
    {
        return key("value");
    }

    // Addresses of a multi-value parameter

    public DescriptorKey doubleAddress()
    {
        return key("double");
    }

    public DescriptorKey modulatorAddress()
    {
        return key("modulator");
    }

    public DescriptorKey primaryAddress()
    {
        return key("primary");
    }

    public DescriptorKey quaternaryAddress()
    {
        return key("quaternary");
    }

    public DescriptorKey quinaryAddress()
    {
        return key("quinary");
    }

    public DescriptorKey secondaryAddress()
    {
        return key("secondary");
    }

    public DescriptorKey senaryAddress()
    {
        return key("senary");
    }

    public DescriptorKey septenaryAddress()
    {
        return key("septenary");
    }

    public DescriptorKey stringAddress()
    {
        return key("string");
    }

    public DescriptorKey tertiaryAddress()
    {
        return key("tertiary");
    }

    // Properties of a voice parameter

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey getLevelProperty()
    {
        return key("level");
    }

    public DescriptorKey getMutedProperty()
    {
        return key("muted");
    }

    public DescriptorKey getNameProperty()
    {
        return key("name");
    }

    public DescriptorKey getVelocityProperty()
    {
        return key("velocity");
    }

    // Sources of a parameter kind

    public DescriptorKey getActiveSource()
    {
        return key("active");
    }

    public DescriptorKey getEditableSource()
    {
        return key("editable");
    }

    public DescriptorKey getLevelSource()
    {
        return key("level");
    }

    public DescriptorKey getTargetSource()
    {
        // Unlike getTargetField, this is a plain key and carries no reference strength.
        return key("target");
    }

    public DescriptorKey getVisibleSource()
    {
        return key("visible");
    }

    public DescriptorKey getWritableSource()
    {
        return key("writable");
    }

    // Parameter list, properties and by-id access of the parameter kinds

    /**
     * The key that the owner of a parameter of this kind is recorded under.
     */
    public DescriptorKey getOwner()
    {
        return key("owner");
    }

    /**
     * Sets the descriptor up again from its parent parameters.
     */
    public void initialize()
    {
        // Calls setUp again on each call; nothing here stops a second call.
        setUp();
    }

    @Override
    protected void collectParameters(final java.util.List list)
    {
        // Routes collection through populateMenu, so kinds override that one hook to add their
        // parameters.
        populateMenu(list);
    }

    /**
     * Adds the parameters of this kind to the list: the inherited ones first; kinds add their own after
     * calling this.
     */
    protected void populateMenu(final java.util.List list)
    {
        // Must call the superclass version; calling collectParameters here would call populateMenu
        // again and never end.
        super.collectParameters(list);
    }

    public void putProperty(final String property, final Object value)
    {
        // A plain HashMap: a later put under the same name replaces the value, null names and
        // values are allowed, and no locking is done here.
        properties.put(property, value);
    }

    public Object getProperty(final String property)
    {
        // Gives null both for a name never put and for one put with null.
        return properties.get(property);
    }

    protected void applyValue(final com.drarovan.ramona.core.Container target, final int id,
        final com.drarovan.ramona.core.AbstractNode value)
    {
        // Base of the by-id access: the kinds handle the ids they own and pass the rest here, so
        // any id that reaches these methods throws.
        throw unknownId(id);
    }

    public com.drarovan.ramona.core.AbstractNode getValue(final com.drarovan.ramona.core.Container target, final int id)
    {
        throw unknownId(id);
    }

    public void setValue(final com.drarovan.ramona.core.Container target, final int id,
        final com.drarovan.ramona.core.AbstractNode value)
    {
        throw unknownId(id);
    }

    protected void addListener(final com.drarovan.ramona.core.Container target, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    protected void removeListener(final com.drarovan.ramona.core.Container target, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    private final java.util.Map<String, Object> properties = new java.util.HashMap<>();

    /**
     * Built once per descriptor with this as owner, so getTargetField always gives the same
     * object.
     */
    private final FieldDescriptor targetField = new FieldDescriptor(this, "target", ReferenceStrength.STRONG);
}
