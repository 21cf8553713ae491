package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A node that hosts a widget: seen as each level of the node line it answers with the widget, and
 * seen as each level of the descriptor line with the widget's descriptor.
 */
public interface WidgetHost
{
    /**
     * Fails with InvariantFailedException when the node's rules do not hold after updating.
     */
    void update() throws InvariantFailedException;

    ParameterType asParameterType();

    Container asContainer();

    GroupTrackOwner asGroupOwner();

    TrackGroupNode asTrackGroup();

    BaseCopyKind asBaseCopyKind();

    BaseCopy asBaseCopy();

    ChannelViewKind asChannelViewKind();

    ChannelView asChannelView();

    BaseObjectKind asBaseObjectKind();

    BaseObject asBaseObject();

    Context asContext();

    Component asComponent();

    TypeInfo asTypeInfo();

    CopyView asCopyView();

    AbstractNode asNode();

    ParameterSource asParameterSource();

    /**
     * Returned as Object, so callers cast the clone themselves.
     */
    Object clone();
}
