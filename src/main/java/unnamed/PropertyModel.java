package unnamed;

/**
 * A value holder that is one property of the model.
 */
public abstract class PropertyModel extends HolderModel
{
    protected PropertyModel()
    {
    }

    public PropertyType getPropertyType()
    {
        // The cast holds only while the holder type is a PropertyType.
        return (PropertyType) getHolderType();
    }

    public PropertyModel copyAsProperty()
    {
        return (PropertyModel) copyAsHolder();
    }
}
