package unnamed;

/**
 * Descriptor of the reference holders ({@link SlotReferenceHolder}): the field their target sits in.
 */
public class RootContext extends Context3
{
    /**
     * The shared descriptor of all reference holders, with id 0.
     */
    public static final RootContext INSTANCE = new RootContext("reference_holder", 0);

    protected RootContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        return SlotReferenceHolder.create();
    }

    public ReferenceProperty getChangeContext()
    {
        // The property of the field named "target", which holds a holder's target.
        return field("target");
    }
}
