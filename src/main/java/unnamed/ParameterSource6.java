package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that gives the descriptor of its kind and copies of itself under the names of the roles
 * it plays.
 */
public interface ParameterSource6
{
    Object getContainer();

    Object getSource();

    Object getNode();

    Object getHandle();

    Object getDefinition();

    Object getTrackOrGroup();

    Object getFactory();

    /**
     * The only accessor typed as a node; the others return Object, so callers must cast.
     */
    AbstractNode getAbstractNode();
}
