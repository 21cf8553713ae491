package unnamed;

/**
 * Descriptor base of the kinds of stateful elements: reads, writes and follows their state by id.
 * The ids the kinds handle themselves never reach these; any other id is unknown.
 */
public abstract class StatefulElementType extends StructType
{
    protected StatefulElementType(final String name, final int id)
    {
        super(name, id);
    }

    public boolean readBoolean(final StatefulElement element, final int fieldId)
    {
        // Every accessor here throws for any id it gets; a kind overrides the ones for the ids it
        // holds.
        throw unknownId(fieldId);
    }

    public void putBoolean(final StatefulElement element, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    public void applyBoolean(final StatefulElement element, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    /**
     * The store methods are protected, so writes from outside go through put or apply.
     */
    protected void storeBoolean(final StatefulElement element, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    public void addStateListener(final StatefulElement element, final int parameterId, final ValueListener listener)
    {
        // Listener ids are parameter ids; adding or removing a listener for an id the kind does
        // not handle throws as well.
        throw unknownId(parameterId);
    }

    public void removeStateListener(final StatefulElement element, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    public com.drarovan.ramona.core.DataValue getReference(final StatefulElement element, final int fieldId)
    {
        throw unknownId(fieldId);
    }

    protected void storeReference(final StatefulElement element, final int fieldId, final com.drarovan.ramona.core.DataValue value)
    {
        throw unknownId(fieldId);
    }
}
