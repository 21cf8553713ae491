package unnamed;

/**
 * A handle to a device through the host it lives in.
 */
public class DeviceHandle {
    final Object host;

    public DeviceHandle(final Object host) {
        this.host = host;
    }

    /** Access to the host's node, selection and change listener. */
    public HostAccess getAccess() {
        // A new accessor on each call, bound to this handle's host.
        return new DeviceAccessor(this);
    }
}
