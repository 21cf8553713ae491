package unnamed;

/**
 * A slot that belongs to a track: it gives the slot of its track.
 */
public interface Slot extends SlotView
{
    SlotView getTrackSlot();
}
