package unnamed;

/**
 * A descriptor as the kind of a component node gives it.
 */
public interface ComponentNodeType
{
}
