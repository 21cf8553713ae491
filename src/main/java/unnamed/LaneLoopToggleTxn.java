package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Transaction;

/**
 * Turns the loop of one automation lane of an item on or off; once done, the item's automation is
 * placed anew.
 */
class LaneLoopToggleTxn extends Transaction
{
    LaneLoopToggleTxn(final ClipItem item, final BaseObject base)
    {
        this.item = item;
        this.base = base;
    }

    @Override
    protected void onCommit(final AbstractNode node)
    {
        // On commit the whole item is refreshed, not only the toggled lane.
        item.refreshAll();
    }

    /**
     * Kept for callers; onCommit does not use it.
     */
    public BaseObject getBase()
    {
        return base;
    }

    private final ClipItem item;
    private final BaseObject base;
}
