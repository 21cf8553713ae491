package unnamed;

/**
 * A track node of the hierarchy with its sixteen flags: the concrete class of
 * {@link AbstractTrack2}, created by {@link ViewSettings}.
 */
public class Track2 extends AbstractTrack2
{
    public Track2()
    {
    }

    /** The first of the track's nodes that are told when items come and go. */
    public TimelineItemBase.TrackNode getFirstNode()
    {
        return firstNode;
    }

    public void setFirstNode(final TimelineItemBase.TrackNode firstNode)
    {
        this.firstNode = firstNode;
    }

    /** The track this node belongs to, or null. */
    public Track getOwnerTrack()
    {
        // Walks up the ancestors looking for a Track; null when none is found.
        return (Track) findAncestor(Track.class);
    }

    /** The length of the track's content: the end of its last item. */
    public double getContentLength()
    {
        return contentLength;
    }

    /** Measures the content length again from the items the track holds. */
    public void refreshLength()
    {
        // Starts at 0, so a track with no clip items gets length 0.0.
        double length = 0.0;
        for (final Object child : getChildNodes())
        {
            if (child instanceof ClipItem)
            {
                final ClipItem item = (ClipItem) child;
                // Children that are not ClipItems are skipped. Example: clips at 0 with length 4
                // and at 2 with length 8 give 10, not the sum 12.
                length = Math.max(length, item.getStart() + item.getClipLength());
            }
        }
        // Stored rather than computed on read, so getContentLength stays stale until this runs
        // again.
        contentLength = length;
    }

    private TimelineItemBase.TrackNode firstNode;
    private double contentLength;
}
