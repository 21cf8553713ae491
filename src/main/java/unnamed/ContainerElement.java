package unnamed;

/**
 * An element that a container factory builds into a container.
 */
public interface ContainerElement
{
}
