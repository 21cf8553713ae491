package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * An item of the timeline (a clip, an event): seen as its descriptor and as a node at every
 * level of the node hierarchy.
 */
public interface TimelineItem
{
    ParameterType9 asParameterType();

    Container asContainer();

    NodeFacet asNodeFacet();

    AbstractItem asAbstractItem();

    BaseObjectKind asBaseObjectKind();

    BaseObject6 asBaseObject();

    Context2 asContext();

    Component asComponent();

    TypeInfo2 asTypeInfo();

    CopyView asCopyView();

    AbstractNode asAbstractNode();

    ParameterSource3 asParameterSource();

    /** Where the item starts on the timeline and how long it lasts. */
    double getPosition();

    double getDuration();

    /** How the item's content loops and at what rate it plays. */
    TimingInfo getTiming();

    /**
     * The item seen as the given type, or null where it is not one.
     */
    default Object getAdapter(final Class<?> type)
    {
        // Only the item itself is tried, not its as methods, so any other type gives null; a null
        // type throws.
        return type.isInstance(this) ? this : null;
    }
}
