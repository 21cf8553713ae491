package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A slot of the model: it gives its kind under several names, and copies of itself.
 */
public interface Slotted
{
    /**
     * The getters differ in the type they return. Choose one by the type the caller needs.
     */
    ParameterType9 getKind();

    SlotLayout getLayout();

    NodeFacet getOwner();

    RouteKind getRoute();

    Context2 getFilter();

    TypeInfo2 getChannel();

    ParameterSource3 getMarker();

    Container getCopy();

    BaseSlot getBackup();

    AbstractItem getOwnerCopy();

    BaseObject6 getDerivedCopy();

    Component getHandle();

    CopyView getChannelCopy();

    AbstractNode getTarget();
}
