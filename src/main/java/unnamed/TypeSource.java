package unnamed;

/**
 * The descriptor a node takes its kind from.
 */
public interface TypeSource extends TypeInfo
{
    /**
     * This is the name of the descriptor the node's kind comes from.
     */
    String getName();
}
