package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The item a container item is linked to and takes its source from.
 */
public class SourceItem extends AbstractNode implements Linkable
{
    /**
     * This is a public no-argument constructor. The class adds no state of its own.
     */
    public SourceItem()
    {
    }
}
