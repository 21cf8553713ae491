package unnamed;

/**
 * The parameter with two source references, an enabled flag, a colour mode, two sizes and a flag that
 * the program creates and copies: the concrete class of {@link ObservableParameter}, created by
 * {@link ParameterKind#OBSERVABLE}.
 */
public class ObservableParameterParameter extends ObservableParameter implements Parameter, Handle
{
    public ObservableParameterParameter()
    {
    }

    /** The parameter is named for its kind. */
    @Override
    public String getName()
    {
        // The name is always that of the type, so parameters of one type share a name.
        return getType().getName();
    }
}
