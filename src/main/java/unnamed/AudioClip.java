package unnamed;

import java.util.List;

/**
 * A clip that plays audio, with its events and warp markers.
 */
public interface AudioClip extends Owner
{
    List<ObjectValue> getAudioEvents();

    /** The audio events that overlap the span of content from start to end. */
    default List<ObjectValue> getAudioEventsBetween(final double start, final double end)
    {
        final List<ObjectValue> found = new java.util.ArrayList<>();
        for (final ObjectValue event : getAudioEvents())
        {
            // An event that starts exactly at end is included, one that ends exactly at start is
            // not. For the span 2 to 4, an event from 4 to 6 counts, one from 0 to 2 does not.
            if (event.getStart() <= end && start < event.getEnd())
                found.add(event);
        }
        return found;
    }

    WarpMarkers getWarpMarkers();

    double getPosition();

    double getDuration();

    double getPlayStart();
}
