package unnamed;

/**
 * A model node that holds a value.
 */
public abstract class HolderModel extends ModelNode
{
    protected HolderModel()
    {
    }

    public HolderType getHolderType()
    {
        // This cast holds only while every holder model reports a HolderType; any other type
        // throws ClassCastException.
        return (HolderType) getModelType();
    }

    public HolderModel copyAsHolder()
    {
        // Throws ClassCastException if the copy is not a holder model.
        return (HolderModel) copyAsModel();
    }
}
