package unnamed;

/**
 * A tuning parameter with coarse and fine tune, octave, depth, enabled and bypass: the concrete
 * class of AbstractParameter15, created by {@link Parameter15Type}.
 */
public class Parameter15 extends AbstractParameter15 implements Binding
{
    public Parameter15()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The parameter's own type serves as its parameter source.
        return getType();
    }
}
