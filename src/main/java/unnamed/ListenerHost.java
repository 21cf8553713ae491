package unnamed;

/**
 * Something that listeners can be attached to.
 */
public interface ListenerHost
{
}
