package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The routing state of a note sidechain; described by {@link NoteSidechainRoutingComponent}.
 */
public class SidechainRoutingState extends AbstractNode
{
    public SidechainRoutingState()
    {
    }

    /**
     * A new state with nothing routed.
     */
    public static SidechainRoutingState createState()
    {
        // Each call gives a separate state; nothing is shared or cached.
        return new SidechainRoutingState();
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // All states share the one routing component descriptor.
        return NoteSidechainRoutingComponent.INSTANCE;
    }
}
