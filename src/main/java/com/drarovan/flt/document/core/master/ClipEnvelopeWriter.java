/*
 * Draws a clip's tempo map as a stepped envelope on an automation sink. For each pair of adjacent
 * time points it works out beats per minute and converts that value through the ValueConverter. It
 * then adds points in screen x, clipped to the span from start to start + length.
 */
package com.drarovan.flt.document.core.master;

import java.util.List;

import unnamed.AutomationPainter;
import unnamed.AutomationTarget;
import unnamed.DocumentPainter;
import unnamed.DrawContext;
import unnamed.ObjectValue;
import unnamed.PayloadInfo;
import unnamed.TimeMap;
import unnamed.TimePoint;
import unnamed.ValueConverter;

class ClipEnvelopeWriter implements AutomationPainter {
	final ValueConverter converter;
	final AutomationTarget sink;
	final DrawContext context;
	final AutomationSettings outer;

	ClipEnvelopeWriter(AutomationSettings outer, ValueConverter converter, AutomationTarget sink, DrawContext context) {
		this.outer = outer;
		this.converter = converter;
		this.sink = sink;
		this.context = context;
	}

	@Override
	public void emitSegments(PayloadInfo payload, DocumentPainter painter, int index, double start, double dv, double length, double top, double height,
			boolean enabled, double rangeStart, double rangeEnd) {
		double startX = start;
		double endX = start + length;
		if (payload instanceof ObjectValue objectValue ) {
			TimeMap timeMap = objectValue.getTimeMap();
			double offset = objectValue.getOffset();
			// Maps a timeline beat to a clip-local position by removing the object's offset and
			// the scroll dv. For example, with offset 4 and dv 1, beat 10 maps to 5.
			PositionMapper toLocal = (position) -> (position - offset) - dv;
			// Adds startX to the local position; with start 100, beat 10 from the example above
			// lands at x = 105.
			PositionMapper toScreen = (position) -> (startX + toLocal.run(position));
			List points = timeMap.getPoints();
			double previousValue = 0.0;
			boolean started = false;
			boolean endReached = false;

			for(int i = 0; i < points.size() - 1; ++i) {
				TimePoint point = (TimePoint) points.get(i);
				TimePoint nextPoint = (TimePoint) points.get(i + 1);
				double x = toScreen.run(point.getBeat());
				double nextX = toScreen.run(nextPoint.getBeat());
				// Once a segment begins past the right edge, the loop stops and no later segments
				// are drawn.
				if (x > endX) {
					break;
				}

				// change per minute between the two points
				double minutes = (nextPoint.getSeconds() - point.getSeconds()) / 60.0;
				// For example, points at beats 0 and 8 and at seconds 0 and 4 give 4/60 minutes
				// and 8 beats, which is 120 beats per minute.
				double beats = nextPoint.getBeat() - point.getBeat();
				// A segment with zero or negative duration is skipped and leaves previousValue
				// unchanged.
				if (minutes > 0.0) {
					double value = converter.convert(beats / minutes);
					if (x >= startX) {
						// If the first visible segment starts right of startX, this first draws a
						// flat run at the previous value from startX to x, so the step begins at
						// the clip edge.
						if (!started && x > startX) {
							sink.addPoint(startX, previousValue, 0.0, -1, context);
							sink.addPoint(x, previousValue, 0.0, -1, context);
						}

						sink.addPoint(x, value, 0.0, -1, context);
						started = true;
					}


					// The segment end is added only within the span. Landing exactly on endX sets
					// endReached, so the closing point after the loop is not added twice.
					if (started && nextX <= endX) {
						sink.addPoint(nextX, value, 0.0, -1, context);
						if (nextX == endX) {
							endReached = true;
							break;
						}
					}

					previousValue = value;
				}
			}

			// If no segment was drawn, this adds a flat line at the last value, or at 0.0 if there
			// was none. The end is then closed at endX.
			if (points.size() > 0) {
				if (!started) {
					sink.addPoint(startX, previousValue, 0.0, -1, context);
				}

				if (!endReached) {
					sink.addPoint(endX, previousValue, 0.0, -1, context);
				}
			}
		}
	}
}
