package unnamed;

/**
 * Node base of the parameter values of a device view.
 */
public abstract class ParameterValueBase extends DeviceView
{
    /**
     * Protected, so only subclasses create it; the class is abstract as well.
     */
    protected ParameterValueBase()
    {
    }
}
