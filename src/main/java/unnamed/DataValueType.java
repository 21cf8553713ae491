package unnamed;

import com.drarovan.ramona.core.DataValue;

/**
 * Descriptor base of the kinds of values: a singleton with a name and a numeric id that creates
 * its values.
 */
public abstract class DataValueType extends BaseObjectType implements ElementType
{
    protected DataValueType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * A new value of this kind.
     */
    protected DataValue createDataValue()
    {
        // Throws ClassCastException if createItem returns something that isn't a DataValue.
        return (DataValue) createItem();
    }
}
