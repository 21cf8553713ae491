package unnamed;

/**
 * Node base between ParameterBase7 and BaseObject4.
 */
public abstract class BaseObject3 extends ParameterBase7
{
    /**
     * Protected and empty, so only subclasses create instances of this base.
     */
    protected BaseObject3()
    {
    }
}
