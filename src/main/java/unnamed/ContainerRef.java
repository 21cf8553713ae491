package unnamed;

/**
 * Something a theme node's container reference can be set to.
 */
public interface ContainerRef
{
}
