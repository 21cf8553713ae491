package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scenes of a clip launcher, as slot positions along the lanes, and the playback of each slot.
 */
public class ClipSlotsModel
{
    private final List<ClipSlotPosition> slots = new ArrayList<>();
    /**
     * Keyed by identity, so two slots that compare equal still get separate playbacks.
     */
    private final Map<ClipSlot, ClipSlotPlayback> playbacks = new IdentityHashMap<>();

    /** Adds a scene slot of the given size after the last one. */
    public ClipSlotPosition addSlot(final long size)
    {
        // Each slot starts where the last one ends, and the first at 0: sizes 4 and 8 give starts
        // 0 and 4, and a third slot starts at 12.
        final long start = slots.isEmpty() ? 0L : slots.get(slots.size() - 1).getStart() + slots.get(slots.size() - 1).getSize();
        final ClipSlotPosition slot = new ClipSlotPosition(slots.size(), start, size);
        slots.add(slot);
        return slot;
    }

    /** The slot of the scene at the index, or null when there is none. */
    public ClipSlotPosition slotAt(final int index)
    {
        // Negative or too large indices give null rather than throwing.
        return index >= 0 && index < slots.size() ? slots.get(index) : null;
    }

    public int getSlotCount()
    {
        return slots.size();
    }

    /** The playback of the clip slot, made on first use. */
    public ClipSlotPlayback playbackOf(final ClipSlot slot)
    {
        // Made once per slot; later calls return that same playback.
        return playbacks.computeIfAbsent(slot, ClipSlotPlayback::new);
    }

    /** The playback of the clip slot, or null when it never played. */
    public Object findView(final ClipSlot slot)
    {
        return playbacks.get(slot);
    }
}
