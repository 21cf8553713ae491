package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor shared by groove settings and parameter values: gives the keys of their properties
 * and creates groove settings ({@link SettingsCopy}) and parameter values.
 */
public class ParameterIds extends ParameterType9 implements ParameterRefProvider, IntParameterHandle
{
    /**
     * The constructor is private, so this one instance serves both groove settings and parameter
     * values.
     */
    public static final ParameterIds INSTANCE = new ParameterIds();

    private ParameterIds()
    {
        super("parameter_ids", 0);
    }

    /**
     * Only groove settings come from here; parameter values are made by createParameterValue.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new SettingsCopy();
    }

    /**
     * Keys of both kinds share this descriptor. A name used by one kind, such as scale, gain or
     * visible, is the same key if the other kind asks for it.
     */
    public DescriptorKey enabledId()
    {
        return key("enabled");
    }

    public DescriptorKey divisionId()
    {
        return key("division");
    }

    public DescriptorKey feelId()
    {
        return key("feel");
    }

    public DescriptorKey amountId()
    {
        return key("amount");
    }

    public DescriptorKey offsetId()
    {
        return key("offset");
    }

    public DescriptorKey ratioId()
    {
        return key("ratio");
    }

    public DescriptorKey spreadId()
    {
        return key("spread");
    }

    public DescriptorKey depthId()
    {
        return key("depth");
    }

    public DescriptorKey timeBaseId()
    {
        return key("time_base");
    }

    /**
     * Active is a separate key from enabled.
     */
    public DescriptorKey activeId()
    {
        return key("active");
    }

    /** A new parameter value ({@link ParameterValueSnapshot}), the other kind this descriptor gives keys for. */
    public ParameterValueSnapshot createParameterValue()
    {
        return new ParameterValueSnapshot();
    }

    public DescriptorKey valueId()
    {
        return key("value");
    }

    /**
     * The raw value has its own key, apart from value; nothing here derives one from the other.
     */
    public DescriptorKey rawValueId()
    {
        return key("raw_value");
    }

    /**
     * The minimum, maximum and default each have their own key; lower_bound below is a further
     * key, not the same as min_value.
     */
    public DescriptorKey minValueId()
    {
        return key("min_value");
    }

    public DescriptorKey maxValueId()
    {
        return key("max_value");
    }

    public DescriptorKey defaultValueId()
    {
        return key("default_value");
    }

    /**
     * The step size and precision are separate keys.
     */
    public DescriptorKey stepSizeId()
    {
        return key("step_size");
    }

    public DescriptorKey precisionId()
    {
        return key("precision");
    }

    public DescriptorKey scaleId()
    {
        return key("scale");
    }

    public DescriptorKey gainId()
    {
        return key("gain");
    }

    public DescriptorKey multiplierId()
    {
        return key("multiplier");
    }

    public DescriptorKey exponentId()
    {
        return key("exponent");
    }

    /**
     * Each colour is its own key; none falls back to another here.
     */
    public DescriptorKey colorId()
    {
        return key("color");
    }

    public DescriptorKey hoverColorId()
    {
        return key("hover_color");
    }

    public DescriptorKey accentColorId()
    {
        return key("accent_color");
    }

    public DescriptorKey textColorId()
    {
        return key("text_color");
    }

    public DescriptorKey visibleId()
    {
        return key("visible");
    }

    /**
     * Read-only, automatable and savable are independent flags.
     */
    public DescriptorKey readOnlyId()
    {
        return key("read_only");
    }

    public DescriptorKey automatableId()
    {
        return key("automatable");
    }

    public DescriptorKey smoothingId()
    {
        return key("smoothing");
    }

    public DescriptorKey savableId()
    {
        return key("savable");
    }

    public DescriptorKey sensitivityId()
    {
        return key("sensitivity");
    }

    public DescriptorKey lowerBoundId()
    {
        return key("lower_bound");
    }

    /**
     * An index, kept apart from the value keys.
     */
    public DescriptorKey indexId()
    {
        return key("index");
    }
}
