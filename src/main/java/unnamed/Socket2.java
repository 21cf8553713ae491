package unnamed;

/**
 * An audio port of a device, as its input and output slots and its owner's port lists hold it.
 */
public interface Socket2 extends PortBase
{
}
