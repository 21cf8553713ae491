package unnamed;

/**
 * Metadata that a provider hands along with a document or a connection.
 */
public interface Metadata
{
}
