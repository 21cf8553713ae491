package unnamed;

/**
 * The change of a selection: the selection reference with the newly and the formerly selected object.
 */
public class SelectionChange extends Event
{
    public SelectionChange(final Object reference, final Object newSelection, final Object oldSelection)
    {
        super(reference, newSelection, oldSelection);
    }

    /**
     * The device and track getters return the same new and old values; they differ only in name.
     */
    public Object getNewDevice()
    {
        return getNewValue();
    }

    public Object getOldDevice()
    {
        return getOldValue();
    }

    public Object getNewTrack()
    {
        return getNewValue();
    }

    public Object getOldTrack()
    {
        return getOldValue();
    }
}
