package com.drarovan.flt.widget.core.timeline;

/**
 * The header above a timeline: it places items at the x of their position on the timeline it
 * heads, at that timeline's display scale.
 */
public class TimelineHeader extends ArrangerTimelineHeader
{
    private final TimelineWidgetCore timeline;

    public TimelineHeader(final TimelineWidgetCore timeline)
    {
        assert Asserts.check(timeline != null);
        this.timeline = timeline;
    }

    public double positionToX(final double position)
    {
        // Uses the headed timeline's beat mapping, so header and timeline stay aligned.
        return this.timeline.beatToX(position);
    }

    /**
     * Units to pixels at the timeline's display scale.
     */
    public long scale(final long units)
    {
        return this.timeline.scale(units);
    }
}
