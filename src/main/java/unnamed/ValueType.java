package unnamed;

/**
 * The type of a value, known by its name.
 */
public class ValueType extends BaseObjectType
{
    public static final ValueType DEFAULT = new ValueType("default");

    /**
     * INSTANCE is the same object as DEFAULT, not a second type.
     */
    public static final ValueType INSTANCE = DEFAULT;

    private final String name;

    protected ValueType(final String name)
    {
        // Every type passes id 0; the name goes both to the base and to the field.
        super(name, 0);
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * A new value of this type.
     */
    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        // Every type creates a ValueElement, whatever its name.
        return new ValueElement();
    }

    public DescriptorKey getEnumDescriptor()
    {
        return key("enum");
    }

    public DescriptorKey getFloatDescriptor()
    {
        return key("float");
    }

    public DescriptorKey getBoolDescriptor()
    {
        return key("bool");
    }
}
