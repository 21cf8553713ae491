/*
 * Defines, as one shared instance, the timeline widget type whose items are
 * ArrangerClipAutomationTimeline objects, filed under "core/timeline" and reported as not
 * fixed-length. The item and node factory hooks both delegate to createItem, so each call yields a
 * new item of that class. initDefaults fills the definition from
 * TimelineWidgetDefinition.DEFAULT_PROPERTIES.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

public class TopLevelArrangerClipAutomationTimelineWidget extends TimelineWidgetDefinition {
    public static final TopLevelArrangerClipAutomationTimelineWidget INSTANCE = new TopLevelArrangerClipAutomationTimelineWidget();

    /**
     * The private constructor keeps INSTANCE the only definition and passes its name and number
     * straight to the superclass.
     */
    private TopLevelArrangerClipAutomationTimelineWidget() {
        super("top_level_arranger_clip_automation_timeline_widget", 3004);
    }

    @Override
    public void initDefaults() {
        this.populate(TimelineWidgetDefinition.DEFAULT_PROPERTIES);
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getItemClass() {
        return ArrangerClipAutomationTimeline.class;
    }

    protected ArrangerClipAutomationTimeline createItem() {
        return new ArrangerClipAutomationTimeline();
    }

    @Override
    public boolean isFixedLength() {
        return false;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    @Override
    protected AbstractItem newItem() {
        return this.createItem();
    }

    @Override
    protected AbstractNode newNode() {
        return this.createItem();
    }
}
