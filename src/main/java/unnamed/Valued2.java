package unnamed;

/**
 * A node that tells the descriptor of its kind.
 */
public interface Valued2
{
    /**
     * The descriptor of this node's kind, as a ParameterSource3.
     */
    ParameterSource3 getSource();
}
