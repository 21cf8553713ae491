package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the int values ({@link IntValueModel}); the first commit gives it no id of its own.
 */
public class IntValueType extends PropertyType
{
    /**
     * The shared descriptor, with id 0; createNode returns a new IntValueModel on every call.
     */
    public static final IntValueType INSTANCE = new IntValueType("int_value", 0);

    protected IntValueType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new IntValueModel();
    }
}
