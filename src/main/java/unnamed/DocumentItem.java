package unnamed;

/**
 * An item of a document; the runtime class of every document item copy implements it.
 */
public interface DocumentItem
{
}
