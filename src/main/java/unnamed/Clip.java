package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;

/**
 * A clip of the timeline.
 */
public interface Clip extends Traversable, ClipBase, ClipNode, ClipInterface
{
    String getName();

    Color getColor();

    boolean isReadOnly();

    boolean isPlaying();

    /** True when the other clip shares this clip's content, so their parameters are the same. */
    boolean isLinkedTo(Clip other);

    /** The slot the clip sits in, with its automation points and its clip list. */
    ClipSlotData getSlotData();

    /** Plays the item in the given mode, starting as the start type says. */
    void setModes(ClipItem item, ClipMode mode, StartType startType);

    /** Makes the item the one that owns the clip's playback, as when it is selected. */
    void setOwnerState(ClipItem item, boolean batch);

    void setSlotState(ClipItem item, ClipSlotData data);

    /** Sets the loop length the item plays the clip with, added to the current one when add is set. */
    void setTiming(ClipItem item, double length, boolean add);

    /** Binds the parameter to the item's automation. */
    void bindTo(ParamRef target, ClipItem item, boolean replace, boolean notify);

    /** The clip's automation target of the parameter, or null. */
    Object findTarget(ParamRef target);

    /**
     * Unlike bindTo, this takes an automation mode and no clip item.
     */
    void addTarget(ParamRef target, AutomationMode mode, boolean notify);

    /** Where the clip starts on the timeline, in beats. */
    double getClipStart();

    /** Where the clip's audio starts in its source, in seconds. */
    double getSourceStart();

    /** The master of the document the clip belongs to. */
    com.drarovan.flt.document.core.master.AutomationSettings getAutomationSettings();

    /** How the clip's content repeats along the clip. */
    ShapeCurve getShape();

    /** Puts the clip into the field of the node that owns it, or out of any owner when both are null. */
    void setOwner(ChangeContext field, com.drarovan.ramona.core.AbstractNode newParent);
}
