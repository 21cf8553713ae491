package unnamed;

/**
 * Told of clip events at a time on the timeline, with the alignment or overflow mode they came with.
 */
public interface ClipEventListener
{
    /**
     * The two overloads differ only in carrying an alignment or an overflow mode.
     */
    void onClipEvent(long time, Alignment alignment, ClipEventData data);

    void onClipEvent(long time, OverflowMode overflowMode, ClipEventData data);
}
