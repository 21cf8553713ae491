package unnamed;

import com.drarovan.ramona.core.Reference;

/**
 * A group of tracks in the timeline: a timeline item found through its reference.
 */
public interface TimelineTrackGroup extends TimelineItem
{
    /**
     * The reference through which the group is found.
     */
    Reference getReference();
}
