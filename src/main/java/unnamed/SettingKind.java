package unnamed;

/**
 * Singleton type of {@link ObservableCopy}: gives the keys of its enabled flag and its value.
 */
public class SettingKind extends DomainRef2
{
    /**
     * The only instance; the private constructor keeps every observable setting on this one
     * descriptor.
     */
    public static final SettingKind DEFAULT = new SettingKind();

    private SettingKind()
    {
        super("observable_setting", 0);
    }

    @Override
    protected ObservableCopy createNode()
    {
        return new ObservableCopy();
    }

    public DescriptorKey getBoolKey()
    {
        return key("enabled");
    }

    public DescriptorKey getIntKey()
    {
        return key("value");
    }
}
