package unnamed;

/**
 * The parameter with active, level, text mode, kind and mode properties that the program creates and
 * copies: the concrete class of {@link AbstractParameter11}, created by {@link ContextType#MAIN}.
 */
public class Parameter11 extends AbstractParameter11 implements ParameterCopy, Handle
{
    /**
     * This class adds no state of its own to AbstractParameter11.
     */
    public Parameter11()
    {
    }
}
