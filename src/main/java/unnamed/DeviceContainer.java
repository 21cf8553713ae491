package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * The container of a device's parameters: the device itself.
 */
public interface DeviceContainer extends Container
{
}
