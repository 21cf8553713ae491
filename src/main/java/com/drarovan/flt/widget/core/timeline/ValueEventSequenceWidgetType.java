/*
 * Singleton widget type, reached through INSTANCE, that registers under a fixed name and numeric
 * id. setup() passes DEFAULT_ITEMS to the inherited setup, reset() only delegates, and
 * getModelClass and getPath name ValueEventSequenceWidget under core/timeline.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class ValueEventSequenceWidgetType extends BaseWidgetType {
    public static final ValueEventSequenceWidgetType INSTANCE = new ValueEventSequenceWidgetType();

    private ValueEventSequenceWidgetType() {
        super("value_event_sequence_widget", 2770);
    }

    /**
     * Being protected, this constructor lets subclasses register under their own name and id
     * instead of the fixed pair used by INSTANCE.
     */
    protected ValueEventSequenceWidgetType(String name, int id) {
        super(name, id);
    }

    @Override
    public void setup() {
        setup(DEFAULT_ITEMS);
    }

    @Override
    protected void setup(List dp) {
        super.setup(dp);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getModelClass() {
        return ValueEventSequenceWidget.class;
    }

    @Override
    public String getPath() {
        return "core/timeline";
    }
}
