package unnamed;

/**
 * A device as its parameters and timing contexts know it: the container of its parameters.
 */
public interface Device2 extends DeviceContainer
{
}
