package unnamed;

import com.drarovan.flt.document.core.iface.DeviceInterface;

/**
 * Hands a part of a document on to what a dispatch context resolves for it.
 */
public abstract class BaseDispatcher
{
    public abstract void dispatch(DispatchContext context);

    public abstract DeviceInterface getDeviceInterface();
}
