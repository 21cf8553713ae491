package unnamed;

/**
 * The descriptor of a node kind, as the nodes that tag their values with it give it.
 */
public interface IndexTag
{
}
