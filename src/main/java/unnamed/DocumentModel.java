package unnamed;

/**
 * A document, as the parameters in it see it.
 */
public interface DocumentModel
{
}
