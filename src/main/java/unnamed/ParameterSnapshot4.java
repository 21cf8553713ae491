package unnamed;

/**
 * The LFO node that the program creates and copies.
 */
public class ParameterSnapshot4 extends LfoBase
{
    /**
     * Takes no arguments, so the program can create and copy it.
     */
    public ParameterSnapshot4()
    {
    }
}
