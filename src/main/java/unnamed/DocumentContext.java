package unnamed;

/**
 * The document context that elements share, as the elements and the tools look it up.
 */
public interface DocumentContext
{
}
