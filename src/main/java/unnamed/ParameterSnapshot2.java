package unnamed;

/**
 * A step parameter with index, level, channel, timing and shape values and a play mode, owned by a
 * note parameter: the concrete class of AbstractParameter13, which its copies are.
 */
public class ParameterSnapshot2 extends AbstractParameter13
{
    /**
     * Takes no arguments, so the program can create it for copies.
     */
    public ParameterSnapshot2()
    {
    }
}
