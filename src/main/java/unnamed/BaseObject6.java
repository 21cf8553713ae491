package unnamed;

/**
 * A component node that can be copied as a base object.
 */
public abstract class BaseObject6 extends BaseObject
{
    protected BaseObject6()
    {
    }

    public BaseObject copyBaseObject()
    {
        // Returns a new copy, not this; the cast throws ClassCastException if the copy is not a
        // BaseObject6.
        return (BaseObject6) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a base object type.
     */
    public BaseObjectType getBaseObjectType()
    {
        return (BaseObjectType) getParameterSource();
    }
}
