package unnamed;

import com.drarovan.ramona.core.CopyableNode;

/**
 * A value item: the concrete class of {@link AbstractValueNode}, created by {@link ValueItemType}.
 */
public class ValueItem extends AbstractValueNode implements CopyableNode
{
    /**
     * Takes no arguments; ValueItemType.createNode builds every item through it.
     */
    public ValueItem()
    {
    }
}
