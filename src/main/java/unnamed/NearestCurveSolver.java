/*
 * Finds snap times for a position on a clip by collecting candidates from the clip's content. The
 * sources are links (in TIMING mode), events from the event set, the value curve picked by the
 * mode, and a nested CurveModel made by the factory while the document's cache setting is on.
 * nearest searches both sides of the position and returns the closer one. minAbove, minFrom,
 * maxFrom and maxBelow each search one side. Times move between three frames: the caller's
 * parameter, the parameter plus the clip offset (used for links and value curves), and clip-local
 * time from toLocal, which toSource maps back. Every query returns Double.NEGATIVE_INFINITY when
 * it finds no candidate.
 */
package unnamed;

import java.util.function.Function;

public class NearestCurveSolver implements CurveModel {
    private final ObjectValueSource clip;
    private final TempoMap tempoMap;
    /**
     * Read once in the constructor. Every toSource call, and the toLocal calls in nearest,
     * minAbove and maxBelow, use this captured value even if the clip's length changes later.
     */
    private final double clipLength;
    /**
     * includeStart seeds 0 as the before value in nearest. includeEnd seeds clip.end() as the
     * after value in nearest and minAbove.
     */
    private final boolean includeStart;
    private final boolean includeEnd;
    /**
     * Applied to the clip content to build the nested CurveModel, but only while the document's
     * cache setting is on.
     */
    private final Function modelFactory;
    /**
     * Only a ModeOption has an effect. TIMING enables link candidates, ONSETS changes the flag
     * passed to event lookups, and four kinds pick a value curve.
     */
    private final CurveMode mode;

    public NearestCurveSolver(ObjectValueSource clip, TempoMap tempoMap, boolean includeStart, boolean includeEnd, Function modelFactory, CurveMode mode) {
        // These are Java asserts, so the null checks run only when assertions are enabled.
        assert Invariants.holds(clip != null);
        assert Invariants.holds(tempoMap != null);
        this.clip = clip;
        this.tempoMap = tempoMap;
        this.clipLength = this.clip.length();
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.modelFactory = modelFactory;
        this.mode = mode;
    }

    /**
     * Gathers an after candidate and a before candidate separately and returns the one closer to
     * param. With param 5, before 4.5 and after 7, it returns 4.5.
     */
    @Override
    public double nearest(double param) {
        double afterVal = Double.NaN;
        double beforeVal = Double.NaN;
        // Positions at or beyond 0 and clip.end(), and NaN, are rejected with the same
        // NEGATIVE_INFINITY that means "nothing found".
        if (!(param > 0.0 && param < this.clip.end())) {
            return Double.NEGATIVE_INFINITY;
        }
        if (this.includeStart) {
            beforeVal = 0.0;
        }
        if (this.includeEnd) {
            afterVal = this.clip.end();
        }

        ClipContent content = this.clip.content();
        LinkIndex regionLinks = content.links();
        EventSet regionEvents = content.eventSet();
        CurveModel curveModel = this.modelFor(content);

        // The content's tolerance is passed unchanged to every event-set lookup below.
        double regionMixVelo = content.tolerance();
        double clipOffset = this.clip.offset();
        // Links and value curves are queried at this offset position, and their times are moved
        // back to the param frame by subtracting the offset.
        double paramWithOffset = param + clipOffset;
        boolean reverse = this.clip.isReversed();
        // Events and the nested model work in clip-local time, normalized through
        // Numbers.normalize.
        double paramInClip = Numbers.normalize(this.clip.toLocal(param, this.tempoMap, this.clipLength));

        if ((Double.isNaN(afterVal) || afterVal != param) && Double.isNaN(beforeVal) || beforeVal != param) {
            double afterCurveVal = Double.NaN;
            double afterCurveParam = Double.NaN;
            // In TIMING mode, the link from linkFloor becomes the first after candidate. Its time
            // minus the offset is the candidate, and its value is the key that later candidates
            // are compared against.
            boolean curveMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.TIMING;
            if (curveMode) {
                LinkInfo linkFloor = (LinkInfo) regionLinks.linkFloor(paramWithOffset);
                if (linkFloor != null) {
                    afterCurveVal = linkFloor.time() - clipOffset;
                    afterCurveParam = linkFloor.value();
                }
            }
            // A floor event within 0.001 of paramInClip pulls paramInClip onto the event's exact
            // time, so the next lookup starts exactly at that event. For example, 2.0004 becomes
            // 2.0 for an event at 2.0.
            ObservableEvent eventFloor = regionEvents.floorEvent(paramInClip);
            if (eventFloor != null && Math.abs(Numbers.normalize(eventFloor.time()) - paramInClip) < 0.001) {
                paramInClip = eventFloor.time();
            }
            boolean eventOnly = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.ONSETS;
            // Reversed clips use the Within lookup and forward clips the Exclusive one. The last
            // argument is false only in ONSETS mode.
            ObservableEvent eventFloorNaN = reverse ? regionEvents.floorEventWithin(paramInClip, regionMixVelo, !eventOnly) : regionEvents.floorEventExclusive(paramInClip, regionMixVelo, !eventOnly);
            // The event replaces the link candidate when there is none yet, or when its time is
            // below the candidate's key on a forward clip or above it on a reversed clip. Its
            // clip-local time is mapped back with toSource.
            if (eventFloorNaN != null && (Double.isNaN(afterCurveVal) || !reverse && afterCurveParam > eventFloorNaN.time() || reverse && afterCurveParam < eventFloorNaN.time())) {
                afterCurveParam = eventFloorNaN.time();
                double localParam = eventFloorNaN.time();
                afterCurveVal = this.clip.toSource(localParam, this.tempoMap, this.clipLength);
            }
            ValueCurve valueCurve = this.selectCurve(content);
            if (valueCurve != null) {
                // A point lying exactly on the offset position is skipped by retrying 0.001 later.
                // Only points strictly after the position are kept, and the earlier of the point
                // and the current candidate wins.
                ObservableEvent vCF = valueCurve.pointFloor(paramWithOffset);
                if (vCF != null && vCF.time() == paramWithOffset) {
                    vCF = valueCurve.pointFloor(paramWithOffset + 0.001);
                }
                if (vCF != null && vCF.time() > paramWithOffset) {
                    double v = vCF.time() - clipOffset;
                    if (Double.isNaN(v) || Double.isNaN(afterCurveVal) || afterCurveVal > v) {
                        afterCurveParam = vCF.time();
                        afterCurveVal = v;
                    }
                }
            }
            // The nested model is queried in clip-local time with minAbove, or with maxFrom on a
            // reversed clip. Its answer replaces the candidate under the same ordering test and is
            // mapped back with toSource; the comparison key is left unchanged.
            if (curveModel != null) {
                double cCF = reverse ? curveModel.maxFrom(paramInClip) : curveModel.minAbove(paramInClip);
                if (!Double.isNaN(cCF) && (Double.isNaN(afterCurveVal) || !reverse && afterCurveParam > cCF || reverse && afterCurveParam < cCF)) {
                    afterCurveVal = this.clip.toSource(cCF, this.tempoMap, this.clipLength);
                }
            }
            // afterVal becomes the smaller of this candidate and the clip.end() seeded by
            // includeEnd.
            if (!Double.isNaN(afterCurveVal) && (Double.isNaN(afterVal) || afterCurveVal < afterVal)) {
                afterVal = afterCurveVal;
            }
        }
        if ((Double.isNaN(afterVal) || afterVal != param) && Double.isNaN(beforeVal) || beforeVal != param) {
            double beforeCurveVal = Double.NaN;
            double beforeCurveParam = Double.NaN;
            boolean curveMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.TIMING;
            if (curveMode) {
                // The before side mirrors the after side using the ceil-named lookups, with the
                // higher candidate winning at each step.
                LinkInfo linkCeil = (LinkInfo) regionLinks.linkCeil(paramWithOffset);
                if (linkCeil != null) {
                    beforeCurveVal = linkCeil.time() - clipOffset;
                    beforeCurveParam = linkCeil.value();
                }
            }
            // The snap rule is the same as on the after side, but it is applied to the ceil event.
            ObservableEvent eventCeil = regionEvents.ceilEvent(paramInClip);
            if (eventCeil != null && Math.abs(Numbers.normalize(eventCeil.time()) - paramInClip) < 0.001) {
                paramInClip = eventCeil.time();
            }
            boolean onlyEv = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.ONSETS;
            ObservableEvent eventCeilEB = reverse ? regionEvents.ceilEventWithin(paramInClip, regionMixVelo, !onlyEv) : regionEvents.ceilEventExclusive(paramInClip, regionMixVelo, !onlyEv);
            if (eventCeilEB != null && (Double.isNaN(beforeCurveVal) || !reverse && beforeCurveParam < eventCeilEB.time() || reverse && beforeCurveParam > eventCeilEB.time())) {
                beforeCurveParam = eventCeilEB.time();
                double localParam2 = eventCeilEB.time();
                beforeCurveVal = this.clip.toSource(localParam2, this.tempoMap, this.clipLength);
            }
            ValueCurve valueCurve2 = this.selectCurve(content);
            if (valueCurve2 != null) {
                // A point lying exactly on the offset position is skipped by retrying 0.001
                // earlier. Only points strictly before the position count.
                ObservableEvent vCC = valueCurve2.pointCeil(paramWithOffset);
                if (vCC != null && vCC.time() == paramWithOffset) {
                    vCC = valueCurve2.pointCeil(paramWithOffset - 0.001);
                }
                if (vCC != null && vCC.time() < paramWithOffset) {
                    double v = vCC.time() - clipOffset;
                    if (Double.isNaN(v) || Double.isNaN(beforeCurveVal) || beforeCurveVal < v) {
                        beforeCurveParam = vCC.time();
                        beforeCurveVal = v;
                    }
                }
            }
            if (curveModel != null) {
                double cCC = reverse ? curveModel.minFrom(paramInClip) : curveModel.maxBelow(paramInClip);
                if (!Double.isNaN(cCC) && (Double.isNaN(beforeCurveVal) || !reverse && beforeCurveParam < cCC || reverse && beforeCurveParam > cCC)) {
                    beforeCurveVal = this.clip.toSource(cCC, this.tempoMap, this.clipLength);
                }
            }
            // beforeVal becomes the larger of this candidate and the 0 seeded by includeStart.
            if (!Double.isNaN(beforeCurveVal) && (Double.isNaN(beforeVal) || beforeCurveVal > beforeVal)) {
                beforeVal = beforeCurveVal;
            }
        }
        // Only when both sides found nothing is NEGATIVE_INFINITY returned; if only one side has a
        // value, that value is returned.
        if (Double.isNaN(beforeVal) && Double.isNaN(afterVal)) {
            return Double.NEGATIVE_INFINITY;
        }
        if (Double.isNaN(beforeVal) && !Double.isNaN(afterVal)) {
            return afterVal;
        }
        if (!Double.isNaN(beforeVal) && Double.isNaN(afterVal)) {
            return beforeVal;
        }
        // Only a strictly larger distance on the after side picks beforeVal, so a tie returns
        // afterVal. With param 5, before 3 and after 7, both distances are 2 and the result is 7.
        return Math.abs(afterVal - param) > Math.abs(param - beforeVal) ? beforeVal : afterVal;
    }

    /**
     * Runs the same steps as nearest's after side, with the same range check, includeEnd seed and
     * lookups. The difference is that paramInClip is not normalized before the snap test.
     */
    @Override
    public double minAbove(double param) {
        double result = Double.NaN;
        if (!(param > 0.0 && param < this.clip.end())) {
            return Double.NEGATIVE_INFINITY;
        }
        if (this.includeEnd) {
            result = this.clip.end();
        }

        ClipContent content = this.clip.content();
        LinkIndex regionLinks = content.links();
        EventSet regionEvents = content.eventSet();
        double regionMixVelo = content.tolerance();
        double clipOffset = this.clip.offset();
        double paramWithOffset = param + clipOffset;
        CurveModel curveModel = this.modelFor(content);
        boolean reverse = this.clip.isReversed();
        double paramInClip = this.clip.toLocal(param, this.tempoMap, this.clipLength);

        double beforeCurveVal = Double.NaN;
        double beforeCurveParam = Double.NaN;

        boolean curveMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.TIMING;
        if (curveMode) {
            LinkInfo linkCeil = (LinkInfo) regionLinks.linkFloor(paramWithOffset);
            if (linkCeil != null) {
                beforeCurveVal = linkCeil.time() - clipOffset;
                beforeCurveParam = linkCeil.value();
            }
        }

        ObservableEvent eventCeil = regionEvents.floorEvent(paramInClip);
        if (eventCeil != null && Math.abs(Numbers.normalize(eventCeil.time()) - paramInClip) < 0.001) {
            paramInClip = eventCeil.time();
        }
        boolean onsetsMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.ONSETS;
        ObservableEvent eventCeilEB = reverse ? regionEvents.floorEventWithin(paramInClip, regionMixVelo, !onsetsMode) : regionEvents.floorEventExclusive(paramInClip, regionMixVelo, !onsetsMode);
        if (eventCeilEB != null && (Double.isNaN(beforeCurveVal) || !reverse && beforeCurveParam > eventCeilEB.time() || reverse && beforeCurveParam < eventCeilEB.time())) {
            beforeCurveParam = eventCeilEB.time();
            beforeCurveVal = this.clip.toSource(beforeCurveParam, this.tempoMap, this.clipLength);
        }

        ValueCurve valueCurve = this.selectCurve(content);
        if (valueCurve != null) {
            ObservableEvent vCC = valueCurve.pointFloor(paramWithOffset);
            if (vCC != null && vCC.time() == paramWithOffset) {
                vCC = valueCurve.pointFloor(paramWithOffset + 0.001);
            }
            if (vCC != null && vCC.time() > paramWithOffset) {
                double v = vCC.time() - clipOffset;
                if (Double.isNaN(v) || Double.isNaN(beforeCurveVal) || beforeCurveVal > v) {
                    beforeCurveParam = vCC.time();
                    beforeCurveVal = v;
                }
            }
        }
        if (curveModel != null) {
            double cCC = reverse ? curveModel.maxFrom(paramInClip) : curveModel.minAbove(paramInClip);
            if (!Double.isNaN(cCC) && (Double.isNaN(beforeCurveVal) || !reverse && beforeCurveParam > cCC || reverse && beforeCurveParam < cCC)) {
                beforeCurveVal = this.clip.toSource(cCC, this.tempoMap, this.clipLength);
            }
        }

        // clip.end() from includeEnd stays the result unless the candidate is smaller. Without
        // either, NEGATIVE_INFINITY is returned.
        if (!Double.isNaN(beforeCurveVal) && (Double.isNaN(result) || beforeCurveVal < result)) {
            result = beforeCurveVal;
        }
        if (!Double.isNaN(result)) {
            return result;
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Searches forward with no range check and no end seed. It uses the link from linkAfter, the
     * ceil-named event lookups (Exclusive on reversed clips, Within otherwise), the value curve's
     * pointAfter, and the nested model's maxBelow or minFrom.
     */
    @Override
    public double minFrom(double param) {
        double result = Double.NaN;
        double length = this.clip.length();
        ClipContent content = this.clip.content();
        LinkIndex regionLinks = content.links();
        EventSet regionEvents = content.eventSet();
        double regionMixVelo = content.tolerance();
        double clipOffset = this.clip.offset();
        double paramWithOffset = param + clipOffset;
        CurveModel curveModel = this.modelFor(content);
        boolean reverse = this.clip.isReversed();

        double afterCurveVal = Double.NaN;
        double afterCurveParam = Double.NaN;
        boolean curveMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.TIMING;
        if (curveMode) {
            // In TIMING mode, the link after the offset position seeds the candidate and its value
            // becomes the comparison key.
            LinkInfo linkCeil = (LinkInfo) regionLinks.linkAfter(paramWithOffset);
            if (linkCeil != null) {
                afterCurveVal = linkCeil.time() - clipOffset;
                afterCurveParam = linkCeil.value();
            }
        }
        double paramInClip = Numbers.normalize(this.clip.toLocal(param, this.tempoMap, length));

        ObservableEvent eventCeil = regionEvents.floorEvent(paramInClip);
        if (eventCeil != null && Math.abs(Numbers.normalize(eventCeil.time()) - paramInClip) < 0.001) {
            paramInClip = eventCeil.time();
        }
        boolean onsetsMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.ONSETS;
        // The Exclusive and Within choice is the opposite of maxBelow's. The last argument is
        // false only in ONSETS mode.
        ObservableEvent eventCeilEB = reverse ? regionEvents.ceilEventExclusive(paramInClip, regionMixVelo, !onsetsMode) : regionEvents.ceilEventWithin(paramInClip, regionMixVelo, !onsetsMode);
        if (eventCeilEB != null && (Double.isNaN(afterCurveVal) || !reverse && afterCurveParam > eventCeilEB.time() || reverse && afterCurveParam < eventCeilEB.time())) {
            afterCurveParam = eventCeilEB.time();
            afterCurveVal = this.clip.toSource(afterCurveParam, this.tempoMap, this.clipLength);
        }

        ValueCurve valueCurve = this.selectCurve(content);
        if (valueCurve != null) {
            ObservableEvent vCF = valueCurve.pointAfter(paramWithOffset);
            // A point exactly on the offset position is stepped past by retrying 0.001 later.
            if (vCF != null && vCF.time() == paramWithOffset) {
                vCF = valueCurve.pointAfter(paramWithOffset + 0.001);
            }
            if (vCF != null && vCF.time() > paramWithOffset) {
                double v = vCF.time() - clipOffset;
                if (Double.isNaN(v) || Double.isNaN(afterCurveVal) || afterCurveVal > v) {
                    afterCurveParam = vCF.time();
                    afterCurveVal = v;
                }
            }
        }
        if (curveModel != null) {
            double cCF = reverse ? curveModel.maxBelow(paramInClip) : curveModel.minFrom(paramInClip);
            if (!Double.isNaN(cCF) && (Double.isNaN(afterCurveVal) || !reverse && afterCurveParam > cCF || reverse && afterCurveParam < cCF)) {
                afterCurveVal = this.clip.toSource(cCF, this.tempoMap, this.clipLength);
            }
        }
        // result starts as NaN, so whatever candidate was found is returned, and NEGATIVE_INFINITY
        // when there is none.
        if (!Double.isNaN(afterCurveVal) && (Double.isNaN(result) || afterCurveVal < result)) {
            result = afterCurveVal;
        }
        if (!Double.isNaN(result)) {
            return result;
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Backward counterpart of minFrom. It uses the link from linkBefore, the ceilEvent snap, the
     * floor-named event lookups (Exclusive on reversed clips, Within otherwise), the value curve's
     * pointBefore, and the nested model's minAbove or maxFrom, keeping the later candidate.
     */
    @Override
    public double maxFrom(double param) {
        double result = Double.NaN;
        double length = this.clip.length();
        ClipContent content = this.clip.content();
        LinkIndex regionLinks = content.links();
        EventSet regionEvents = content.eventSet();
        double regionMixVelo = content.tolerance();
        double clipOffset = this.clip.offset();
        double paramWithOffset = param + clipOffset;
        CurveModel curveModel = this.modelFor(content);
        boolean reverse = this.clip.isReversed();

        double afterCurveVal = Double.NaN;
        double afterCurveParam = Double.NaN;
        boolean curveMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.TIMING;
        if (curveMode) {
            LinkInfo linkCeil = (LinkInfo) regionLinks.linkBefore(paramWithOffset);
            if (linkCeil != null) {
                afterCurveVal = linkCeil.time() - clipOffset;
                afterCurveParam = linkCeil.value();
            }
        }
        double paramInClip = Numbers.normalize(this.clip.toLocal(param, this.tempoMap, length));

        ObservableEvent eventCeil = regionEvents.ceilEvent(paramInClip);
        if (eventCeil != null && Math.abs(Numbers.normalize(eventCeil.time()) - paramInClip) < 0.001) {
            paramInClip = eventCeil.time();
        }
        boolean onsetsMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.ONSETS;
        ObservableEvent eventCeilEB = reverse ? regionEvents.floorEventExclusive(paramInClip, regionMixVelo, !onsetsMode) : regionEvents.floorEventWithin(paramInClip, regionMixVelo, !onsetsMode);
        if (eventCeilEB != null && (Double.isNaN(afterCurveVal) || !reverse && afterCurveParam < eventCeilEB.time() || reverse && afterCurveParam > eventCeilEB.time())) {
            afterCurveParam = eventCeilEB.time();
            afterCurveVal = this.clip.toSource(afterCurveParam, this.tempoMap, this.clipLength);
        }

        ValueCurve valueCurve = this.selectCurve(content);
        if (valueCurve != null) {
            // A point exactly on the offset position is skipped by retrying 0.001 earlier. Only
            // points strictly before the position are kept, and the later one wins.
            ObservableEvent vCF = valueCurve.pointBefore(paramWithOffset);
            if (vCF != null && vCF.time() == paramWithOffset) {
                vCF = valueCurve.pointBefore(paramWithOffset - 0.001);
            }
            if (vCF != null && vCF.time() < paramWithOffset) {
                double v = vCF.time() - clipOffset;
                if (Double.isNaN(afterCurveVal) || afterCurveVal < v) {
                    afterCurveParam = vCF.time();
                    afterCurveVal = v;
                }
            }
        }
        if (curveModel != null) {
            double cCF = reverse ? curveModel.minAbove(paramInClip) : curveModel.maxFrom(paramInClip);
            if (!Double.isNaN(cCF) && (Double.isNaN(afterCurveVal) || !reverse && afterCurveParam < cCF || reverse && afterCurveParam > cCF)) {
                afterCurveVal = this.clip.toSource(cCF, this.tempoMap, this.clipLength);
            }
        }
        // result starts as NaN, so the candidate is returned when one was found, and
        // NEGATIVE_INFINITY otherwise.
        if (!Double.isNaN(afterCurveVal) && (Double.isNaN(result) || afterCurveVal > result)) {
            result = afterCurveVal;
        }
        if (!Double.isNaN(result)) {
            return result;
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Runs the same steps as nearest's before side without its range check or start seed. It uses
     * linkCeil, the ceilEvent snap, the ceil-named event lookups, pointCeil, and the nested
     * model's maxBelow or minFrom, keeping the highest candidate.
     */
    @Override
    public double maxBelow(double param) {
        double result = Double.NaN;
        ClipContent content = this.clip.content();
        LinkIndex regionLinks = content.links();
        EventSet regionEvents = content.eventSet();
        double regionMixVelo = content.tolerance();
        double clipOffset = this.clip.offset();
        double paramWithOffset = param + clipOffset;
        CurveModel curveModel = this.modelFor(content);
        boolean reverse = this.clip.isReversed();

        double beforeCurveVal = Double.NaN;
        double beforeCurveParam = Double.NaN;
        boolean curveMode = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.TIMING;
        if (curveMode) {
            LinkInfo linkCeil = (LinkInfo) regionLinks.linkCeil(paramWithOffset);
            if (linkCeil != null) {
                beforeCurveVal = linkCeil.time() - clipOffset;
                beforeCurveParam = linkCeil.value();
            }
        }
        double paramInClip = Numbers.normalize(this.clip.toLocal(param, this.tempoMap, this.clipLength));

        ObservableEvent eventCeil = regionEvents.ceilEvent(paramInClip);
        if (eventCeil != null && Math.abs(Numbers.normalize(eventCeil.time()) - paramInClip) < 0.001) {
            paramInClip = eventCeil.time();
        }
        boolean onlyEv = this.mode instanceof ModeOption && ((ModeOption) this.mode).kind() == ModeKind.ONSETS;
        ObservableEvent eventCeilEB = reverse ? regionEvents.ceilEventWithin(paramInClip, regionMixVelo, !onlyEv) : regionEvents.ceilEventExclusive(paramInClip, regionMixVelo, !onlyEv);
        if (eventCeilEB != null && (Double.isNaN(beforeCurveVal) || !reverse && beforeCurveParam < eventCeilEB.time() || reverse && beforeCurveParam > eventCeilEB.time())) {
            beforeCurveParam = eventCeilEB.time();
            beforeCurveVal = this.clip.toSource(beforeCurveParam, this.tempoMap, this.clipLength);
        }

        ValueCurve valueCurve = this.selectCurve(content);
        if (valueCurve != null) {
            ObservableEvent vCC = valueCurve.pointCeil(paramWithOffset);
            if (vCC != null && vCC.time() == paramWithOffset) {
                vCC = valueCurve.pointCeil(paramWithOffset - 0.001);
            }
            if (vCC != null && vCC.time() < paramWithOffset) {
                double v = vCC.time() - clipOffset;
                if (Double.isNaN(v) || Double.isNaN(beforeCurveVal) || beforeCurveVal < v) {
                    beforeCurveParam = vCC.time();
                    beforeCurveVal = v;
                }
            }
        }
        if (curveModel != null) {
            double cCC = reverse ? curveModel.minFrom(paramInClip) : curveModel.maxBelow(paramInClip);
            if (!Double.isNaN(cCC) && (Double.isNaN(beforeCurveVal) || !reverse && beforeCurveParam < cCC || reverse && beforeCurveParam > cCC)) {
                beforeCurveVal = this.clip.toSource(cCC, this.tempoMap, this.clipLength);
            }
        }
        if (!Double.isNaN(beforeCurveVal) && (Double.isNaN(result) || beforeCurveVal > result)) {
            result = beforeCurveVal;
        }
        if (!Double.isNaN(result)) {
            return result;
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Maps AMPLITUDE, PANNING, TRANSPOSE and FORMANT to the matching curve of the content. Any
     * other kind, such as TIMING or ONSETS, and any mode that is not a ModeOption, yields null,
     * which makes the callers skip the value-curve step.
     */
    private ValueCurve selectCurve(ClipContent content) {
        if (this.mode instanceof ModeOption) {
            ModeOption modeOption = (ModeOption) this.mode;
            if (modeOption.kind() == ModeKind.AMPLITUDE) {
                return content.amplitudeCurve();
            }
            if (modeOption.kind() == ModeKind.PANNING) {
                return content.panningCurve();
            }
            if (modeOption.kind() == ModeKind.TRANSPOSE) {
                return content.transposeCurve();
            }
            if (modeOption.kind() == ModeKind.FORMANT) {
                return content.formantCurve();
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null unless the document's cache setting is on, and null makes the callers skip the
     * nested-model step. Otherwise the factory is applied to the content on each call.
     */
    private CurveModel modelFor(ClipContent clipContent) {
        assert Invariants.verify(clipContent instanceof ClipContent);
        CurveModel model = null;
        if (this.isCacheEnabled()) {
            Object applyObj = this.modelFactory.apply(clipContent);
            model = (CurveModel) applyObj;
        }
        return model;
    }

    /**
     * Reads the setting through the clip's DocumentContext on every query, so a change takes
     * effect on the next call.
     */
    private boolean isCacheEnabled() {
        return ((com.drarovan.flt.document.core.iface.DocumentContext) this.clip.lookup(com.drarovan.flt.document.core.iface.DocumentContext.class)).settings().cacheEnabled();
    }
}
