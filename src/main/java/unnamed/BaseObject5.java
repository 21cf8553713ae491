package unnamed;

/**
 * Node base below Component for the grouped parameter nodes; its descriptors are
 * {@link ParameterGroup3}s.
 */
public abstract class BaseObject5 extends Component
{
    /**
     * Protected and empty, so only subclasses create instances of this base.
     */
    protected BaseObject5()
    {
    }
}
