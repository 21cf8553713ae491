package unnamed;

/**
 * Descriptor of automatable parameters with an object value, a flag, bytes and a double value
 * ({@link AbstractParameter9}): gives the keys of those properties and of the binding and
 * modulator fields.
 */
public class ParamContext extends ParameterType9 implements SnapshotContext, FeatureContext, ElementContext, Controller
{
    protected ParamContext(final String name, final int id)
    {
        super(name, id);
    }

    /** The field the parameter's binding sits in. */
    public FieldDescriptor getBindingProperty()
    {
        return bindingProperty;
    }

    /** The field the parameter's modulator sits in. */
    public FieldDescriptor getModulatorType()
    {
        return modulatorProperty;
    }

    public ObjectProperty getObjectValueProperty()
    {
        return objectValueProperty;
    }

    public DescriptorKey getFlagProperty()
    {
        // Built through key on each call, unlike the three fields, which are created once with the
        // descriptor.
        return key("flag");
    }

    public DescriptorKey getBytesProperty()
    {
        return key("bytes");
    }

    public DescriptorKey getDoubleValueProperty()
    {
        return key("double_value");
    }

    /**
     * Field initializers run after the superclass constructor, so these are still null if
     * ParameterType9's constructor calls the getters.
     */
    private final FieldDescriptor bindingProperty = new FieldDescriptor(this, "binding", ReferenceStrength.STRONG);
    private final FieldDescriptor modulatorProperty = new FieldDescriptor(this, "modulator", ReferenceStrength.STRONG);
    private final ObjectProperty objectValueProperty = new ObjectProperty(this, "object_value");
}
