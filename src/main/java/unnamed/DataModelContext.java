package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the data models ({@link DataModelNode}): creates them and gives the keys of their value,
 * active flag, binding field and events.
 */
public class DataModelContext extends ModelContext
{
    /**
     * The one descriptor, named "data_model", with id 0.
     */
    public static final DataModelContext INSTANCE = new DataModelContext("data_model", 0);

    protected DataModelContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // Both this and createInstance name DataModelNode; change them together.
        return DataModelNode.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new DataModelNode();
    }
}
