package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChain;

/**
 * The source of a device that holds a device chain; the chain may be missing.
 */
public interface DeviceSourceRef extends SourceRef
{
    /**
     * May return null when the device holds no chain.
     */
    DeviceChain getChain();
}
