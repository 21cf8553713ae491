package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link SnapSettings}: creates them and gives the keys of their snapping flags and
 * grid orders.
 */
public class SnapSettingsDescriptor extends TypeInfo2
    implements ContainerDescriptor, BaseObjectDescriptor, ComponentDescriptor, CopyViewDescriptor
{
    public static final SnapSettingsDescriptor INSTANCE = new SnapSettingsDescriptor();

    private SnapSettingsDescriptor()
    {
        // The name and the id 0 are passed to the base as given.
        super("snap_settings", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return SnapSettings.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // This must create the same class that getInstanceClass reports.
        return new SnapSettings();
    }

    public DescriptorKey settingsProperty()
    {
        // These strings name the settings' properties. Keep them in step with whatever else reads
        // or writes the same names.
        return key("snap_settings");
    }

    public DescriptorKey snappingProperty()
    {
        return key("is_snapping_enabled");
    }

    public DescriptorKey adaptiveProperty()
    {
        return key("is_adaptive");
    }

    public DescriptorKey snapToObjectsProperty()
    {
        return key("snap_to_objects");
    }

    public DescriptorKey snapAbsoluteProperty()
    {
        return key("snap_absolute");
    }

    public DescriptorKey snapRelativeProperty()
    {
        return key("snap_relative");
    }

    public DescriptorKey fixedGridOrderProperty()
    {
        return key("fixed_grid_order");
    }

    public DescriptorKey adaptiveGridOrderProperty()
    {
        return key("adaptive_grid_order");
    }

    /**
     * The effective grid order has its own key, separate from the fixed and adaptive orders. This
     * descriptor does not derive it from them.
     */
    public DescriptorKey effectiveGridOrderProperty()
    {
        return key("effective_grid_order");
    }

    public DescriptorKey gridSubdivisionIdProperty()
    {
        return key("grid_subdivision_id");
    }
}
