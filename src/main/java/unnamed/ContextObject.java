package unnamed;

/**
 * A node copy as an object of a context.
 */
public interface ContextObject
{
}
