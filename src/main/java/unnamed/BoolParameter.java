package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceOwner;
import com.drarovan.flt.document.core.master.device.KindBase;
import com.drarovan.flt.document.core.master.device.KindHandle;
import com.drarovan.flt.document.core.master.device.SnapshotBase;

/**
 * An on/off parameter: its state, and its owner, configuration, kind and copies under the roles
 * they play.
 */
public interface BoolParameter
{
    com.drarovan.ramona.core.BoolParameterRef getEnabledRef();

    boolean isEnabled();

    /**
     * Each ownerAs method gives the owner under one role it plays.
     */
    SelectionSet ownerAsSelectionSet();

    SourceRef ownerAsSourceRef();

    ModulationSource ownerAsModulationSource();

    OwnerHolder ownerAsOwnerHolder();

    /**
     * Each configAs method gives the configuration under one role it plays.
     */
    KindRef configAsKindRef();

    ConfigHolder configAsConfigHolder();

    ContextHolder configAsContextHolder();

    ElementType getElementType();

    /**
     * The kind under the roles it plays; getElementType and getTypeInfo describe it.
     */
    KindBase getTypeAsKindBase();

    KindHandle getTypeAsKindHandle();

    ConfigFactory getTypeAsConfigFactory();

    Controller getTypeAsController();

    TypeInfo getTypeInfo();

    /**
     * Copies of the parameter, each returned under the role named in the method.
     */
    DeviceOwner copyAsDeviceOwner();

    SnapshotBase copyAsSnapshotBase();

    ModulationSource copyAsModulationSource();

    HandleRef copyAsHandleRef();
}
