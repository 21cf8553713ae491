package unnamed;

/**
 * Base of the document's device nodes.
 */
public abstract class BaseObject8 extends HandleRef
{
    protected BaseObject8()
    {
    }
}
