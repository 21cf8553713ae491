package unnamed;

/**
 * Descriptor base of the item kinds: the descriptors that the item nodes give at their
 * BaseObject6 level.
 */
public abstract class ItemKind extends BaseObjectType implements ActionType
{
    protected ItemKind(final String name, final int id)
    {
        super(name, id);
    }
}
