package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bindings of the mixer's tracks to the sinks of the panels that show them. A track with child
 * tracks starts with them shown.
 */
public class TrackBindings
{
    /**
     * Keyed by identity, so two distinct track refs that are equal still get separate lists.
     */
    private final Map<ParentRef, List<TrackBinding>> bindings = new IdentityHashMap<>();

    public TrackBinding bind(final ParentRef track, final Sequence sink)
    {
        // Shown starts true only if the track has child tracks at bind time.
        final TrackBinding binding = new TrackBinding(track, sink, !track.childTracks().items().isEmpty());
        binding.initComponent();
        bindings.computeIfAbsent(track, key -> new ArrayList<>()).add(binding);
        return binding;
    }

    public void unbind(final ParentRef track, final TrackBinding binding)
    {
        final List<TrackBinding> list = bindings.get(track);
        // The binding must have been made by bind for this same track.
        assert Preconditions.check(list != null && list.contains(binding));
        list.remove(binding);
        // Empty lists are dropped so the map holds only tracks that still have bindings.
        if (list.isEmpty())
            bindings.remove(track);
        binding.release();
    }

    /** The bindings of the track, in the order they were made. */
    public List<TrackBinding> getBindings(final ParentRef track)
    {
        final List<TrackBinding> list = bindings.get(track);
        // Always a fresh list, never null; an unknown track gives an empty one.
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }
}
