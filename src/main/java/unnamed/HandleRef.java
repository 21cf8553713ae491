package unnamed;


/**
 * Node base of the document's parameter and device nodes, described by a Controller.
 */
public abstract class HandleRef extends CompositeElement
{
    /**
     * Protected, so only subclasses create these nodes.
     */
    protected HandleRef ()
    {
    }
}
