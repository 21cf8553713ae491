package unnamed;

import com.drarovan.flt.document.core.master.device.BaseParameter;
import com.drarovan.flt.document.core.master.device.SourceSettings;

/**
 * A source parameter with a display name and an identifier: its descriptor under the descriptor
 * roles and copies of it under the node roles.
 */
public interface ParameterHandleBase
{
    /**
     * Each name comes twice: as a NameView through the Ref getter and as a plain String.
     */
    com.drarovan.ramona.core.NameView getDisplayNameRef();

    String getDisplayName();

    com.drarovan.ramona.core.NameView getIdentifierRef();

    String getIdentifier();

    ElementType getElementType();

    /**
     * Getters named getTypeAs give the descriptor; those named copyAs give a copy of the
     * parameter, as the type comment says.
     */
    SourceSettings getTypeAsSourceSettings();

    BaseParameter copyAsBaseParameter();

    DomainRef getTypeAsDomainRef();

    ArchiveRef copyAsArchiveRef();

    ClipView getTypeAsClipView();

    DeviceView copyAsDeviceView();

    ConfigFactory getTypeAsConfigFactory();

    ModulationSource copyAsModulationSource();

    Controller getTypeAsController();

    HandleRef copyAsHandleRef();

    TypeInfo getTypeInfo();
}
