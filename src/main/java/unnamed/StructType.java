package unnamed;

import com.drarovan.ramona.core.Struct;

/**
 * Descriptor base of the kinds of structs: reads, writes and follows their fields by id. The ids
 * the kinds handle themselves never reach these; any other id is unknown.
 */
public abstract class StructType extends DataValueType
{
    protected StructType(final String name, final int id)
    {
        super(name, id);
    }

    public boolean fetchBoolean(final Struct struct, final int fieldId)
    {
        // The base handles no field, so every id that reaches it is unknown. A kind overrides
        // these methods for its own ids.
        throw unknownId(fieldId);
    }

    public void putBoolean(final Struct struct, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    public void applyBoolean(final Struct struct, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    protected void storeBoolean(final Struct struct, final int fieldId, final boolean value)
    {
        throw unknownId(fieldId);
    }

    /**
     * Listeners use the same ids as the fields. An id the kind does not handle is rejected here in
     * the same way.
     */
    public void addStructListener(final Struct struct, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    public void removeStructListener(final Struct struct, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    public com.drarovan.ramona.core.DataValue getStructReference(final com.drarovan.ramona.core.Struct struct, final int fieldId)
    {
        throw unknownId(fieldId);
    }

    protected void storeStructReference(final com.drarovan.ramona.core.Struct struct, final int fieldId, final com.drarovan.ramona.core.DataValue value)
    {
        throw unknownId(fieldId);
    }
}
