package unnamed;

/**
 * A parameter holder that holds a device chain, as the device chooser lists it.
 */
public interface DeviceChainHolder extends ParameterHolder, DeviceSourceRef
{
}
