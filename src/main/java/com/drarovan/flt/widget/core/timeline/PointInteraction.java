/*
 * Wraps one timeline anchor as an element interaction whose modifier goes to the superclass; the
 * element, timeline component and component accessors all return that same anchor, so the three
 * views of the interaction always agree.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;

class PointInteraction extends com.drarovan.flt.widget.core.timeline.interaction.ElementInteraction {

    final TimelineAnchor anchor;
    final TimelineController owner;

    PointInteraction(final TimelineController owner, final double modifier, final TimelineAnchor anchor) {
        super(modifier);
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public TimelineElement getElement() {
        return anchor;
    }

    @Override
    public TimelineComponent getTimelineComponent() {
        return getElement();
    }

    @Override
    public Component getComponent() {
        return getElement();
    }

}
