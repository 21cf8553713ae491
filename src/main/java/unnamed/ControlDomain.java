package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the controls ({@link CoreControlModel}), shared by every control: creates them and
 * gives the keys their properties are recorded and referred to under.
 */
public class ControlDomain extends DomainContext implements RamonaContext, StateContext, LayoutContext, PaintContext,
    EventContext
{
    /**
     * One descriptor shared by every control, with id 0.
     */
    public static final ControlDomain INSTANCE = new ControlDomain("control", 0);

    protected ControlDomain(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return CoreControlModel.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Keep this in step with getInstanceClass, which names the same class.
        return new CoreControlModel();
    }

    public DescriptorKey textAttribute()
    {
        // Each attribute key is looked up by name on every call. The string is the recorded name,
        // so changing it changes the key.
        return key("text");
    }

    public DescriptorKey kindAttribute()
    {
        return key("kind");
    }

    public DescriptorKey displayModeAttribute()
    {
        return key("display_mode");
    }

    public DescriptorKey editableAttribute()
    {
        return key("editable");
    }

    public DescriptorKey pinnedAttribute()
    {
        return key("pinned");
    }

    public DescriptorKey scaleAttribute()
    {
        return key("scale");
    }

    public DescriptorKey weightAttribute()
    {
        return key("weight");
    }
}
