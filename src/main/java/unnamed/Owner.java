package unnamed;

/**
 * The clip that holds a note, with the slot it plays from.
 */
public interface Owner
{
    int getSlot();

    /** Where the clip starts on its track, in beats. */
    double getStart();

    /** Where the clip ends on its track, in beats. */
    double getEnd();

    /** The length of the clip on its track. */
    double getLength();

    /** Where in its content the clip starts to play. */
    double getPlayStart();

    /** The loop of the clip's content. */
    LoopRange getLoop();

    /** The scale the clip's automation maps values through, or null while it has none. */
    ParameterScale getScale();

    /** The document master the clip lies in, or null. */
    com.drarovan.flt.document.core.master.AutomationSettings getMasterSettings();

    /** The content the clip plays, or null while it has none. */
    ClipContent getContent();

    /** What holds the clip's content: its groups and the timing of the content. */
    ClipContainer getContainer();

    /** True when the content is split into regions (it is then a RegionContainer). */
    default boolean hasRegions()
    {
        // instanceof is false for null, so an owner without content never has regions; a
        // RegionContainer content always does.
        return getContent() instanceof RegionContainer;
    }

    boolean isToggled();

    void setToggled(boolean toggled);

    /** Deselects whatever is selected inside the clip. */
    void clearSelection();

    /** Transposes the clip by the given semitones. */
    void transpose(int semitones);

    /** The semitones the clip is transposed by. */
    int getTransposition();

    /** The timeline of the lane the clip lies on, or null while it lies on none. */
    LaneTimeline getTimeline();

    /** The track the owner lies on; an owner that lies on no track keeps this null. */
    default com.drarovan.flt.document.core.master.ArrangerTrack getTrack()
    {
        // Every owner reports no track unless its class overrides this, so callers must handle
        // null.
        return null;
    }
}
