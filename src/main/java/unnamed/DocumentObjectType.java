package unnamed;

/**
 * Descriptor of the plain objects of a document: the type under all the roles of the node chain
 * (the first commit gives it no id of its own).
 */
public class DocumentObjectType extends SlotLayout implements ContainerType, ComponentType, CopyViewType
{
    /**
     * The single shared descriptor; its id is 0 because it has no id of its own.
     */
    public static final DocumentObjectType INSTANCE = new DocumentObjectType("document_object", 0);

    protected DocumentObjectType(final String name, final int id)
    {
        super(name, id);
    }
}
