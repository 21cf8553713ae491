package unnamed;

/**
 * A source of devices whose contents can be followed.
 */
public interface DeviceSource {

    void addContentsListener(ValueListener listener);

    void removeContentsListener(ValueListener listener);
}
