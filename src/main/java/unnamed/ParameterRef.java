package unnamed;

/**
 * A parameter with coarse and fine values, a modulation, three more values and a source component
 * that it owns: the concrete class of AbstractParameter27, created by {@link ContextSpec}.
 */
public class ParameterRef extends AbstractParameter27
{
    public ParameterRef()
    {
    }

    /**
     * The parameter's source is its context.
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return getContext();
    }
}
