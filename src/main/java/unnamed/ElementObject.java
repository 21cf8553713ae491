package unnamed;

/**
 * An item that is an element of a document; the level of the node chain
 * between AbstractItem and the items below it.
 */
public abstract class ElementObject extends AbstractItem
{
    protected ElementObject()
    {
    }

    /**
     * The descriptor of the node's kind, as an element object type.
     */
    public ElementObjectType getElementObjectType()
    {
        // The cast throws ClassCastException if the parameter source is not an ElementObjectType.
        return (ElementObjectType) getParameterSource();
    }

    public ElementObject copyElementObject()
    {
        // The copy must be an ElementObject, or the cast throws.
        return (ElementObject) copyNode();
    }
}
