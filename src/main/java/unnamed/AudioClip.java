package unnamed;

import java.util.List;

/**
 * A clip that plays audio, with its events and warp markers.
 */
public interface AudioClip extends Owner
{
    List<ObjectValue> getAudioEvents();

    WarpMarkers getWarpMarkers();

    double getPosition();

    double getDuration();

    double getPlayStart();
}
