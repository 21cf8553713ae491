package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that can be seen as each of the levels of the node line, with its kind seen as the
 * matching descriptor.
 */
public interface Viewable
{
    /**
     * Each method gives this same node at one level of the node line, or its kind as the matching
     * descriptor.
     */
    ParameterType9 asParameterType();

    Container asContainer();

    BaseNodeKind asBaseNodeKind();

    BaseNode asBaseNode();

    NodeModelKind asNodeModelKind();

    NodeModel asNodeModel();

    BaseCopyKind asBaseCopyKind();

    BaseCopy asBaseCopy();

    ChannelViewKind asChannelViewKind();

    ChannelView asChannelView();

    ObjectKind asObjectKind();

    BaseObject6 asBaseObject();

    Context2 asContext();

    Component asComponent();

    TypeInfo2 asTypeInfo();

    CopyView asCopyView();

    AbstractNode asNode();

    ParameterSource3 asParameterSource();
}
