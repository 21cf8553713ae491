package unnamed;

/**
 * The descriptor of a node's class.
 */
public interface EntityClass
{
}
