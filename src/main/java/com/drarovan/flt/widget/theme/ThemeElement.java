package com.drarovan.flt.widget.theme;

/**
 * The reference slots that {@link ValueEventTimelineStyles} creates and that copies of reference
 * slots are: the styles of the value events of a timeline.
 */
public class ThemeElement extends AbstractReferenceSlots
{
    /** Slots holding the five styles. */
    public static ThemeElement create(final StyleValue currentAtomValue, final StyleValue trackAutomation,
        final StyleValue clipAutomation, final StyleValue clipModulation, final StyleValue noteExpression)
    {
        final ThemeElement element = new ThemeElement();
        // The styles are passed on unchecked, in the order of this method's parameters.
        element.initSlots(currentAtomValue, trackAutomation, clipAutomation, clipModulation, noteExpression);
        return element;
    }

    public ThemeElement()
    {
    }
}
