package unnamed;

/**
 * A slot of a device, as the device selects it.
 */
public interface SlotNode
{
}
