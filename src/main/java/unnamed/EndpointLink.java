package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A link between a source and a target endpoint; it gives copies of itself and its descriptor in
 * the forms its users ask for.
 */
public interface EndpointLink
{
    /**
     * The descriptor getters give the link's descriptor under different types. The snapshot
     * getters give copies of the link.
     */
    ParameterType9 getDescriptorCore();

    ModelDescriptor getDescriptorView();

    Context2 getDescriptorInfo();

    TypeInfo2 getDescriptorModel();

    ParameterSource3 getDescriptorHandle();

    Container getSnapshotCopy();

    BaseObject6 getSnapshotBase();

    Component getSnapshotModel();

    CopyView getSnapshotView();

    AbstractNode getSnapshotHandle();
}
