package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.TrackContainer;

import unnamed.ClipSelection;
import unnamed.TrackType;

/**
 * An insertion point in the clip launcher, which also carries the launcher's clip selection.
 */
public class ClipLauncherTrackInsertionPoint extends TrackInsertionPoint
{
    /**
     * Code that holds a plain TrackInsertionPoint reaches this only after a cast.
     */
    private final ClipSelection selection;

    public ClipLauncherTrackInsertionPoint(final TrackContainer container, final TrackType trackType, final int count,
                                           final boolean option, final boolean option2, final int index,
                                           final ClipSelection selection)
    {
        // The base takes its arguments in this order; only the selection is added here.
        super(container, trackType, count, option, option2, index);
        this.selection = selection;
    }

    public ClipSelection getSelection()
    {
        return selection;
    }
}
