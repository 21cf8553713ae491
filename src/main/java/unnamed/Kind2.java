package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of theme parameters ({@link Snapshot3}): creates them and gives the fields of their
 * value and container and the keys of their count and limit.
 */
public class Kind2 extends Factory
{
    /**
     * The only instance; the constructor is private, so all theme parameters share this
     * descriptor.
     */
    public static final Kind2 PARAMETER = new Kind2();

    private Kind2()
    {
        super("theme_parameter", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a Snapshot3.
        return new Snapshot3();
    }

    public ReferenceProperty valueContext()
    {
        return field("value", ReferenceStrength.SHARED);
    }

    public DescriptorKey countContext()
    {
        return key("count");
    }

    public DescriptorKey limitContext()
    {
        return key("limit");
    }

    public ReferenceProperty containerContext()
    {
        return field("container", ReferenceStrength.SHARED);
    }
}
