package unnamed;

/**
 * A string value of a document as its users see it: its descriptor and its copies under the names
 * they ask for, and its child values by index.
 */
public interface TextValue
{
    ParameterType getType();

    StringValueDefinition getDescriptor();

    StringValueDefinition getSchema();

    StringValueDefinition getMetadata();

    TypeInfo getTypeInfo();

    FxContext getFxContext();

    Controller getController();

    /**
     * Each child getter takes the child's index n and returns that child under a different type.
     */
    ObservableItem getChildObservable(int n);

    IndexedNode getElementNode(int n);

    TreeNode getChildNode(int n);

    ScalarItem getChildScalar(int n);

    /**
     * Each copy method returns a copy typed for the caller's level.
     */
    DocumentObject copyObject();

    Persistable copyPersistable();

    Entity copyEntity();

    DocumentItem copyDocumentItem();

    ValueHost copyHost();

    HandleRef copyHandle();
}
