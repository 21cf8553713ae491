package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A delay parameter seen as the levels of the node line, with its factory seen as the matching
 * descriptor.
 */
public interface Parameter3
{
    /**
     * The methods pair a factory, seen as a descriptor, with a copy, seen as a level of the node
     * line.
     */
    ParameterType9 getSettingsFactory();

    Container copySettings();

    DomainRef2 getPresetFactory();

    ArchiveRef copyState();

    ClipView getStateFactory();

    DeviceView copyConfig();

    ConfigFactory getConfigFactory();

    BaseObject8 copyModel();

    Controller getModelFactory();

    HandleRef copyRegistry();

    AbstractNode copyPreset();

    ParameterSource3 getRegistryFactory();
}
