package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that gives its kind under each descriptor role and a copy of itself under each node role.
 */
public interface Copyable3
{
    /**
     * The kind getters return the descriptor under different types. getCopy and the node getters
     * return copies, so each new role needs a getter in every implementing class.
     */
    ParameterType9 getKind();

    Container getCopy();

    TypeTag getTypeTag();

    FlavorTag getFlavor();

    DuplicateRef getDuplicate();

    ContextRef3 getMode();

    BaseObject7 getSnapshot();

    ContextRef2 getState();

    ReplicaRef getReplica();

    ReplicaCopy getReplicaCopy();

    DomainRef getStyle();

    DomainView getLayout();

    BackupRef getBackup();

    DomainRef2 getPolicy();

    ArchiveRef getArchive();

    ClipView getFormat();

    DeviceView getSnapshotCopy();

    ConfigFactory getRoute();

    BaseObject8 getDerivedCopy();

    Controller getFilter();

    HandleRef getHandle();

    AbstractNode getTarget();

    ParameterSource3 getMarker();
}
