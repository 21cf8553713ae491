package unnamed;

/**
 * A browser preview: the device that is tried out while browsing, and whether the preview is active.
 */
public class PreviewSession
{
    public DeviceNode getPreviewDevice()
    {
        // Null until a device is set.
        return previewDevice.getValue();
    }

    public void setPreviewDevice(final DeviceNode device)
    {
        previewDevice.setValue(device);
    }

    public boolean isActive()
    {
        // Starts false.
        return active.getValue();
    }

    public void setActive(final boolean value)
    {
        active.setValue(value);
    }

    /**
     * These listeners hear only changes of the preview device. The active state has listeners of
     * its own.
     */
    public void addPreviewDeviceListener(final ValueListener listener)
    {
        previewDevice.addListener(listener);
    }

    public void removePreviewDeviceListener(final ValueListener listener)
    {
        previewDevice.removeListener(listener);
    }

    public void addActiveStateListener(final ValueListener listener)
    {
        active.addListener(listener);
    }

    public void removeActiveStateListener(final ValueListener listener)
    {
        active.removeListener(listener);
    }

    private final ObservedValue<DeviceNode> previewDevice = new ObservedValue<>(null);
    private final ObservedValue<Boolean> active = new ObservedValue<>(Boolean.FALSE);
}
