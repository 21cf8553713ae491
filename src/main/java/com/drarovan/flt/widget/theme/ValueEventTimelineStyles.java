package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ObjectClassInfo;
import unnamed.ParameterSourceInfo;
import unnamed.ParameterTypeInfo;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the styles of a timeline's value events: the slots of the current atom value, track
 * automation, clip automation, clip modulation and note expression styles, each owning its style.
 */
public class ValueEventTimelineStyles extends ParameterTypeInfo implements ThemeClassInfo, ObjectClassInfo, ParameterSourceInfo
{
    /**
     * The one descriptor of the value event styles. Its nodes are ThemeElement slots.
     */
    public static final ValueEventTimelineStyles INSTANCE = new ValueEventTimelineStyles("value_event_timeline_styles", 0);

    protected ValueEventTimelineStyles(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Creates empty slots. ThemeElement.create is the way to build slots filled with all five
        // styles.
        return new ThemeElement();
    }

    public ReferenceProperty getCurrentAtomValueStyle()
    {
        return currentAtomValueStyle;
    }

    public ReferenceProperty getTrackAutomationStyle()
    {
        return trackAutomationStyle;
    }

    public ReferenceProperty getClipAutomationStyle()
    {
        return clipAutomationStyle;
    }

    public ReferenceProperty getClipModulationStyle()
    {
        return clipModulationStyle;
    }

    public ReferenceProperty getNoteExpressionStyle()
    {
        return noteExpressionStyle;
    }

    /**
     * All five slots are STRONG, so each ThemeElement owns its styles instead of sharing them.
     * These fields are assigned only after the super constructor returns.
     */
    private final ReferenceProperty currentAtomValueStyle = new ReferenceProperty(this, "current_atom_value_style", ReferenceStrength.STRONG);
    private final ReferenceProperty trackAutomationStyle = new ReferenceProperty(this, "track_automation_style", ReferenceStrength.STRONG);
    private final ReferenceProperty clipAutomationStyle = new ReferenceProperty(this, "clip_automation_style", ReferenceStrength.STRONG);
    private final ReferenceProperty clipModulationStyle = new ReferenceProperty(this, "clip_modulation_style", ReferenceStrength.STRONG);
    private final ReferenceProperty noteExpressionStyle = new ReferenceProperty(this, "note_expression_style", ReferenceStrength.STRONG);
}
