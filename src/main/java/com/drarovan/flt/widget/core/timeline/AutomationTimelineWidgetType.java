/*
 * Singleton widget type, reached through INSTANCE, that registers under a fixed name and numeric
 * id. setup() passes DEFAULT_ITEMS to the inherited setup, reset() only delegates, and
 * getModelClass and getPath name AutomationTimelineWidget under core/timeline.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class AutomationTimelineWidgetType extends AbstractWidgetType {
    public static final AutomationTimelineWidgetType INSTANCE = new AutomationTimelineWidgetType();

    private AutomationTimelineWidgetType() {
        super("top_level_automation_timeline_widget", 2845);
    }

    /**
     * Being protected, this constructor lets subclasses register under their own name and id
     * instead of the fixed pair used by INSTANCE.
     */
    protected AutomationTimelineWidgetType(String name, int id) {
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
        return AutomationTimelineWidget.class;
    }

    @Override
    public String getPath() {
        return "core/timeline";
    }
}
