package unnamed;

/**
 * Node base of the document elements: items of the model below AbstractItem.
 */
public abstract class Element extends AbstractItem
{
    protected Element()
    {
    }

    /**
     * The descriptor of the element's kind.
     */
    public ElementType getElementType()
    {
        // The cast assumes the element's parameter source is an ElementType. Any other source
        // throws ClassCastException.
        return (ElementType) getParameterSource();
    }

    public Element copyElement()
    {
        // The copy must be an Element, or the cast throws.
        return (Element) copyNode();
    }
}
