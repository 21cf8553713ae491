package unnamed;

/**
 * The view of one clip slot of the launcher.
 */
public class ClipSlotView extends Component
{
    private final ClipSlot slot;
    /**
     * Starts false and is set only by select; nothing here clears it.
     */
    private boolean selected;

    public ClipSlotView(final ClipSlot slot)
    {
        // A view always has a slot; a null slot fails the precondition when assertions are
        // enabled.
        assert Preconditions.check(slot != null);
        this.slot = slot;
    }

    /** The slot the view shows. */
    public ClipSlot getSlot()
    {
        return this.slot;
    }

    public boolean isSelected()
    {
        return this.selected;
    }

    /** Makes the slot the selected one of its view. */
    public void select()
    {
        this.selected = true;
    }
}
