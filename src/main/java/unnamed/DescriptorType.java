package unnamed;

/**
 * The descriptor of a node kind, as the widgets name it.
 */
public interface DescriptorType
{
    /**
     * The name of the node kind, as widgets show it.
     */
    String getName();
}
