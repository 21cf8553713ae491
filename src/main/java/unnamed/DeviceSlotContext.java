package unnamed;

/**
 * Descriptor base of the device nodes with slots ({@link AbstractDevice2}): the fields their binding
 * and slots sit in and the keys of their texts and source.
 */
public abstract class DeviceSlotContext extends DomainRef2 implements BaseContext, Controller
{
    protected DeviceSlotContext(final String name, final int id)
    {
        super(name, id);
    }

    public ReferenceProperty bindingProperty()
    {
        return bindingProperty;
    }

    public ReferenceProperty primarySlotProperty()
    {
        return primarySlotProperty;
    }

    public ReferenceProperty secondarySlotProperty()
    {
        return secondarySlotProperty;
    }

    public ReferenceProperty tertiarySlotProperty()
    {
        return tertiarySlotProperty;
    }

    /**
     * These keys are looked up by name on each call rather than held in fields.
     */
    public DescriptorKey typeProperty()
    {
        return key("type");
    }

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey descriptionProperty()
    {
        return key("description");
    }

    public DescriptorKey sourceProperty()
    {
        return key("source");
    }

    /**
     * Field initializers run after the super constructor, so these properties are still null while
     * DomainRef2's constructor runs.
     */
    private final ReferenceProperty bindingProperty = new ReferenceProperty(this, "binding", ReferenceStrength.STRONG);
    private final ReferenceProperty primarySlotProperty = new ReferenceProperty(this, "primary_slot", ReferenceStrength.STRONG);
    private final ReferenceProperty secondarySlotProperty = new ReferenceProperty(this, "secondary_slot", ReferenceStrength.STRONG);
    /**
     * The tertiary slot is SHARED, while the binding and the other two slots are STRONG.
     */
    private final ReferenceProperty tertiarySlotProperty = new ReferenceProperty(this, "tertiary_slot", ReferenceStrength.SHARED);
}
