package unnamed;

/**
 * A string parameter of the model: the concrete class of {@link AbstractStringParameter}.
 */
public class StringParameterInstance extends AbstractStringParameter
{
    /**
     * This class adds nothing of its own; it only makes AbstractStringParameter instantiable.
     */
    public StringParameterInstance()
    {
    }
}
