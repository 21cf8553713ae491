package unnamed;

/**
 * The timeline of the events of a note; a discrete timeline holds steps rather than curves.
 */
public class NoteTimeline extends EventContainer
{
    /**
     * Fixed at construction, so a timeline never switches between steps and curves.
     */
    private final boolean discrete;

    public NoteTimeline(final boolean discrete)
    {
        this.discrete = discrete;
    }

    /** True when the events are steps that hold their value until the next one. */
    public boolean isDiscrete()
    {
        return discrete;
    }
}
