package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of quantize settings widget kinds: a singleton with a name and a numeric id, set
 * up by the same steps as the note sequence widget kinds.
 */
public abstract class QuantizeSettingsWidgetBase extends NoteSequenceWidgetBase
{
    /**
     * Adds nothing to the note sequence base; name and id pass straight through.
     */
    protected QuantizeSettingsWidgetBase(final String name, final int id)
    {
        super(name, id);
    }
}
