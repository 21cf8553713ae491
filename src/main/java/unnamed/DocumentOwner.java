package unnamed;

/**
 * What a document object belongs to: the host that holds it in a document.
 */
public interface DocumentOwner
{
}
