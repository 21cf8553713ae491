package unnamed;

/**
 * Base of the document's device nodes.
 */
public abstract class BaseObject8 extends DocumentObject
{
    /**
     * Protected and empty, so only subclasses create instances of this base.
     */
    protected BaseObject8()
    {
    }
}
