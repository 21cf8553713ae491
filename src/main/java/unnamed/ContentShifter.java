package unnamed;

/**
 * Moves the content of a clip in time, so that it plays the same while the clip's offset changes.
 */
public final class ContentShifter
{
    private ContentShifter()
    {
    }

    /** Shifts every child node of the clip's content by the delta, in beats (rounded when asked). */
    public static void shift(final Owner owner, final double delta, final boolean round)
    {
        final ClipContent content = owner.getContent();
        // A clip with no content is left unchanged.
        if (content == null)
            return;
        for (final ChildNode child : content.getChildNodes())
        {
            final double position = child.getPosition() + delta;
            // The shifted sum is rounded, not the delta, so a child that sat off the grid also
            // lands on it.
            child.setPosition(round ? BeatMath.round(position) : position);
        }
    }
}
