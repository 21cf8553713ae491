/*
 * Answers event-time queries across a row of painters found through a PainterIndex. At a position
 * it picks the covering painter, finds that painter's sequence by the context's two keys, and
 * delegates to a per-painter sampler from createSampler. It then trims the answer to the painter's
 * shape with clampToEnd or clampToStart. Painter edges, and for looped painters the fade-in and
 * fade-out points, also count as events, so the next and previous searches merge them with
 * sequence events and neighbouring painters. nextEventTime reports no result as positive infinity
 * and the other queries as negative infinity; NaN marks "nothing found yet" inside the two
 * searches.
 */
package unnamed;

import java.util.function.Function;

public class CurveSampler implements Sampler {
    /**
     * The constructor asserts this index non-null, though each query still checks it before asking
     * for the painter at, after or before a position.
     */
    private final PainterIndex source;
    /**
     * Supplies the primary and secondary keys used to find each painter's sequence.
     */
    private final SamplerContext context;
    /**
     * The mapper, options and reversed values are passed unchanged to every SampleReader built by
     * createSampler.
     */
    private Function mapper;
    private final SamplerOptions options;
    private final boolean reversed;

    public CurveSampler(PainterIndex source, SamplerContext context, Function mapper, SamplerOptions options, boolean reversed) {
        assert Asserts.precondition(source != null);
        assert Asserts.precondition(context != null);
        this.source = source;
        this.context = context;
        this.mapper = mapper;
        this.options = options;
        this.reversed = reversed;
    }

    /**
     * Asks both a start-direction and an end-direction sampler and keeps the earlier time found.
     * For example, 4 and 6 give 4, while negative infinity and 6 give 6. With no painter or no
     * sequence at position, the result is negative infinity.
     */
    @Override
    public double currentEventTime(double position) {
        if (this.source != null) {
            DocumentPainter painter = (DocumentPainter) this.source.painterAt(position);
            if (painter != null) {
                Sequence sequence = painter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                if (sequence != null) {
                    Sampler startSampler = createSampler(painter, sequence, position, false);
                    Sampler endSampler = createSampler(painter, sequence, position, true);

                    assert Asserts.invariant(startSampler != null);
                    assert Asserts.invariant(endSampler != null);

                    double startValue = startSampler.currentEventTime(position);
                    double endValue = endSampler.currentEventTime(position);

                    if (startValue != Double.NEGATIVE_INFINITY && endValue != Double.NEGATIVE_INFINITY) {
                        return Math.min(startValue, endValue);
                    }
                    if (startValue != Double.NEGATIVE_INFINITY) {
                        return startValue;
                    }
                    return endValue;
                }
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Inside a painter, the end-direction sampler's end time is clamped to the painter's shape. A
     * missing end (negative infinity) first becomes positive infinity, so the min in clampToEnd
     * picks the shape limit instead. In a gap between painters, the gap ends at the next painter's
     * start. A painter without a matching sequence gives negative infinity.
     */
    @Override
    public double eventEndTime(double position) {
        if (source != null) {
            DocumentPainter painter = (DocumentPainter) source.painterAt(position);
            if (painter != null) {
                Sequence sequence = painter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                if (sequence != null) {
                    Sampler endSampler = createSampler(painter, sequence, position, true);
                    if (endSampler != null) {
                        double endValue = endSampler.eventEndTime(position);
                        return clampToEnd(position, painter, endValue == Double.NEGATIVE_INFINITY ? Double.POSITIVE_INFINITY : endValue);
                    }
                }
            } else {
                DocumentPainter lastPainter = (DocumentPainter) source.nextPainter(position);
                if (lastPainter != null) {
                    return lastPainter.getStart();
                }
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Keeps the earliest candidate after position from painter edges, fade points, the sequence
     * and the next painter, and returns positive infinity if none is found.
     */
    @Override
    public double nextEventTime(double position) {
        double result = Double.NaN;
        if (source != null) {
            DocumentPainter painter = (DocumentPainter) source.painterAt(position);
            if (painter != null) {
                double startOffset = painter.getStart();
                double endOffset = painter.getEnd();
                // A looped painter adds the end of its fade-in and the start of its fade-out as
                // extra edges; other painters use only their start and end.
                double adjustedStart = painter instanceof LoopedPainter ? startOffset + ((LoopedPainter) painter).getFadeIn() : startOffset;
                double adjustedEnd = painter instanceof LoopedPainter ? endOffset - ((LoopedPainter) painter).getFadeOut() : endOffset;

                // Example: looped painter 10..20 with fade-in 2 and fade-out 3 has edges 12 and
                // 17. Position 11 first picks 17, and the next check lowers it to 12. Position 15
                // keeps 17, and position 18 picks 20.
                result = (position < adjustedEnd && position < endOffset && endOffset != adjustedEnd) ? adjustedEnd : endOffset;

                if (position < adjustedStart && adjustedStart != startOffset) {
                    result = adjustedStart;
                } else if (position > adjustedStart && position < startOffset) {
                    result = startOffset;
                }

                // Sequence events are consulted only for positions in [start, end). Only a finite
                // clamped value earlier than the current result replaces it.
                if (position >= startOffset && position < endOffset) {
                    Sequence sequence = painter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                    if (sequence != null) {
                        Sampler endSampler = createSampler(painter, sequence, position, true);
                        assert Asserts.invariant(endSampler != null);
                        double endValue = endSampler.nextEventTime(position);
                        double clamped = clampToEnd(position, painter, endValue == Double.NEGATIVE_INFINITY ? Double.POSITIVE_INFINITY : endValue);
                        if (clamped != Double.NEGATIVE_INFINITY && clamped < result) {
                            result = clamped;
                        }
                    }
                }

                DocumentPainter nextPainter = (DocumentPainter) source.nextPainter(position);
                if (nextPainter != null && nextPainter != painter) {
                    double nextStart = nextPainter.getStart();
                    if (nextPainter instanceof LoopedPainter) {
                        double nextAdjusted = nextStart + ((LoopedPainter) nextPainter).getFadeIn();
                        if (Double.isNaN(result) || nextAdjusted < result && position < nextAdjusted && nextAdjusted != position && nextAdjusted != adjustedEnd && nextPainter != painter) {
                            result = nextAdjusted;
                        } else if (!Double.isNaN(result) && nextStart < result && nextPainter != painter) {
                            result = nextStart;
                        } else if (position == adjustedStart && (Double.isNaN(result) || nextStart < result)) {
                            result = nextStart;
                        } else if (position == endOffset && endOffset == nextStart) {
                            Sequence sequence = nextPainter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                            if (sequence != null) {
                                Sampler endSampler = createSampler(painter, sequence, position, true);
                                assert Asserts.invariant(endSampler != null);
                                double endValue = endSampler.nextEventTime(nextStart);
                                if (result != nextStart && endValue < result || endValue > nextStart) {
                                    result = endValue;
                                }
                            }
                        }
                    } else if (Double.isNaN(result) || nextStart < result) {
                        result = nextStart;
                    }
                }
            } else {
                // In a gap, the answer comes from the next painter: its start, or for a looped
                // painter possibly its fade-in point.
                DocumentPainter nextPainter = (DocumentPainter) source.nextPainter(position);
                if (nextPainter != null && nextPainter != painter) {
                    double nextStart = nextPainter.getStart();
                    if (nextPainter instanceof LoopedPainter) {
                        double nextAdjusted = nextStart + ((LoopedPainter) nextPainter).getFadeIn();
                        if (position < nextAdjusted && position < nextStart && nextAdjusted < nextStart && nextAdjusted != nextStart) {
                            result = nextAdjusted;
                        } else if (position <= nextStart) {
                            result = nextStart;
                        }
                    } else {
                        result = nextStart;
                    }
                }
            }
            // NaN means no candidate was found, so the method falls through to positive infinity.
            if (!Double.isNaN(result)) {
                return result;
            }
        }
        return Double.POSITIVE_INFINITY;
    }

    /**
     * When position is in a gap or exactly at a painter's start, the start comes from the earlier
     * painter rather than the one beginning there. A preceding painter that itself starts at
     * position is swapped for painterBefore's result. That painter is used only if position lies
     * within its [start, end] and it has a matching sequence; otherwise the result is negative
     * infinity.
     */
    @Override
    public double eventStartTime(double position) {
        if (source != null) {
            DocumentPainter painter = (DocumentPainter) source.painterAt(position);
            if (painter == null || painter.getStart() == position) {
                DocumentPainter prevPainter = (DocumentPainter) source.precedingPainter(position);
                if (prevPainter != null && prevPainter.getStart() == position) {
                    prevPainter = (DocumentPainter) source.painterBefore(position);
                }
                if (prevPainter != null) {
                    Sequence sequence = prevPainter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                    if (sequence != null && position >= prevPainter.getStart() && position <= prevPainter.getEnd()) {
                        Sampler startSampler = createSampler(prevPainter, sequence, position, false);
                        assert Asserts.invariant(startSampler != null);
                        return clampToStart(position, prevPainter, startSampler.eventStartTime(position));
                    }
                }
            } else {
                // Strictly inside a painter, its own sequence answers, clamped to the shape start.
                Sequence sequence = painter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                if (sequence != null) {
                    Sampler startSampler = createSampler(painter, sequence, position, false);
                    assert Asserts.invariant(startSampler != null);
                    return clampToStart(position, painter, startSampler.eventStartTime(position));
                }
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Mirror of nextEventTime: keeps the latest candidate before position from painter edges, fade
     * points, the sequence and the preceding painter, or returns negative infinity if none is
     * found.
     */
    @Override
    public double previousEventTime(double position) {
        double result = Double.NaN;
        if (this.source != null) {
            DocumentPainter painter = (DocumentPainter) this.source.painterAt(position);
            if (painter != null) {
                double startOffset = painter.getStart();
                double endOffset = painter.getEnd();
                double adjustedStart = painter instanceof LoopedPainter ? startOffset + ((LoopedPainter) painter).getFadeIn() : startOffset;
                double adjustedEnd = painter instanceof LoopedPainter ? endOffset - ((LoopedPainter) painter).getFadeOut() : endOffset;

                // Example: looped painter 10..20 with fade-in 2 and fade-out 3 has edges 12 and
                // 17. Position 18 gives 17, position 14 gives 12 through the third branch, and
                // position 11 gives 10. A plain painter 10..20 at position 14 gives 10.
                if (position > adjustedEnd && position <= endOffset && endOffset != adjustedEnd) {
                    result = adjustedEnd;
                }

                if (position > adjustedStart && position > startOffset && adjustedStart <= startOffset && (Double.isNaN(result) || result < startOffset)) {
                    result = startOffset;
                } else if (position <= adjustedStart && position > startOffset && (Double.isNaN(result) || result < startOffset)) {
                    result = startOffset;
                } else if (position > adjustedStart && (Double.isNaN(result) || result < adjustedStart)) {
                    result = adjustedStart;
                }

                // Any ordering comparison with NaN is false, so tests such as prevAdjusted >
                // result and clamped > result cannot fire until result holds a value. At exactly a
                // plain painter's start, result is still NaN here.
                DocumentPainter prevPainter = (DocumentPainter) this.source.previousPainter(position);
                if (prevPainter instanceof LoopedPainter) {
                    double prevStart = prevPainter.getStart();
                    double prevAdjusted = prevStart + ((LoopedPainter) prevPainter).getFadeIn();
                    if (position <= prevStart && position > prevAdjusted && prevAdjusted > result) {
                        result = prevAdjusted;
                    }
                }

                Sequence sequence = painter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                if (sequence != null) {
                    Sampler startSampler = createSampler(painter, sequence, position, false);
                    assert Asserts.invariant(startSampler != null);
                    // The inner sampler gets the snapped position. Its clamped answer counts only
                    // if it is later than the current result and strictly before position.
                    double clamped = clampToStart(position, painter, startSampler.previousEventTime(Precision.snap(position)));
                    if (clamped > result && clamped < position) {
                        result = clamped;
                    }
                }
            }

            // This step runs whether or not a painter covers position. As in eventStartTime, a
            // preceding painter that starts exactly at position is swapped for painterBefore's
            // result.
            DocumentPainter prevPainter = (DocumentPainter) this.source.precedingPainter(position);
            if (prevPainter != null && prevPainter.getStart() == position) {
                prevPainter = (DocumentPainter) this.source.painterBefore(position);
            }
            if (prevPainter != null) {
                double prevEnd = prevPainter.getEnd();
                double prevStart = prevPainter.getStart();
                if (prevPainter instanceof LoopedPainter) {
                    double prevAdjusted = prevEnd - ((LoopedPainter) prevPainter).getFadeOut();
                    if ((Double.isNaN(result) || prevAdjusted > result && position > prevAdjusted) && prevAdjusted != position) {
                        result = prevAdjusted;
                    }
                    if ((Double.isNaN(result) || prevEnd > result) && position != prevEnd && prevEnd < result) {
                        result = prevEnd;
                    }
                } else if (!Double.isNaN(result) && !(prevEnd < result) || !(prevEnd < position)) {
                    if ((Double.isNaN(result) || prevStart < result) && prevStart < position) {
                        result = prevStart;
                    }
                } else {
                    result = prevEnd;
                }
                // While position lies within the earlier painter's range, that painter's sequence
                // can supply a later previous event. Once position is past its end, the end itself
                // becomes a candidate if it is later than result.
                if (position <= prevEnd) {
                    Sequence prevSequence = prevPainter.getContent().findSequence(context.primaryKey(), context.secondaryKey(), false);
                    if (prevSequence != null && position >= prevStart && position <= prevEnd) {
                        Sampler prevSampler = createSampler(prevPainter, prevSequence, position, false);
                        assert Asserts.invariant(prevSampler != null);
                        double prevClamped = clampToStart(position, prevPainter, prevSampler.previousEventTime(Precision.snap(position)));
                        if ((Double.isNaN(result) || prevClamped > result) && prevClamped < position) {
                            result = prevClamped;
                        }
                    }
                } else if (position > prevEnd && prevEnd > result) {
                    result = prevEnd;
                }
            }

            // NaN here means nothing earlier was found.
            if (!Double.isNaN(result)) {
                return result;
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Anchors a SampleReader over sequence at position minus the shape offset of the
     * painter-relative position. reverse only selects the direction passed to offsetAt; the reader
     * always takes the fixed reversed field. For example, with painter start 10 and position 13,
     * offsetAt(3, …) returning 3 gives the OffsetSampler 10. position must lie within the
     * painter's [start, end].
     */
    protected Sampler createSampler(DocumentPainter painter, Sequence sequence, double position, boolean reverse) {
        ShapeCurve shape = painter.getClip().getShape();
        assert Asserts.invariant(position >= painter.getStart());
        assert Asserts.invariant(position <= painter.getEnd());
        double offset = shape.offsetAt(position - painter.getStart(), reverse);
        return new OffsetSampler(new SampleReader(sequence, mapper, options, reversed), position - offset);
    }

    // Limits the result to the end of the painter's shape.
    private double clampToEnd(double position, DocumentPainter painter, double result) {
        ShapeCurve shape = painter.getClip().getShape();
        double offset = shape.offsetAt(position - painter.getStart(), false);
        // Shape length left after the current offset. For example, in a painter 0..20 at position
        // 5, if offsetAt gives 5 and the end offset is 12, then 7 remains and the limit is min(20,
        // 12) = 12. A result of positive infinity becomes 12, and a result of 9 stays 9.
        double remaining = shape.getEndOffset() - offset;
        double clamped = Math.min(painter.getEnd(), position + remaining);
        // Zero remaining leaves result untouched. A result equal to the snapped limit is replaced
        // by the unsnapped limit.
        return remaining == 0.0 ? result : (Precision.snap(clamped) == result ? clamped : Math.min(clamped, result));
    }

    // Limits the result to the start of the painter's shape.
    private static double clampToStart(double position, DocumentPainter painter, double result) {
        ShapeCurve shape = painter.getClip().getShape();
        double offset = shape.offsetAt(position - painter.getStart(), true);
        double offset2 = shape.getStartOffset() + offset;
        // For example, with painter start 10 and position 15, offsetAt(5, true) returning 5 and a
        // start offset of 0 give offset2 5 and a limit of max(10, 10) = 10. A result of 12 stays,
        // and a result of 8 is raised to 10.
        double clamped = Math.max(painter.getStart(), position - offset2);
        // Zero offset2 leaves result untouched. A result equal to position, meaning the inner
        // sampler found nothing earlier, is replaced by the limit.
        return offset2 == 0.0 ? result : (position == result ? clamped : Math.max(clamped, result));
    }
}
