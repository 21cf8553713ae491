package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceSlot;

/**
 * The holder of a device slot that the program creates and copies; its descriptor is
 * {@link RootContext#INSTANCE}.
 */
public class SlotReferenceHolder extends ObservableReferenceHolder implements Copyable
{
    /** A new holder with its slot created and attached. */
    public static SlotReferenceHolder create()
    {
        final SlotReferenceHolder holder = new SlotReferenceHolder();
        // onCreate runs before the holder is handed out. The protected constructor makes callers
        // come through here.
        holder.onCreate();
        return holder;
    }

    protected SlotReferenceHolder()
    {
    }

    @Override
    protected DeviceSlot createTarget()
    {
        // Each call gives a new DeviceSlot.
        return new DeviceSlot();
    }

    @Override
    public RootContext getParameterSource()
    {
        return getContext();
    }
}
