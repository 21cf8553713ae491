package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.CloneableObject;
import com.drarovan.ramona.core.Container;

/**
 * A node holding observable track flags, which answers for its kind and its copies under the names
 * its holders ask by.
 */
public interface ObservableFlagSource extends TrackLinkObject, CloneableObject
{
    /**
     * Each getter gives either the node's descriptor or the node as another type; getCore gives it
     * as a plain cloneable object.
     */
    DescriptorType getDescriptor();

    Container getHostView();

    ListKind getSurface();

    AbstractEntity getAdapter();

    SnapshotKind getSnapshot();

    AbstractNode getRoute();

    BindingKind getBinding();

    BaseCopy getCursor();

    MapperKind getMapper();

    ChannelView getChannelInfo();

    DevicePortKind getDevicePort();

    TrackLinkObject getTrackLink();

    GroupContext getGroupInfo();

    Component getSlotView();

    LayerTypeInfo getLayerInfo();

    CopyView getMeterView();

    CloneableObject getCore();

    CategorySource getCategory();
}
