package unnamed;

/**
 * A node that hosts parameters and gives their descriptors.
 */
public interface ParameterHost
{
    /**
     * This gives the descriptor of the parameters; getParameters gives the parameters themselves.
     */
    ParameterType9 getParameterDefs();

    ParameterContext getParameters();
}
