package unnamed;

import com.drarovan.flt.document.core.iface.TrackNode;

/**
 * A track as the clip launcher shows it: the track or track group it belongs to and its index
 * there.
 */
public interface ClipLauncherTrack extends ValueLike
{
    TrackNode getParent();

    /**
     * An index only has meaning together with getParent(); tracks with different parents may share
     * one.
     */
    int getIndex();
}
