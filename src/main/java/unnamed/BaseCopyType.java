package unnamed;

/**
 * A descriptor as the type of a node copy.
 */
public interface BaseCopyType
{
}
