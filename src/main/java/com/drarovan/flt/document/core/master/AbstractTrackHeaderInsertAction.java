package com.drarovan.flt.document.core.master;

import com.drarovan.base.async.ResultCallback;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderClipboardData;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderTarget;

/**
 * Inserts track headers from the clipboard at an insertion point, in one of the insertion modes.
 */
abstract class AbstractTrackHeaderInsertAction
{
    private final TrackHeaderClipboardData item;
    private final TrackHeaderInsertionPoint insertionPoint;
    /**
     * A plain int, passed on as given; no range is checked here.
     */
    private final int insertionMode;

    protected AbstractTrackHeaderInsertAction(TrackHeaderClipboardData item, TrackHeaderInsertionPoint insertionPoint, int insertionMode)
    {
        // This check sits inside an assert, so it runs only with assertions enabled. Otherwise a
        // null point passes here and fails later in getTarget.
        assert Preconditions.check(item != null && insertionPoint != null);
        this.item = item;
        this.insertionPoint = insertionPoint;
        this.insertionMode = insertionMode;
    }

    public abstract void execute(ResultCallback callback);

    public TrackHeaderClipboardData getItem()
    {
        return item;
    }

    public TrackHeaderInsertionPoint getInsertionPoint()
    {
        return insertionPoint;
    }

    public int getInsertionMode()
    {
        return insertionMode;
    }

    /** The track headers that the insertion point lies in. */
    public TrackHeaderTarget getTarget()
    {
        // The target is asked of the point on each call, not stored.
        return insertionPoint.getTarget();
    }
}
