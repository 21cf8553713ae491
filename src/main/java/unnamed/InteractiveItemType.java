package unnamed;

/**
 * Descriptor base of the kinds of interactive items: reads, writes and follows their state by id.
 * The ids the kinds handle themselves never reach these; any other id is unknown.
 */
public abstract class InteractiveItemType extends StatefulElementType
{
    protected InteractiveItemType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each accessor here throws for any id; a kind with boolean fields overrides them for the ids
     * it has.
     */
    public boolean getBoolean(final InteractiveItem item, final int fieldId)
    {
        throw unknownId(fieldId);
    }

    public void putBoolean(final InteractiveItem item, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    public void applyBoolean(final InteractiveItem item, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    protected void storeBoolean(final InteractiveItem item, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    /**
     * The listener methods take a parameter id, and throw the same way.
     */
    public void addBooleanListener(final InteractiveItem item, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    public void removeBooleanListener(final InteractiveItem item, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }
}
