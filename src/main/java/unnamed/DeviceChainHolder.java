package unnamed;

/**
 * A parameter holder that holds a device chain, as the device chooser lists it; as an item, it
 * stands for its chain.
 */
public interface DeviceChainHolder extends ParameterHolder, DeviceSourceRef, ModelItem
{
    @Override
    default Named getObject()
    {
        // As an item the holder answers with its chain, not itself.
        return getChain();
    }
}
