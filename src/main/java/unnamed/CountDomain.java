package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the bounded count nodes ({@link CountObject}); the first commit gives it no id of its own.
 */
public class CountDomain extends DomainRef2
{
    /**
     * The single descriptor, named "count_object", with id 0.
     */
    public static final CountDomain INSTANCE = new CountDomain("count_object", 0);

    protected CountDomain(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey countProperty()
    {
        // Looks the key up by the name "count".
        return key("count");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call makes a new CountObject.
        return new CountObject();
    }
}
