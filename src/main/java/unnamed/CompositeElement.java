package unnamed;

/**
 * An element made of other elements: the level of the node chain whose descriptors are
 * {@link CompositeElementType}s.
 */
public abstract class CompositeElement extends BaseElement
{
    protected CompositeElement()
    {
    }

    /**
     * The descriptor of the node's kind, as a composite element type.
     */
    public CompositeElementType getCompositeElementType()
    {
        // Throws ClassCastException if the node's descriptor is not a CompositeElementType.
        return (CompositeElementType) getParameterSource();
    }

    public CompositeElement copyCompositeElement()
    {
        // The copy is cast back, so copyNode must return a CompositeElement.
        return (CompositeElement) copyNode();
    }
}
