package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Decides which items a drag may adjust.
 */
public interface AdjustPolicy
{
    /**
     * Asked per item; false keeps the item out of what the drag adjusts.
     */
    boolean allows(AbstractNode item);
}
