package unnamed;

/**
 * The descriptor that the parameters of a node come from.
 */
public interface ParamSource
{
    /**
     * The name this descriptor is known by.
     */
    String getName();
}
