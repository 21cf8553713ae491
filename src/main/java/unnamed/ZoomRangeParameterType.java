package unnamed;

/**
 * Singleton type of {@link ZoomRangeParameter}.
 */
public class ZoomRangeParameterType extends ParameterDefinition
{
    /**
     * Sole instance; the private constructor keeps any other from being made.
     */
    public static final ZoomRangeParameterType INSTANCE = new ZoomRangeParameterType();

    private ZoomRangeParameterType()
    {
        super("zoom_range_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return ZoomRangeParameter.class;
    }

    @Override
    protected ZoomRangeParameter createInstance()
    {
        return new ZoomRangeParameter();
    }
}
