package unnamed;

/**
 * The document parameter with an enabled flag, a level and an amount that the program creates and
 * copies: the concrete class of {@link AbstractParameter3}, created by {@link ParameterType9#INSTANCE}.
 */
public class Parameter3ParameterNode extends AbstractParameter3 implements ParameterNode, SnapshotNode, NodeHost
{
    /**
     * This class adds no state of its own to AbstractParameter3.
     */
    public Parameter3ParameterNode()
    {
    }
}
