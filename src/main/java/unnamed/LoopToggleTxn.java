package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Transaction;

/**
 * Turns an item's loop on or off; once done, the item's playback position follows the new loop.
 */
class LoopToggleTxn extends Transaction
{
    LoopToggleTxn(final ClipItem item, final BaseObject base)
    {
        this.item = item;
        this.base = base;
    }

    @Override
    protected void onCommit(final AbstractNode node)
    {
        // Runs on commit, so the position follows the new loop only once the toggle is applied.
        item.forcePositionUpdate();
    }

    public BaseObject getBase()
    {
        return base;
    }

    private final ClipItem item;
    private final BaseObject base;
}
