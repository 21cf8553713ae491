package unnamed;

/**
 * The descriptor of a node kind, as the nodes that give their mode or type by it name it.
 */
public interface ModeValue
{
}
