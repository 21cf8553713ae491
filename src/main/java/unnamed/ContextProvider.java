package unnamed;

/**
 * The descriptor of a node kind, as the nodes that take their property keys from it name it.
 */
public interface ContextProvider
{
}
