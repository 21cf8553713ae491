package unnamed;

/**
 * The resources (images, fonts) that a document painter draws a node with.
 */
public interface ResourceSet
{
}
