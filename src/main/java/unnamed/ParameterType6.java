package unnamed;

/**
 * Singleton type of {@link ParameterSnapshot5}: gives the keys of its position, center position,
 * value, default value and flags, and of its change and range events.
 */
public class ParameterType6 extends TypeInfo2
{
    public static final ParameterType6 INSTANCE = new ParameterType6();

    /**
     * Private, so INSTANCE is the only one; it is named position_parameter with id 0.
     */
    private ParameterType6()
    {
        super("position_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return ParameterSnapshot5.class;
    }

    @Override
    protected ParameterSnapshot5 createInstance()
    {
        return new ParameterSnapshot5();
    }

    /**
     * position and center_position are separate keys, as are value and default_value.
     */
    public DescriptorKey positionKind()
    {
        return key("position");
    }

    public DescriptorKey centerPositionKind()
    {
        return key("center_position");
    }

    public DescriptorKey valueKind()
    {
        return key("value");
    }

    public DescriptorKey defaultValueKind()
    {
        return key("default_value");
    }

    public DescriptorKey enabledKind()
    {
        return key("enabled");
    }

    public DescriptorKey touchedKind()
    {
        return key("touched");
    }

    public DescriptorKey selectedKind()
    {
        return key("selected");
    }

    /**
     * change and range name events rather than stored values, though key gives them the same way.
     */
    public DescriptorKey changeKind()
    {
        return key("change");
    }

    public DescriptorKey rangeKind()
    {
        return key("range");
    }
}
