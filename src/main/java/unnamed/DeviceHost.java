/*
 * Declares no members beyond those inherited from HostBase.
 */
package unnamed;

public interface DeviceHost extends HostBase {
}
