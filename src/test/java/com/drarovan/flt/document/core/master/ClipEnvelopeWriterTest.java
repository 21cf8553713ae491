package com.drarovan.flt.document.core.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.AutomationTarget;
import unnamed.DrawContext;
import unnamed.ObjectValue;
import unnamed.PayloadInfo;
import unnamed.TimeMap;
import unnamed.TimePoint;

class ClipEnvelopeWriterTest
{
    /** An audio event that plays by a tempo map from an offset. */
    static class Event extends PayloadInfo implements ObjectValue
    {
        final TimeMap map;
        final double offset;

        Event(double offset, TimePoint... points)
        {
            this.map = new TimeMap(Arrays.asList(points));
            this.offset = offset;
        }

        public TimeMap getTimeMap() { return map; }
        public double getOffset() { return offset; }
        public double getStart() { return 0; }
        public double getEnd() { return 0; }
        public void shiftBy(double amount) { }
        public void trimBy(double amount) { }
        public void setGain(double gain) { }
        public void setCurve(unnamed.CurveType curve) { }
        public unnamed.SampleSource getSource() { return null; }
    }

    private static List<String> write(Event event, double start, double length)
    {
        // The sink keeps the points written into it as "x:value".
        List<String> points = new ArrayList<String>();
        // Any call other than addPoint fails the test; args[0] is the point's x and args[1] its
        // value.
        AutomationTarget sink = (AutomationTarget) Proxy.newProxyInstance(AutomationTarget.class.getClassLoader(),
            new Class<?>[] { AutomationTarget.class }, (proxy, method, args) -> {
                assertEquals("addPoint", method.getName());
                points.add(args[0] + ":" + args[1]);
                return null;
            });
        // The identity conversion makes the written values the raw tempo in bpm.
        ClipEnvelopeWriter writer = new ClipEnvelopeWriter(new AutomationSettings(), value -> value, sink, new DrawContext() { });
        writer.emitSegments(event, null, 0, start, 0.0, length, 0.0, 1.0, true, 0.0, 0.0);
        return points;
    }

    @Test
    void writesTheTempoOfEachSegmentAndStopsAtTheEnd()
    {
        // 4 beats in 2 s is 120 bpm, then 4 beats in 1 s is 240 bpm; the last point lands on the end.
        Event event = new Event(0.0, new TimePoint(0, 0), new TimePoint(4, 2), new TimePoint(8, 3));
        // Starting at 10: beats 10 to 14 at 120 bpm, then two points at 14 for the jump, then 14
        // to 18 at 240 bpm, ending at 10 + 8.
        assertEquals(List.of("10.0:120.0", "14.0:120.0", "14.0:240.0", "18.0:240.0"), write(event, 10, 8));
    }

    @Test
    void fillsBeforeTheFirstVisiblePointAndAfterTheLast()
    {
        // The offset puts the first point 2 right of the start; the curve ends before the span does.
        Event event = new Event(-2.0, new TimePoint(0, 0), new TimePoint(4, 2));
        // The offset of -2 holds 0 from 0 to 2, plays 120 bpm from 2 to 6 where the map ends, then
        // holds 120 to the span's end at 10.
        assertEquals(List.of("0.0:0.0", "2.0:0.0", "2.0:120.0", "6.0:120.0", "10.0:120.0"), write(event, 0, 10));
    }
}
