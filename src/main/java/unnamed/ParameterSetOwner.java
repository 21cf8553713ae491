package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelObject;

/**
 * A set of count, scale, amount, balance and level parameters, as its container, descriptor and
 * copies give it at each level.
 */
public interface ParameterSetOwner
{
    /**
     * Each getter gives the set under one role. The Type getters give its descriptor side and the
     * Snapshot getters its copy side.
     */
    ParameterTree getTree();

    TypeView getTypeView();

    ContainerView getContainerView();

    TrackView getTrackView();

    Container getSnapshotView();

    DescriptorView getDescriptorView();

    ModelObject getSnapshotBase();

    TypeInfo getTypeInfo();

    SnapshotInfo getSnapshotInfo();

    TypeDetail getTypeDetail();

    SnapshotDetail getSnapshotDetail();

    TypeSpec getTypeSpec();

    SnapshotSpec getSnapshotSpec();

    TypeMeta getTypeMeta();

    Component getSnapshotMeta();

    TypeRef getTypeRef();

    CopyView getSnapshotRef();

    AbstractNode getSnapshotNode();

    TypeNode getTypeNode();
}
