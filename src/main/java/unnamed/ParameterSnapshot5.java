package unnamed;

/**
 * A position parameter with a center, a value and its default, enabled, touched and selected
 * flags, which sends change and range events: the concrete class of AbstractParameter26, created by
 * {@link ParameterType6}.
 */
public class ParameterSnapshot5 extends AbstractParameter26 implements EventSource
{
    public ParameterSnapshot5()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // Its parameter source is its own descriptor, from getParameterType.
        return getParameterType();
    }
}
