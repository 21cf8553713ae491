package unnamed;

/**
 * Descriptor of the parameters that share the plain parameter context; the first commit gives it
 * no id of its own.
 */
public class ParameterContext extends ParameterType9
{
    public static final ParameterContext INSTANCE = new ParameterContext("parameter_context", 0);

    protected ParameterContext(final String name, final int id)
    {
        super(name, id);
    }
}
