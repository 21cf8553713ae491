package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A track of the timeline: seen as its descriptor and as a node at every level of the node
 * hierarchy.
 */
public interface TimelineTrack
{
    /**
     * asParameterType gives the track's descriptor; the other methods give the track itself at
     * each level of the node hierarchy.
     */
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
}
