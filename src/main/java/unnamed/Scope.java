package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of settings ({@link SettingSnapshot2}): creates them and gives the keys of their owner path,
 * reference and link.
 */
public class Scope extends ItemKind
{
    public static final Scope DEFAULT = new Scope();

    private Scope()
    {
        super("setting", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return SettingSnapshot2.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new SettingSnapshot2();
    }

    public DescriptorKey getSnapshot()
    {
        // This returns the key named "owner", despite the method's name.
        return key("owner");
    }

    public ReferenceProperty getReferenceScope()
    {
        return referenceScope;
    }

    public ReferenceProperty getLinkScope()
    {
        return linkScope;
    }

    /**
     * reference is STRONG and link is SHARED. Both initializers run during construction of DEFAULT
     * and receive this before the constructor returns.
     */
    private final ReferenceProperty referenceScope = new ReferenceProperty(this, "reference", ReferenceStrength.STRONG);

    private final ReferenceProperty linkScope = new ReferenceProperty(this, "link", ReferenceStrength.SHARED);
}
