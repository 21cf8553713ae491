package com.drarovan.flt.widget.core.timeline;

/**
 * A part of a timeline (an element, a widget or a host) that redraws itself on refresh.
 */
public interface TimelineComponent
{
    /**
     * Elements answer by marking themselves dirty rather than painting at once.
     */
    void refresh();
}
