package unnamed;

/**
 * An auxiliary child of a tree node.
 */
public interface AuxChild
{
}
