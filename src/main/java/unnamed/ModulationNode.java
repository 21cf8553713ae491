package unnamed;

/**
 * A modulation in the node tree of a device: the source that modulates the node it sits under.
 */
public interface ModulationNode
{
    /** The node that the modulation modulates. */
    Object getModulatedNode();
}
