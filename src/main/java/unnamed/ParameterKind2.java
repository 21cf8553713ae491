package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the value parameters that plot their value ({@link PlotView}): the keys of their
 * value, default, range, scale, offset, index and toggled flag.
 */
public class ParameterKind2 extends ParameterSource2
{
    /**
     * The single descriptor of plot value parameters, id 0.
     */
    public static final ParameterKind2 INSTANCE = new ParameterKind2("plot_value_parameter", 0);

    protected ParameterKind2(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Must name the class that createInstance returns; the two change together.
     */
    @Override
    public Class getInstanceClass()
    {
        return PlotView.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new PlotView();
    }

    /**
     * Each key is asked for by its name on every call; renaming a string here changes which key is
     * returned.
     */
    public DescriptorKey valueField()
    {
        return key("value");
    }

    public DescriptorKey defaultValueField()
    {
        return key("default_value");
    }

    public DescriptorKey minValueField()
    {
        return key("min_value");
    }

    public DescriptorKey maxValueField()
    {
        return key("max_value");
    }

    public DescriptorKey scaleField()
    {
        return key("scale");
    }

    public DescriptorKey offsetField()
    {
        return key("offset");
    }

    public DescriptorKey indexField()
    {
        return key("index");
    }

    public DescriptorKey toggledField()
    {
        return key("toggled");
    }
}
