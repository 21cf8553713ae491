package unnamed;

/**
 * A document object whose listener sets must not change while it is notifying them.
 */
public abstract class AbstractDocumentObject2 extends AbstractDocumentObject
{
    protected AbstractDocumentObject2()
    {
    }

    /** True while the object is telling its parent or listeners of a change. */
    public boolean isUpdating()
    {
        // Reports the same flag as isNotifying.
        return isNotifying();
    }
}
