/*
 * Registers, as one shared definition, the widget type whose items are
 * AudioTransposeExpressionSequence objects, under the category "core/timeline". The sequence-item,
 * timeline-item, item and node factory hooks all go through createItem, so each call returns a new
 * instance of that one class. initDefaults fills the definition from the superclass's
 * DEFAULT_PROPERTIES list.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

public class AudioTransposeExpressionSequenceWidget extends ExpressionSequenceWidgetDefinition {
    public static final AudioTransposeExpressionSequenceWidget INSTANCE = new AudioTransposeExpressionSequenceWidget();

    /**
     * Private, so INSTANCE is the only definition; the name and number pass to the superclass
     * unchanged.
     */
    private AudioTransposeExpressionSequenceWidget() {
        super("audio_transpose_expression_sequence_widget", 3033);
    }

    @Override
    public void initDefaults() {
        this.populate(ExpressionSequenceWidgetDefinition.DEFAULT_PROPERTIES);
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
        return AudioTransposeExpressionSequence.class;
    }

    protected AudioTransposeExpressionSequence createItem() {
        return new AudioTransposeExpressionSequence();
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    @Override
    protected SequenceItem newSequenceItem() {
        return this.createItem();
    }

    @Override
    protected TimelineItem newTimelineItem() {
        return this.createItem();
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
