package unnamed;

/**
 * Descriptor base of the kinds of base objects: a singleton with a name and a numeric id.
 */
public abstract class BaseObjectType extends ItemType
{
    protected BaseObjectType(final String name, final int id)
    {
        // The name and id go to ItemType unchanged; this level adds no checks.
        super(name, id);
    }
}
