package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Transaction;

/**
 * Lets an automation lane of an item run free of the item's loop, or ties it back; once done, the
 * item's playback position is brought up to date.
 */
class LaneFreeRunTxn extends Transaction
{
    LaneFreeRunTxn(final ClipItem item)
    {
        this.item = item;
    }

    @Override
    protected void onCommit(final AbstractNode node)
    {
        // Only on commit is the position brought up to date, not on each change.
        item.forcePositionUpdate();
    }

    private final ClipItem item;
}
