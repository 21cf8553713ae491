package unnamed;

/**
 * A node that holds a single value of a document; the runtime class of every scalar copy extends it.
 */
public abstract class ScalarItem extends BaseNode2
{
    protected ScalarItem()
    {
    }

    /** A copy of the item, as a scalar item. */
    public ScalarItem copyScalarItem()
    {
        // Throws ClassCastException if the copy is not a ScalarItem.
        return (ScalarItem) copyNode();
    }

    /** A copy of the item, as a handle. */
    public HandleRef copyHandleRef()
    {
        // Throws ClassCastException unless the copy is also a HandleRef.
        return (HandleRef) copyNode();
    }

    /** The descriptor of the item, as the type of scalar items. */
    public ScalarItemType getScalarItemType()
    {
        // Throws ClassCastException unless the descriptor implements ScalarItemType.
        return (ScalarItemType) getParameterSource();
    }

    /** The descriptor of the item, as the controller that describes it. */
    public Controller getController()
    {
        // Throws ClassCastException unless the descriptor is a Controller.
        return (Controller) getParameterSource();
    }

    /** Where the item lies on its timeline. */
    public abstract double getPosition();

    /** The value the item holds. */
    public abstract double getValue();

    /** Moves the item to the position on its timeline. */
    public abstract void setPosition(double position);
}
