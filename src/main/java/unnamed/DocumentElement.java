package unnamed;

/**
 * A node that is an element of a document.
 */
public interface DocumentElement
{
}
