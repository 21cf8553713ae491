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

    public com.drarovan.ramona.core.DataValue getReference(final CompositeElement element, final int fieldId)
    {
        // This base kind has no reference fields, so every field id is unknown here. Kinds
        // override this and storeReference for their own fields.
        throw unknownId(fieldId);
    }

    protected void storeReference(final CompositeElement element, final int fieldId, final com.drarovan.ramona.core.DataValue value)
    {
        throw unknownId(fieldId);
    }
}
