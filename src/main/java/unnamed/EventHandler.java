package unnamed;

/**
 * A listener that handles the change events of the node it is registered with.
 */
public interface EventHandler extends ValueListener
{
}
