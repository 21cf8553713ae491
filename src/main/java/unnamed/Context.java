package unnamed;

/**
 * The context a selection or a node works in.
 */
public interface Context
{
}
