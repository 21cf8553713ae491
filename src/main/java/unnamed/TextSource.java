package unnamed;

/**
 * A text property of a node: the node that owns it and the key it is kept under.
 */
public interface TextSource
{
    Object getOwner();

    /**
     * The key under which the owner keeps this text.
     */
    Object getKey();
}
