package unnamed;

/**
 * Descriptor base that gives the keys under which a node's properties are recorded and notified.
 */
public abstract class KeySource extends Context5
{
    /**
     * Subclasses give the descriptor's name and numeric id.
     */
    protected KeySource(final String name, final int id)
    {
        super(name, id);
    }
}
