package unnamed;

/**
 * An item that can be placed in a port or slot of its owner.
 */
public interface PortBase
{
}
