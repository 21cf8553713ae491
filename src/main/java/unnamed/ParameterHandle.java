package unnamed;

/**
 * A parameter with enabled, amount, armed, visible and a binding: the concrete class of
 * AbstractParameter31, created by {@link ParameterType10}.
 */
public class ParameterHandle extends AbstractParameter31
{
    public ParameterHandle()
    {
    }

    /**
     * Compiles only while getType returns a ParameterSource3 or a subtype of it.
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return getType();
    }
}
