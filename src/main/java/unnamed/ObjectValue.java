package unnamed;

/**
 * An audio event of a clip: its span, the offset of its content and the time map that its content
 * plays by.
 */
public interface ObjectValue extends Value2, IndexedNode
{
    /**
     * The time map the content is read by; the offset counts beats into that content.
     */
    TimeMap getTimeMap();

    /** The audio source the event plays. */
    SampleSource getSource();

    /** The position in the content at which the event starts playing, in beats. */
    double getOffset();

    /**
     * Start and end bound the event's span; shiftBy moves only the start and trimBy only the end.
     */
    double getStart();

    double getEnd();

    /** Moves the start of the event later by the amount, keeping its end. */
    void shiftBy(double amount);

    /** Moves the end of the event earlier by the amount, keeping its start. */
    void trimBy(double amount);

    /**
     * The gain follows the curve given to setCurve across the span.
     */
    void setGain(double gain);

    /** Sets the curve the event's gain follows. */
    void setCurve(CurveType curve);

    /**
     * Puts the value into the given field of its owner, or takes it out when both are null; the
     * values that parameters own are nodes.
     */
    default void setOwner(ChangeContext field, com.drarovan.ramona.core.AbstractNode owner)
    {
        ((com.drarovan.ramona.core.AbstractNode) this).setOwner(field, owner);
    }
}
