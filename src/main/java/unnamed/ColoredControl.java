package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelObject;

/**
 * A control drawn in colours of its own (primary, secondary, background, text and highlight) with
 * fade curves and an active state; its descriptor under each type role and a copy of it under each
 * node role.
 */
public interface ColoredControl
{
    boolean isActive();

    void setActive(boolean active);

    Color getPrimaryColor();

    Color getSecondaryColor();

    Color getBackgroundColor();

    Color getTextColor();

    CurveType getCurveType();

    CurveType getFadeCurveType();

    Color getHighlightColor();

    NodeView getNodeView();

    /**
     * Each get...Type getter pairs with a copyAs method for the same role, from container down to
     * node.
     */
    ContainerType getContainerType();

    ModelObjectType getModelObjectType();

    PropertyOwnerType getPropertyOwnerType();

    IdentifiableType getIdentifiableType();

    UndoableType getUndoableType();

    PersistentType getPersistentType();

    NodeType getNodeType();

    Container copyAsContainer();

    ModelObject copyAsModelObject();

    PropertyOwner copyAsPropertyOwner();

    Identifiable copyAsIdentifiable();

    Undoable copyAsUndoable();

    Persistent copyAsPersistent();

    AbstractNode copyAsNode();
}
