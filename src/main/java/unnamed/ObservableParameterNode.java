package unnamed;

import java.util.UUID;

/**
 * The concrete {@link AbstractObservableParameter}, created by {@link ObservableParameterNodeType}:
 * its peer is an identified parameter with the node's name and its own id.
 */
public class ObservableParameterNode extends AbstractObservableParameter
{
    /**
     * Drawn once per node, so every peer this node creates carries the same id.
     */
    private final UUID uuid = UUID.randomUUID();

    public ObservableParameterNode()
    {
    }

    @Override
    public CopyableParameter createPeer()
    {
        final CopyableParameter peer = new CopyableParameter();
        // Passes the name the node has at the time the peer is made.
        peer.setIdentity(getName(), uuid);
        return peer;
    }

    @Override
    public ObservableParameterNodeType getContext()
    {
        return ObservableParameterNodeType.INSTANCE;
    }
}
