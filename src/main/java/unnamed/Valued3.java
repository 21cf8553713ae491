package unnamed;

/**
 * A theme value node seen through its descriptor and its copies.
 */
public interface Valued3
{
    /**
     * The node and container views are copies; the other two give descriptors.
     */
    com.drarovan.ramona.core.AbstractNode getNodeCopy();

    ParameterType9 getParentModel();

    com.drarovan.ramona.core.Container getParentCopy();

    ParameterSource3 getContextModel();
}
