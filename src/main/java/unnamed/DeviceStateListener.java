/*
 * A DeviceListener with two callbacks, onOpen and onClose, neither taking arguments.
 */
package unnamed;

public interface DeviceStateListener extends DeviceListener {

    void onOpen();

    void onClose();
}
