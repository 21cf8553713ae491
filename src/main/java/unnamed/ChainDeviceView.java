package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChain;

/**
 * The view of a whole device chain of the document.
 */
public class ChainDeviceView extends DeviceView
{
    public ChainDeviceView(final DeviceChain chain)
    {
        // The chain is required and stays fixed for the view's life.
        assert Preconditions.check(chain != null);
        this.chain = chain;
    }

    public DeviceChain getChain()
    {
        return chain;
    }

    private final DeviceChain chain;
}
