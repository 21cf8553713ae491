package unnamed;

/**
 * A descriptor as the kind of a node of a view gives it.
 */
public interface ViewNodeType
{
}
