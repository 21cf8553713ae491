package unnamed;

/**
 * Singleton type of {@link ParameterCore}: gives the keys of its name, muted, visible, index,
 * width, locked, editable, mode and gain.
 */
public class Parameter23Type extends ParameterDelegate implements KindInfo
{
    public static final Parameter23Type DEFAULT = new Parameter23Type();

    /**
     * Private, so DEFAULT is the only Parameter23Type.
     */
    private Parameter23Type()
    {
        super("track_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the same class that createInstance builds, ParameterCore.
        return ParameterCore.class;
    }

    @Override
    protected ParameterCore createInstance()
    {
        // Each call makes a new ParameterCore.
        return new ParameterCore();
    }

    public DescriptorKey nameKind()
    {
        // Keys are looked up by these strings; renaming one makes it a different key.
        return key("name");
    }

    public DescriptorKey mutedKind()
    {
        return key("muted");
    }

    public DescriptorKey visibleKind()
    {
        return key("visible");
    }

    public DescriptorKey indexKind()
    {
        return key("index");
    }

    public DescriptorKey widthKind()
    {
        return key("width");
    }

    public DescriptorKey lockedKind()
    {
        return key("locked");
    }

    public DescriptorKey editableKind()
    {
        return key("editable");
    }

    public DescriptorKey modeKind()
    {
        return key("mode");
    }

    public DescriptorKey gainKind()
    {
        return key("gain");
    }
}
