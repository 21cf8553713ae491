package unnamed;

/**
 * A node that is saved with a document.
 */
public interface Persistent
{
}
