package unnamed;

/**
 * A descriptor of nodes that are saved with a document.
 */
public interface PersistentType
{
}
