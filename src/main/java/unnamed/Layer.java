package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A layer of a track, seen through each of the model views: its descriptor under the names of the
 * descriptor bases, and a new view of it under the names of the node bases.
 */
public interface Layer
{
    /**
     * Each accessor returns this layer under one model type, so callers need no casts.
     */
    ParameterType9 asParameterType();

    Container asContainer();

    NodeFacet asNodeFacet();

    AbstractItem asItem();

    ComponentType asComponentType();

    BaseObject6 asBaseObject();

    Context2 asContext();

    Component asComponent();

    TypeInfo2 asTypeInfo();

    CopyView asCopyView();

    AbstractNode asNode();

    ParameterSource3 asParameterSource();
}
