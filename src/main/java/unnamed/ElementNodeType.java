package unnamed;

/**
 * A descriptor as the kind of an element node gives it.
 */
public interface ElementNodeType
{
}
