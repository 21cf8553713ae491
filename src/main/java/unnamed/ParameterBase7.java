package unnamed;

/**
 * Node base of the parameters whose descriptors are {@link ParameterDelegate}s.
 */
public abstract class ParameterBase7 extends Component
{
    /**
     * This adds nothing to Component; subclasses give the behaviour.
     */
    protected ParameterBase7()
    {
    }
}
