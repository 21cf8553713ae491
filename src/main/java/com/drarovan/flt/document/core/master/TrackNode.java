package com.drarovan.flt.document.core.master;

import unnamed.ClipCollection;

/**
 * A track as the clip tools see it: the clips it holds, in time order.
 */
public interface TrackNode
{
    /**
     * TrackList.getContents dereferences this result without a null check.
     */
    ClipCollection getClips();
}
