package unnamed;

/**
 * The container of a parameter set, as its views give it.
 */
public interface ContainerView
{
    /** The reference of the container the view shows. */
    Object getRef();
}
