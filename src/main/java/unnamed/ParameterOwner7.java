package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A MIDI parameter seen through its owner, its domain and its copies.
 */
public interface ParameterOwner7
{
    /**
     * The channel is the only plain value; every other getter gives the parameter, its owner or
     * its domain under some role.
     */
    int getMidiChannel();

    NodeView getView();

    Container getContainer();

    ContextRef3 getContextRef();

    BaseObject7 getBaseObject();

    ContextRef2 getDomainContext();

    ReplicaRef getReplicaRef();

    ReplicaCopy getReplicaCopy();

    NodeRef getNodeRef();

    DomainRef getDomainRef();

    DomainView getDomainView();

    BackupRef getBackupRef();

    DomainRef2 getDomainRef2();

    ArchiveRef getArchiveRef();

    ClipView getClipView();

    DeviceView getDeviceView();

    ConfigFactory getConfigFactory();

    ModulationSource getModulationSource();

    Controller getController();

    VdpHost getVdpHost();

    AbstractNode getNode();

    ValueProvider getValueProvider();
}
