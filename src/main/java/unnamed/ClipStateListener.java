/*
 * Forwards clip events to the parent track: each event's time is converted to the widget's local
 * frame and snapped, and the next stop after it is sent to the track with the event's stop flag.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;

class ClipStateListener implements ClipEventListener {
    final ClipTimeMap widget;
    final ParentRef track;

    ClipStateListener(ParameterCopy copy, ParentRef parent) {
        this.widget = (ClipTimeMap) copy;
        this.track = parent;
    }

    @Override
    public void onClipEvent(long time, Alignment alignment, ClipEventData data) {
        long localTime = this.widget.toLocal(time);
        long startPos = this.widget.snap(localTime);
        long stopTime = this.widget.nextStop(startPos);
        // No call is made when the next stop is the widget's end position.
        if(stopTime != this.widget.endPosition()) {
        	long stopTimeLocal = this.widget.toLocal(stopTime);
            boolean isStop = EventFlags.isSet(data.flags());
            // The cast to int drops the high bits of local stop times outside the int range.
            this.track.setStopPosition((int)stopTimeLocal, isStop);
        }
    }

    /**
     * Events that carry an OverflowMode instead of an Alignment are ignored.
     */
    @Override
    public void onClipEvent(long l, OverflowMode overflowMode, ClipEventData clipEventData) {
    }
}
