package unnamed;

/**
 * A node that can be selected, with the descriptors that describe it.
 */
public interface SelectionAware
{
    /**
     * One descriptor is for the container and the other for the node itself.
     */
    ParameterType9 getContainerDescriptor();

    ParameterSource3 getNodeDescriptor();
}
