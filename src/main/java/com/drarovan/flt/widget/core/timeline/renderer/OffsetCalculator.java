/*
 * Computes how far a sequence event lies from the start of its raw model, as a step of a timeline
 * drag. The event's raw position is converted to time using referenceTime and the model's time
 * base. The model's start time is then subtracted and the model's own offset added.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.TimelineTool;

import unnamed.PayloadInfo;
import unnamed.PositionUtils;
import unnamed.RawModel;
import unnamed.RawPosition;
import unnamed.SequenceEvent;
import unnamed.TimelineEvent;

public class OffsetCalculator extends TimelineDrag {

    public OffsetCalculator(final DoublePoint deltaAllTimeEvent,
                            final double anchorTime, final TimelineTool anchorTool, final long pointerId,
                            final boolean allowPoint, final double anchorY)
    {
        super(deltaAllTimeEvent, anchorTime, anchorTool, pointerId,
              allowPoint, anchorY);
    }

    public double computeEventOffset(final SequenceEvent eventSequenceEvent, final RawModel rawModel) {
        final RawPosition raw =
                getRawPosition(eventSequenceEvent, rawModel);
        final double startTime =
                PositionUtils.toTime(raw, referenceTime,
                                         rawModel.getTimeBase());
        // rawModel must also be a PayloadInfo; e.g. an event at time 12 in a model starting at 8
        // with offset 1 gives 12 - 8 + 1 = 5.
        final PayloadInfo info = (PayloadInfo) rawModel;
        return startTime - rawModel.getStartTime() + info.getOffset();
    }

    @Override
    public double computeOffset(final TimelineEvent xRaw,
                                final RawModel xWrapper)
    {
        // Requires the event to be a SequenceEvent, since any other kind fails the cast.
        return computeEventOffset((SequenceEvent) xRaw, xWrapper);
    }

}
