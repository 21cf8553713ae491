package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A modulation source that is a device, or belongs to one.
 */
public interface DeviceModulationSource extends ModulationSource
{
    /**
     * The device this source is, or the device it belongs to.
     */
    AbstractNode getDevice();
}
