package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.base.async.CallbackBase;
import com.drarovan.flt.document.core.master.ChildRef;
import com.drarovan.flt.document.core.master.MasterContext;
import com.drarovan.flt.document.core.master.device.Device;

/**
 * Follows the children of a device slot in a master context: a subclass handles each child that
 * is added or removed.
 */
public abstract class ChildSlotBase
{
    private final MasterContext master;
    private final Device device;
    /**
     * Stored once and only handed out here.
     */
    private final boolean recursive;
    private final Callback loadCallback;

    protected ChildSlotBase(final MasterContext master, final Device device, final boolean recursive, final Callback loadCallback)
    {
        this.master = master;
        this.device = device;
        this.recursive = recursive;
        this.loadCallback = loadCallback;
    }

    public MasterContext getMaster()
    {
        return master;
    }

    /** The device whose slot this follows. */
    protected Device getDevice()
    {
        return device;
    }

    public boolean isRecursive()
    {
        return recursive;
    }

    public Callback getLoadCallback()
    {
        return loadCallback;
    }

    /**
     * Subclasses handle each removed child and get the callback to report on.
     */
    protected abstract void onChildRemoved(ChildRef child, CallbackBase callback);

    /**
     * Subclasses handle each added child with the same kind of callback.
     */
    protected abstract void onChildAdded(ChildRef child, CallbackBase callback);
}
