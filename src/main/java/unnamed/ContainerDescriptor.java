package unnamed;

/**
 * A descriptor seen as the type of containers of parameters.
 */
public interface ContainerDescriptor
{
}
