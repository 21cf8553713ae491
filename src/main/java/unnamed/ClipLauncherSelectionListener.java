package unnamed;

/**
 * Repaints a clip launcher lane when the items of its selection change.
 */
class ClipLauncherSelectionListener implements ChildChangeListener
{
    final ClipLauncherTrackLane lane;

    ClipLauncherSelectionListener(final ClipLauncherTrackLane lane)
    {
        this.lane = lane;
    }

    /**
     * Attaching or detaching needs no work; only item notices repaint the lane.
     */
    @Override
    public void addedAsListenerTo(final ItemList list)
    {
    }

    @Override
    public void aboutToRemoveAsListenerFrom(final ItemList list)
    {
    }

    @Override
    public void insertedItems(final ItemList list, final int index, final int count)
    {
        lane.markDirty();
    }

    @Override
    public void aboutToRemoveItems(final ItemList list, final int index, final int count)
    {
        // Removals repaint on the notice that comes before the items go.
        lane.markDirty();
    }

    /**
     * Only the notice after a change repaints, so each change marks the lane once.
     */
    @Override
    public void aboutToChangeItems(final ItemList list, final int index, final int count)
    {
    }

    @Override
    public void changedItems(final ItemList list, final int index, final int count)
    {
        lane.markDirty();
    }
}
