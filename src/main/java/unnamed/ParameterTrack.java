package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ORSSet;

/**
 * A track as the parameters it holds know it: their parent and container.
 */
public class ParameterTrack extends AbstractNode implements ORSSet
{
    /**
     * Holds no state of its own; everything comes from AbstractNode.
     */
    public ParameterTrack()
    {
    }
}
