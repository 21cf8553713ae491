package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.ramona.core.Container;

class ClipStateListenerTest
{
    /** Local time is 100 behind the timeline, the grid is 10, stops come every 50 up to 1000. */
    private static final class Copy implements ParameterCopy, ClipTimeMap
    {
        public Container copyContainer()
        {
            return this;
        }

        public long toLocal(final long time)
        {
            return time - 100;
        }

        public long snap(final long localTime)
        {
            // Rounds down to a multiple of 10 for non-negative times, e.g. 125 gives 120.
            return localTime - localTime % 10;
        }

        public long nextStop(final long position)
        {
            // Capped at endPosition, so a stop past 1000 reports the end itself.
            return Math.min(position + 50, endPosition());
        }

        public long endPosition()
        {
            return 1000;
        }
    }

    @Test
    void clipEventSetsTheTracksStopAtTheNextStopUnlessItIsTheEnd()
    {
        final DeviceChain track = new DeviceChain();
        final ClipStateListener listener = new ClipStateListener(new Copy(), track);

        // With this mapping, timeline time 225 and the STOP flag give a stop position of 70 and
        // set the track stopping.
        listener.onClipEvent(225L, Alignment.LEFT, new ClipEventData(EventFlags.STOP));
        assertEquals(70, track.getStopPosition());
        assertTrue(track.isStopping());

        // Here 1090 is 990 locally, and its next stop is the end, 1000. The earlier stop of 70 and
        // the stopping flag stay as they were.
        listener.onClipEvent(1090L, Alignment.LEFT, new ClipEventData(0));
        assertEquals(70, track.getStopPosition());
        assertTrue(track.isStopping());
    }
}
