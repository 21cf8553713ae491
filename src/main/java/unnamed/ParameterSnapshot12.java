package unnamed;

/**
 * The named flag node that the program creates and copies.
 */
public class ParameterSnapshot12 extends NamedFlagBase
{
    /**
     * Takes no arguments, so the program can create and copy it.
     */
    public ParameterSnapshot12()
    {
    }
}
