package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that hosts device parameters: its descriptor under the context roles, and a copy of
 * itself under the copy roles.
 */
public interface ParameterHost4
{
    /**
     * Context roles give the descriptor; the last getters give the copy.
     */
    ParameterType9 getMainContext();

    ChannelHost getOwnerSettings();

    ParameterSource3 getState();

    CopyableTarget getBinding();

    AbstractNode getMapping();
}
