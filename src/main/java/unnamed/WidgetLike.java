package unnamed;

/**
 * A widget state node: it gives its descriptor and copies itself.
 */
public interface WidgetLike
{
    NodeFacet getDescriptor();

    /**
     * The copy is returned as an AbstractItem, not as this type.
     */
    AbstractItem copy();
}
