package unnamed;

/**
 * Descriptor base of the kinds of base copies: a singleton with a name and a numeric id.
 */
public abstract class BaseCopyKind extends CompositeElementType
{
    protected BaseCopyKind(final String name, final int id)
    {
        super(name, id);
    }
}
