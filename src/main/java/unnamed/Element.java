package unnamed;

/**
 * Node base of the document elements: items of the model below AbstractItem.
 */
public abstract class Element extends AbstractItem
{
    protected Element()
    {
    }
}
