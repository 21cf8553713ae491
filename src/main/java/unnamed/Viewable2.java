package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * An item seen through the model's views: a copy of it as each kind of object, and its
 * descriptor as each kind of descriptor.
 */
public interface Viewable2
{
    /**
     * Each copyAs method gives a copy of the item; the get methods give its descriptor as one
     * kind.
     */
    ObjectBase copyAsObject();

    ListObject copyAsListObject();

    NodeObject copyAsNodeObject();

    EntryObject copyAsEntryObject();

    LabelObject copyAsLabelObject();

    PropertyObject copyAsPropertyObject();

    ContextObject copyAsContextObject();

    TypedObject copyAsTypedObject();

    CoreObject copyAsCoreObject();

    TypeInfo2 getTypeInfo();

    Context2 getContext();

    ElementKindView getElementKind();

    ListKind getListKind();

    NodeKind getNodeKind();

    EntryKind getEntryKind();

    LabelKind getLabelKind();

    PropertyKind getPropertyKind();
}
