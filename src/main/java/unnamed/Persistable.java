package unnamed;

/**
 * A node that is written to and read from a document; the runtime class of such copies implements it.
 */
public interface Persistable
{
}
