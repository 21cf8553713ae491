package unnamed;

/**
 * A model object as the item level knows it.
 */
public interface ModelItem
{
    /** The named object that the item stands for. */
    Named getObject();

    /** The device the item stands for: its object's device when the object refers to one, else null. */
    default com.drarovan.flt.document.core.master.device.Device getDevice()
    {
        // Anything that is not a DeviceRef, null included, gives null.
        return getObject() instanceof DeviceRef ? ((DeviceRef) getObject()).getDevice() : null;
    }
}
