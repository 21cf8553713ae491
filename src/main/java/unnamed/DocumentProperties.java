package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.DocumentHandle;

/**
 * The properties of a document as a node: a reference to its document, its copy (the peer) under
 * the node types it stands as, and its descriptor under the descriptor types.
 */
public interface DocumentProperties
{
    DocumentHandle getDocumentHandle();

    /**
     * Each asXType gives the descriptor under one descriptor role, and the matching asXPeer gives
     * the copy under the node role of that pair; change them together.
     */
    ContainerType asContainerType();

    Container asContainerPeer();

    BasePropertiesType asBasePropertiesType();

    BaseProperties asBasePropertiesPeer();

    ElementKindView asElementKindView();

    ObjectBase asObjectBasePeer();

    ListKind asListKind();

    AbstractEntity asAbstractEntityPeer();

    AbstractNodeType asAbstractNodeType();

    AbstractNode asAbstractNodePeer();

    BaseCopyType asBaseCopyType();

    BaseCopy asBaseCopyPeer();

    ChannelViewType asChannelViewType();

    ChannelView asChannelViewPeer();

    ViewObjectType asViewObjectType();

    ViewObject asViewObjectPeer();

    ComponentType asComponentType();

    Component asComponentPeer();

    CopyViewType asCopyViewType();

    CopyView asCopyViewPeer();

    CoreObject asCoreObjectPeer();

    CoreObjectType asCoreObjectType();
}
