package unnamed;

/**
 * Something that can be placed in a bus slot of a device.
 */
public interface BusBase
{
}
