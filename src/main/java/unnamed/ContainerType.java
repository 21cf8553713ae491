package unnamed;

/**
 * A descriptor seen as the type of containers.
 */
public interface ContainerType
{
}
