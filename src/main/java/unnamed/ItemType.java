package unnamed;

/**
 * Descriptor base of the kinds of items: a singleton with a name and a numeric id.
 */
public abstract class ItemType extends BaseNodeKind implements ObjectKind
{
    /**
     * Each kind subclasses this with its own name and numeric id.
     */
    protected ItemType(final String name, final int id)
    {
        super(name, id);
    }
}
