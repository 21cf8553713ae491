package unnamed;

/**
 * Descriptor base of the kinds of composite elements: a singleton with a name and a numeric id.
 */
public abstract class CompositeElementType extends NodeKind
{
    protected CompositeElementType(final String name, final int id)
    {
        super(name, id);
    }
}
