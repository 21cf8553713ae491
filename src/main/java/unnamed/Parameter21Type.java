package unnamed;

/**
 * Singleton type of {@link Parameter21}: gives the keys of its enabled, active, visible and
 * selected flags and of its value.
 */
public class Parameter21Type extends BaseObjectType implements EntityType, ComponentType
{
    public static final Parameter21Type INSTANCE = new Parameter21Type();

    private Parameter21Type()
    {
        // Private, so INSTANCE is the only Parameter21Type.
        super("flag_parameter", 0);
    }

    @Override
    public Class getElementClass()
    {
        // Parameter21 is the class of the elements this type describes.
        return Parameter21.class;
    }

    public DescriptorKey getEnabledField()
    {
        // Keys are looked up by these strings; renaming one makes it a different key.
        return key("enabled");
    }

    public DescriptorKey getActiveField()
    {
        return key("active");
    }

    public DescriptorKey getVisibleField()
    {
        return key("visible");
    }

    public DescriptorKey getSelectedField()
    {
        return key("selected");
    }

    public DescriptorKey getValueField()
    {
        return key("value");
    }
}
