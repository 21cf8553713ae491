package unnamed;

/**
 * A parameter with an enabled flag, two short values, an int, a gain, a unit value, a rate and a
 * flag: the concrete class of AbstractParameter28, created by {@link ParameterType7}.
 */
public class ParameterSnapshot7 extends AbstractParameter28
{
    public ParameterSnapshot7()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getTypeInfo();
    }
}
