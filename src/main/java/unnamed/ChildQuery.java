package unnamed;

/**
 * Something whose position among a node's children can be asked.
 */
public interface ChildQuery
{
}
