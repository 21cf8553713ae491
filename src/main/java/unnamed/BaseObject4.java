package unnamed;

/**
 * Node base of the parameters with a mode and a value, below BaseObject3.
 */
public abstract class BaseObject4 extends BaseObject3
{
    /**
     * Protected and empty, so only subclasses create instances of this base.
     */
    protected BaseObject4()
    {
    }
}
