package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A slot of the model: an item that holds content and checks its state again when it is refreshed.
 */
public abstract class BaseSlot extends DocumentNode
{
    protected BaseSlot()
    {
    }

    /**
     * The node this slot stands in for: the one that holds it.
     */
    public Object getDelegate()
    {
        // Returns the parent itself, so the delegate follows the slot whenever it is moved.
        return getParent();
    }

    public BaseSlot copyAsSlot()
    {
        // A new copy on each call; the cast throws if the copy is not a BaseSlot.
        return (BaseSlot) copyNode();
    }

    /**
     * Checks the slot's state again; throws when it is inconsistent.
     */
    public void refreshSlot() throws InvariantFailedException
    {
        checkInvariants();
    }
}
