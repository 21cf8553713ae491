package unnamed;

/**
 * A cursor on a clip.
 */
public final class ItemCursor implements TimePosition
{
    private final ClipItem item;

    private ItemCursor(final ClipItem item)
    {
        this.item = item;
    }

    public static ItemCursor of(final ClipItem item)
    {
        // A null clip is rejected here, so a null from getItem means the clip was disposed.
        assert Preconditions.check(item != null);
        return new ItemCursor(item);
    }

    /** The clip, or null once it is no longer in a document. */
    public ClipItem getItem()
    {
        return item.isDisposed() ? null : item;
    }
}
