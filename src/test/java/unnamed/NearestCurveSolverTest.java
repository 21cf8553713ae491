package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.document.core.iface.DocumentContext;
import com.drarovan.flt.document.core.iface.DocumentSettings;

import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class NearestCurveSolverTest
{
    /**
     * A single onsets mode option is shared by every solver in these tests.
     */
    private static final ModeOption ONSETS = new ModeOption(ModeKind.ONSETS);

    @Test
    void snapsToTheCloserEventAndTiesGoToTheLaterOne()
    {
        // The forward clip is 10 long, with events at 3 and 7. Bounds are excluded, so only the
        // two events can be snapped to.
        NearestCurveSolver solver = solver(new Clip(10.0, false, 3.0, 7.0), false);
        // 4 is 1 away from 3 and 3 away from 7, so 3 wins; 6 is likewise closer to 7.
        assertEquals(3.0, solver.nearest(4.0));
        assertEquals(7.0, solver.nearest(6.0));
        // 5 is 2 away from both events, and the tie goes to the later one, 7.
        assertEquals(7.0, solver.nearest(5.0));
    }

    @Test
    void doesNotSnapAtOrOutsideTheClipBounds()
    {
        // Even with bounds included, a time at the start (0), at the end (10) or NaN gives
        // negative infinity, meaning no snap.
        NearestCurveSolver solver = solver(new Clip(10.0, false, 3.0, 7.0), true);
        assertEquals(Double.NEGATIVE_INFINITY, solver.nearest(0.0));
        assertEquals(Double.NEGATIVE_INFINITY, solver.nearest(10.0));
        assertEquals(Double.NEGATIVE_INFINITY, solver.nearest(Double.NaN));
    }

    @Test
    void clipEndIsACandidateOnlyWhenIncluded()
    {
        // The clip has no events. From 8 the only candidate is the clip end at 10, and only when
        // bounds are included.
        assertEquals(10.0, solver(new Clip(10.0, false), true).nearest(8.0));
        assertEquals(Double.NEGATIVE_INFINITY, solver(new Clip(10.0, false), false).nearest(8.0));
    }

    @Test
    void aReversedClipLooksTheOtherWayInItsContent()
    {
        // Local times 2 and 6 lie at 8 and 4 in the reversed clip.
        NearestCurveSolver solver = solver(new Clip(10.0, true, 2.0, 6.0), false);
        // Searching upward in clip time searches downward in local time: above 5 the answer is 8
        // (local 2), and below 5 it is 4 (local 6).
        assertEquals(8.0, solver.minAbove(5.0));
        assertEquals(4.0, solver.maxBelow(5.0));
    }

    private static NearestCurveSolver solver(Clip clip, boolean includeBounds)
    {
        // One flag controls both bounds. Tempo 120 has no effect because this clip's toLocal and
        // toSource ignore the tempo map.
        return new NearestCurveSolver(clip, new TempoMap(120.0), includeBounds, includeBounds,
                content -> null, ONSETS);
    }

    private static final class Event implements ObservableEvent
    {
        final double time;

        Event(double time)
        {
            this.time = time;
        }

        @Override
        public double time()
        {
            return time;
        }
    }

    private static final class Events implements EventSet
    {
        final TreeSet<Double> times = new TreeSet<>();

        /**
         * TreeSet answers null when there is no neighbour, and that becomes a null event.
         */
        private static Event of(Double time)
        {
            return time == null ? null : new Event(time);
        }

        public ObservableEvent floorEvent(double time) { return of(times.floor(time)); }
        public ObservableEvent ceilEvent(double time) { return of(times.ceiling(time)); }
        /**
         * Tolerance and the all flag are ignored here; the content reports a tolerance of zero
         * anyway.
         */
        public ObservableEvent floorEventWithin(double time, double tolerance, boolean all) { return of(times.floor(time)); }
        public ObservableEvent floorEventExclusive(double time, double tolerance, boolean all) { return of(times.higher(time)); }
        public ObservableEvent ceilEventWithin(double time, double tolerance, boolean all) { return of(times.ceiling(time)); }
        public ObservableEvent ceilEventExclusive(double time, double tolerance, boolean all) { return of(times.lower(time)); }
    }

    private static final class Content implements ClipContent
    {
        final Events events = new Events();

        public LinkIndex links() { return null; }
        public EventSet eventSet() { return events; }
        public double tolerance() { return 0.0; }
        public ValueCurve amplitudeCurve() { return null; }
        public ValueCurve panningCurve() { return null; }
        public ValueCurve transposeCurve() { return null; }
        public ValueCurve formantCurve() { return null; }
        public java.util.List<ChildNode> getChildNodes() { return java.util.List.of(); }
        public java.util.List<ContentRef> getContentRefs() { return java.util.List.of(); }
        public ClipArrangement getArrangement() { return null; }
    }

    /**
     * A clip at 0 whose content is played forwards or backwards over its length.
     */
    private static final class Clip implements ObjectValueSource
    {
        final double length;
        final boolean reversed;
        final Content content = new Content();
        final DocumentSettings settings = new DocumentSettings(false);

        Clip(double length, boolean reversed, double... eventTimes)
        {
            this.length = length;
            this.reversed = reversed;
            for (double t : eventTimes)
            {
                content.events.times.add(t);
            }
        }

        public double length() { return length; }
        public double end() { return length; }
        public ClipContent content() { return content; }
        public double offset() { return 0.0; }
        public boolean isReversed() { return reversed; }
        /**
         * Reversal mirrors about the length: in a 10-long clip, local 2 maps to 8, and the same
         * formula maps 8 back to 2.
         */
        public double toLocal(double time, TempoMap tempoMap, double len) { return reversed ? len - time : time; }
        public double toSource(double local, TempoMap tempoMap, double len) { return reversed ? len - local : local; }

        /**
         * Every lookup answers with a document context over fixed settings, whatever type is asked
         * for.
         */
        public Object lookup(Class type)
        {
            return (DocumentContext) () -> settings;
        }

        public void forEachSegment(java.util.function.Consumer<Segment> consumer) { }
        public TimeMapping getMapping() { return null; }
    }
}
