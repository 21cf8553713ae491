package unnamed;

/**
 * A descriptor seen as the context of containers.
 */
public interface ContainerContext
{
}
