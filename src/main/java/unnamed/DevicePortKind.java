package unnamed;

/**
 * A descriptor as the kind of a device port.
 */
public interface DevicePortKind
{
}
