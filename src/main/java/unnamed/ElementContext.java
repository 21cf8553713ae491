package unnamed;

/**
 * The descriptor of a node kind, as the context of its elements.
 */
public interface ElementContext
{
}
