package unnamed;

/**
 * A parameter of a descriptor or a node: what its several implementations share.
 */
public interface Parameter
{
    /** The parameter's name. */
    String getName();
}
