package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An event of a clip as the selection sees it: the item it stands for, its channel, and whether
 * it is selected.
 */
public class ClipEvent extends AbstractNode
{
    private final ScalarItem item;
    private final int channel;
    /**
     * Only the selected flag can change; the item and channel are fixed for the event's life.
     */
    private boolean selected;

    public ClipEvent(final ScalarItem item, final int channel, final boolean selected)
    {
        assert Checks.check(item != null);
        this.item = item;
        this.channel = channel;
        this.selected = selected;
    }

    /** The item the event stands for. */
    public ScalarItem getOwnerNode()
    {
        return item;
    }

    public int getChannel()
    {
        return channel;
    }

    public double getPosition()
    {
        // Read from the item each time, so it follows the item when it moves.
        return item.getPosition();
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(final boolean selected)
    {
        this.selected = selected;
    }
}
