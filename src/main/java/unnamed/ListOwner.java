package unnamed;

/**
 * An element that owns child lists.
 */
public abstract class ListOwner extends AbstractElement
{
    /**
     * Adds nothing of its own to AbstractElement.
     */
    protected ListOwner()
    {
    }
}
