package unnamed;

/**
 * The six-parameter node that the program creates and copies.
 */
public class CopyableParameter2 extends ParameterBase8
{
    /**
     * No-argument constructor; adds nothing to ParameterBase8.
     */
    public CopyableParameter2()
    {
    }
}
