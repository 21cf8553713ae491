package unnamed;

/**
 * A component of a widget tree, as the nodes that return themselves under this role see it.
 */
public interface CoreComponent
{
}
