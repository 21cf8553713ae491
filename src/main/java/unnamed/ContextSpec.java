package unnamed;

/**
 * Singleton type of {@link ParameterRef}: gives the keys of its coarse and fine values and of the
 * components it owns: source, modulation, secondary, tertiary and quaternary.
 */
public class ContextSpec extends ParameterGroup3
{
    /**
     * The only instance, since the constructor is private.
     */
    public static final ContextSpec INSTANCE = new ContextSpec();

    private ContextSpec()
    {
        // Every ParameterRef shares these five reference properties, made once here and all
        // declared STRONG.
        super("sourced_parameter", 0);
        sourceKey = new ReferenceProperty(this, "source", ReferenceStrength.STRONG);
        modulationKey = new ReferenceProperty(this, "modulation", ReferenceStrength.STRONG);
        secondaryKey = new ReferenceProperty(this, "secondary", ReferenceStrength.STRONG);
        tertiaryKey = new ReferenceProperty(this, "tertiary", ReferenceStrength.STRONG);
        quaternaryKey = new ReferenceProperty(this, "quaternary", ReferenceStrength.STRONG);
    }

    @Override
    public Class getInstanceClass()
    {
        return ParameterRef.class;
    }

    @Override
    protected ParameterRef createInstance()
    {
        // Keep this in step with getInstanceClass, which names the same class.
        return new ParameterRef();
    }

    public DescriptorKey coarseValueKey()
    {
        // The coarse and fine keys are looked up by name on each call, unlike the five references
        // held in fields.
        return key("coarse_value");
    }

    public DescriptorKey fineValueKey()
    {
        return key("fine_value");
    }

    public ReferenceProperty sourceKey()
    {
        return sourceKey;
    }

    public ReferenceProperty modulationKey()
    {
        return modulationKey;
    }

    public ReferenceProperty secondaryKey()
    {
        return secondaryKey;
    }

    public ReferenceProperty tertiaryKey()
    {
        return tertiaryKey;
    }

    public ReferenceProperty quaternaryKey()
    {
        return quaternaryKey;
    }

    private final ReferenceProperty sourceKey;
    private final ReferenceProperty modulationKey;
    private final ReferenceProperty secondaryKey;
    private final ReferenceProperty tertiaryKey;
    private final ReferenceProperty quaternaryKey;
}
