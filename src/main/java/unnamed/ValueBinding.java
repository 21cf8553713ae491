package unnamed;

/**
 * A value bound to a node by name that the node sets through, when it may be set, in place of its
 * own field.
 */
public interface ValueBinding extends SettableValue
{
}
