package unnamed;

/**
 * A parameter with a name and the values that shape a signal: the concrete class of
 * AbstractParameter16, created by {@link ParameterType120}.
 */
public class ParameterValue extends AbstractParameter16
{
    /** The value of a parameter that has none yet ({@link ObservableParameter9}). */
    public static final ParameterValue UNSUPPORTED = new ParameterValue();

    public ParameterValue()
    {
    }

    /**
     * The source is whatever kind() gives; this class adds no source of its own.
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return kind();
    }
}
