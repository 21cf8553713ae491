/*
 * A time-range selection tool for note lanes, shared as one instance, whose methods work on
 * LaneTimeline items and their lanes. Most range edits (auto-fade, reset fades, clearing and
 * stretching) take the same path. They ask a timeline for its owners between start and end and act
 * only when there is exactly one. They then map the range through that owner's loop with FadeMath
 * or FadeSpan, and edit the scale's note timelines only when both ends map to the same index.
 * Auto-fade and reset run inside a Transaction that is committed after the whole scan. Selection,
 * target and bounds calls gather events or lanes and pass them to ClipEventSelector,
 * ArrangerClipTimeSelection or a SnapResolver, while the AbstractNode-typed overrides at the end
 * cast and delegate to typed helpers.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.note.ArrangerNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboardTarget;
import com.drarovan.flt.document.core.master.ClipEventSelector;
import com.drarovan.flt.document.core.master.RangeEdits;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.SelectionConfig;
import com.drarovan.ramona.core.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TrackNoteSelectionTool extends AbstractClipEditAction  {
    /**
     * Shared instance returned by getInstance; the class keeps no instance fields, so this object
     * carries no per-use state.
     */
    private static final TrackNoteSelectionTool INSTANCE = new TrackNoteSelectionTool();

    public static TrackNoteSelectionTool getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the automation settings from the timeline's master; canEditFade makes the same lookup.
     */
    public com.drarovan.flt.document.core.master.AutomationSettings getTimeline(LaneTimeline timeline) {
        return timeline.getMaster();
    }

    /**
     * Returns null when skip is set. Otherwise it builds an ArrangerNoteInsertionPoint on the
     * timeline's lane at position, and the unused argument is not passed on. params is cast to
     * NoteEditContext, so a non-null params of any other EditSettings type throws
     * ClassCastException.
     */
    public InsertionPoint createInsertionPoint(LaneTimeline timeline, double position, double unused, boolean skip, EditSettings params) {
        if (skip) {
            return null;
        } else {
            int firstIndex = -1;
            int secondIndex = -1;
            NoteEditContext context = (NoteEditContext)params;
            NoteTrack track = context != null ? context.getTrack() : null;
            // A null params gives no track and no lane index.
            return new ArrangerNoteInsertionPoint(
                timeline.getLane(), position, -1.0, -1, track, context != null ? context.getLaneIndex() : -1, context, false, null
            );
        }
    }

    @Override
    public boolean isSupportedTarget(AbstractNode node) {
        // Only LaneTimeline nodes are accepted, matching the casts in the AbstractNode overrides
        // at the end of the class.
        return node instanceof LaneTimeline;
    }

    /**
     * Starts from super.canSelectItem rather than this.canSelectItem, because the override below
     * routes back here and would otherwise recurse. If the base check passes and the track's edit
     * context is active, the answer narrows to whether the context has an entry for this
     * timeline's lane and contains it. With an inactive context, the base result stands.
     */
    public boolean canEditFade(ParamNode node, LaneTimeline timeline) {
        boolean editable = super.canSelectItem(node, timeline);
        if (editable) {
            com.drarovan.flt.document.core.master.AutomationSettings settings = timeline.getMaster();

            // The assertion runs only when assertions are enabled, so the null check below still
            // returns false in normal runs.
            assert Check.isTrue(settings != null);

            if (settings == null) {
                return false;
            }

            NoteEditContext context = settings.forTrack(node.getTrackId()).getEditContext();
            if (context.isActive()) {
                DetailEntry entry = context.findEntry((Object) timeline.getLane());
                // A lane with no entry in the active context counts as not selectable, even though
                // the base check passed.
                return entry == null ? false : context.contains(entry);
            }
        }

        return editable;
    }

    @Override
    public boolean acceptsSelection(Collection selection) {
        // Accepts any selection, including an empty one.
        return true;
    }

    @Override
    public boolean supportsFade() {
        return true;
    }

    public ArrangerLane getLane(LaneTimeline timeline, ParamNode node) {
        // node is not read; the lane is always the timeline's own.
        return timeline.getLane();
    }

    public boolean isDraggable(ParamNode node) {
        return false;
    }

    @Override
    protected void configureSelectionOptions(SelectionConfig registry, ConfigItem options) {
        super.configureSelectionOptions(registry, options);
        // Adds three bindings on top of the superclass ones; the numeric ids are passed to bind as
        // they stand.
        registry.bind(options, 136, 7043);
        registry.bind(options, 136, 7044);
        registry.bind(options, 895, 5505);
    }

    @Override
    protected void applyToEvents(Collection timelines, double start, double end, EditorSession params) {
        // For each selected timeline and each owner overlapping the range, samples the timeline's
        // value at start and at end on the owner's scale and fixes a bound at start. When the two
        // values differ, it also fixes a bound at end, moves the events in that value range into
        // the clipboard tracker and records start..end on the tracker.
        Set selected = this.selectEvents(timelines, start, end);
        EventClipboard tracker = params.getClipboard();
        Iterator timelineIterator = selected.iterator();

        while(timelineIterator.hasNext()) {
            LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
            Iterator ownerIterator = timeline.getOwnersBetween(start, end).iterator();

            while(ownerIterator.hasNext()) {
                Owner owner = (Owner)ownerIterator.next();
                ParameterScale scale = owner.getScale();
                // Owners whose scale has no timelines are skipped; get(0) below needs at least
                // one.
                if (!scale.getTimelines().isEmpty()) {
                    double startValue = ValueUtil.valueAt(timeline, start, scale);
                    double endValue = ValueUtil.valueAt(timeline, end, scale);
                    scale.setBounds(startValue, start, null);
                    // Equal values leave only the start bound set; nothing is moved and the
                    // tracker range is not touched.
                    if (endValue != startValue) {
                        scale.setBounds(endValue, end, null);
                        // Only the first timeline of the scale has its events moved.
                        scale.getTimelines().get(0).moveEvents(tracker, scale.rangeOf(startValue, endValue), true);
                        tracker.setRange(start, end);
                    }
                }
            }
        }

        // Set whether or not anything changed, so the selection always spans the full range.
        params.getSelection().setRange(start, end);
    }

    @Override
    public void autoFade(List timelines, double start, double end, SelectionState state) {
        // Runs inside an AutoFadeTransaction; if begin returns false, nothing is edited and commit
        // is not called.
        Set selected = this.selectEvents(timelines, start, end);
        Transaction transaction = new AutoFadeTransaction(this, selected);
        if (transaction.begin(this.getDocument(timelines), "Auto-Fade")) {
            Iterator timelineIterator = selected.iterator();

            // The labelled nested loops act as a single pass over the selected timelines; break
            // scan is the only exit, taken when the iterator runs out.
            scan:
            while(true) {
                while(true) {
                    if (!timelineIterator.hasNext()) {
                        break scan;
                    }

                    LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
                    List owners = timeline.getOwnersBetween(start, end);
                    // Timelines with zero owners or several owners in the range are skipped.
                    if (owners.size() == 1) {
                        Owner owner = (Owner)owners.get(0);
                        ParameterScale scale = owner.getScale();
                        double ownerStart = owner.getStart();
                        owner.getEnd();
                        LoopRange shape = owner.getLoop();
                        double amount = owner.getPlayStart();
                        boolean reversed = shape.isActive();
                        double length = shape.getLength();
                        double offset = shape.getStart();
                        // fadeIndex gets positions relative to the owner start: with ownerStart
                        // 4.0 and a range 6.0..7.5 it receives 2.0 and 3.5. fadeValue below
                        // receives the absolute start and end together with ownerStart.
                        int startIndex = FadeMath.fadeIndex(amount, length, offset, start - ownerStart);
                        int endIndex = FadeMath.fadeIndex(amount, length, offset, end - ownerStart);
                        double fadeStart = FadeMath.fadeValue(ownerStart, amount, reversed, length, offset, start);
                        double fadeEnd = FadeMath.fadeValue(ownerStart, amount, reversed, length, offset, end);
                        // When the two ends map to different indices, the timeline is left
                        // untouched.
                        if (endIndex == startIndex) {
                            Iterator pointIterator = scale.getTimelines().iterator();

                            while(pointIterator.hasNext()) {
                                NoteTimeline point = (NoteTimeline)pointIterator.next();
                                // Each note timeline of the owner's scale is faded over the mapped
                                // fadeStart..fadeEnd, not over the raw start..end.
                                this.autoFadeOn(point, fadeStart, fadeEnd);
                            }
                        }
                    }
                }
            }

            // Commit follows the whole scan, so changes to every timeline land in one transaction.
            transaction.commit();
        }
    }

    @Override
    public boolean isMultiSelectable() {
        return true;
    }

    @Override
    public TimePosition getPrevious(ParamNode node, TimePosition position) {
        List items = this.listItemsIn(node);

        assert Check.isState(!items.isEmpty());

        return (TimePosition)items.get(0);
    }

    @Override
    public TimePosition getNext(ParamNode node, TimePosition position) {
        // position is ignored and the last item is returned; an empty list behaves as in
        // getPrevious.
        List items = this.listItemsIn(node);

        assert Check.isState(!items.isEmpty());

        return (TimePosition)items.get(items.size() - 1);
    }

    @Override
    public TimePosition findNext(ParamNode node, TimePosition position, boolean wrap) {
        List items = this.listItemsIn(node);

        assert Check.isState(!items.isEmpty());

        // The lookup uses indexOf, so it depends on the items' equals. It returns the item one
        // index lower, or null when position is first or absent, and wrap is not read. With items
        // [a, b, c] and position b it returns a.
        int index = items.indexOf(position);
        return index > 0 && index <= items.size() - 1 ? (TimePosition)items.get(index - 1) : null;
    }

    @Override
    public TimePosition findPrevious(ParamNode node, TimePosition position, boolean wrap) {
        List items = this.listItemsIn(node);

        assert Check.isState(!items.isEmpty());

        // Returns the item one index higher, or null when position is last or absent: with [a, b,
        // c] and position b it returns c. wrap is not read.
        int index = items.indexOf(position);
        return index >= 0 && index != items.size() - 1 ? (TimePosition)items.get(index + 1) : null;
    }

    public LaneTimeline findTimelineItem(ParamTarget target, TimePosition position) {
        // Always returns null; findNoteAt delegates here.
        return null;
    }

    public LaneTimeline findNearestItem(ParamTarget target, TimePosition position, boolean wrap) {
        // Always returns null; findNoteBefore delegates here.
        return null;
    }

    public List listItemsIn(ParamNode node) {
        // Expects a SelectionState node (checked only with assertions on). Each lane item of the
        // node's NoteEditContext is wrapped in a LaneEntry, in lane order, and a context of
        // another type fails the cast.
        assert Check.isState(node instanceof SelectionState);

        List lanes = ((NoteEditContext)node.getContext()).getLanes();
        // Capacity is the lane count but never below 10; for example, three lanes still allocate
        // ten slots.
        List entries = new ArrayList(Math.max(10, lanes.size()));
        Iterator laneIterator = lanes.iterator();

        while(laneIterator.hasNext()) {
            ArrangerLane lane = (ArrangerLane)laneIterator.next();
            entries.add(LaneEntry.of(lane.getItem()));
        }

        return entries;
    }

    @Override
    public void collectBetween(ParamNode node, TimePosition from, TimePosition to, Collection result) {
        List items = this.listItemsIn(node);
        // If from or to is not in the list, nothing is added.
        int fromIndex = items.indexOf(from);
        int toIndex = items.indexOf(to);
        if (fromIndex < 0 || toIndex < 0) {
            return;
        }
        // Adds every timeline from the lower index to the higher, inclusive, so the order of from
        // and to does not matter: from at 4 and to at 1 add indices 1 through 4. result is not
        // filled; additions go to the node's selection.
        int index = Math.min(fromIndex, toIndex);

        for(int last = Math.max(fromIndex, toIndex); index <= last; ++index) {
            node.addToSelection((LaneTimeline)((LaneEntry)items.get(index)).getTimeline());
        }

    }

    @Override
    public void resetFades(List timelines, double start, double end, SelectionState state) {
        // The same scan as autoFade, but it applies resetFadesOn inside a ResetFadesTransaction;
        // begin receives the same "Auto-Fade" label.
        Set selected = this.selectEvents(timelines, start, end);
        Transaction transaction = new ResetFadesTransaction(this, selected);
        if (transaction.begin(this.getDocument(timelines), "Auto-Fade")) {
            Iterator timelineIterator = selected.iterator();

            scan:
            while(true) {
                while(true) {
                    if (!timelineIterator.hasNext()) {
                        break scan;
                    }

                    LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
                    List owners = timeline.getOwnersBetween(start, end);
                    // As in autoFade, only a timeline with exactly one owner in the range is
                    // considered.
                    if (owners.size() == 1) {
                        Owner owner = (Owner)owners.get(0);
                        ParameterScale scale = owner.getScale();
                        double ownerStart = owner.getStart();
                        owner.getEnd();
                        LoopRange shape = owner.getLoop();
                        double amount = owner.getPlayStart();
                        boolean reversed = shape.isActive();
                        double length = shape.getLength();
                        double offset = shape.getStart();
                        int startIndex = FadeMath.fadeIndex(amount, length, offset, start - ownerStart);
                        int endIndex = FadeMath.fadeIndex(amount, length, offset, end - ownerStart);
                        double fadeStart = FadeMath.fadeValue(ownerStart, amount, reversed, length, offset, start);
                        double fadeEnd = FadeMath.fadeValue(ownerStart, amount, reversed, length, offset, end);
                        // Mismatched indices for the two ends leave the timeline untouched.
                        if (endIndex == startIndex) {
                            Iterator pointIterator = scale.getTimelines().iterator();

                            while(pointIterator.hasNext()) {
                                NoteTimeline point = (NoteTimeline)pointIterator.next();
                                this.resetFadesOn(point, fadeStart, fadeEnd);
                            }
                        }
                    }
                }
            }

            // A single commit covers every timeline handled in the scan.
            transaction.commit();
        }
    }

    @Override
    protected void applyToMaster(com.drarovan.flt.document.core.master.DocumentMaster settings, List timelines, double start, double end) {
        assert Check.isValid(start <= end);

        // An empty list or a zero-length range does nothing, not even the RangeEdits call.
        if (!timelines.isEmpty() && start != end) {
            ArrayList remaining = new ArrayList(timelines.size());
            Iterator timelineIterator = timelines.iterator();

            while(timelineIterator.hasNext()) {
                LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
                List owners = timeline.getOwnersBetween(start, end);
                if (owners.size() == 1) {
                    Owner owner = (Owner)owners.get(0);
                    ParameterScale scale = owner.getScale();
                    double ownerStart = owner.getStart();
                    double ownerEnd = owner.getEnd();
                    // The owner lies wholly inside the range, for example owner 2..3 within 1..5.
                    // Its scale is cleared, and the timeline then still falls through to
                    // remaining.
                    if (ownerStart >= start && ownerEnd <= end) {
                        scale.clear();
                    } else {
                        LoopRange shape = owner.getLoop();
                        double amount = owner.getPlayStart();
                        boolean reversed = shape.isActive();
                        double length = shape.getLength();
                        double offset = shape.getStart();
                        int startIndex = FadeMath.fadeIndex(amount, length, offset, start - ownerStart);
                        int endIndex = FadeMath.fadeIndex(amount, length, offset, end - ownerStart);
                        double fadeStart = FadeMath.fadeValue(ownerStart, amount, reversed, length, offset, start);
                        double fadeEnd = FadeMath.fadeValue(ownerStart, amount, reversed, length, offset, end);
                        if (endIndex == startIndex) {
                            scale.deleteRange(fadeStart, fadeEnd);
                            // continue keeps this timeline out of remaining, since its part of the
                            // range has already been deleted on the scale.
                            continue;
                        }
                    }
                }

                remaining.add(timeline);
            }

            // One RangeEdits.clear call handles all timelines collected in remaining.
            RangeEdits.clear(this.getDocument(remaining), remaining, start, end);
        }

    }

    @Override
    protected void execute(List timelines, double start, double end, Runnable callback) {
        // Collects events in the range; only if there are any does ClipEventSelector select them,
        // so with no events the callback is not handed on.
        ArrayList events = new ArrayList(100);
        this.collectEvents(timelines, start, end, events);
        if (!events.isEmpty()) {
            ClipEventSelector.selectInRange(events, start, end, true, true, callback);
        }

    }

    @Override
    public void applyToState(
        List timelines, double start, double end, SelectionState state
    ) {
        // Acts only when the timelines resolve to a document and the range holds events. The
        // context comes from state and stays null when state is null.
        NoteEditContext context = null;
        if (this.getDocument(timelines) != null) {
            ArrayList events = new ArrayList(100);
            this.collectEvents(timelines, start, end, events);
            if (!events.isEmpty()) {
                if (state != null) {
                    context = (NoteEditContext)state.getContext();
                }

                ClipEventSelector.selectInDetails(events, start, end, context, true);
            }
        }
    }

    @Override
    public boolean canRunWith(List timelines, double start, double end) {
        // The answer is that of the arranger clip time selection for the same range, asked about
        // the timelines' lanes.
        return ArrangerClipTimeSelection.getInstance()
            .canRunWith(this.listLanesOf(timelines), start, end);
    }

    @Override
    public void prepare(List timelines, double start, double end) {
        // Preparation is delegated to the arranger clip time selection on the lanes, not on the
        // timelines themselves.
        ArrangerClipTimeSelection.getInstance()
            .prepare(this.listLanesOf(timelines), start, end);
    }

    @Override
    public boolean canApplyTo(Collection timelines, double start, double end, EditSettings params) {
        // Needs only a non-empty collection; range and params are not read.
        return !timelines.isEmpty();
    }

    @Override
    protected StretchState createStretchState(
        Collection timelines, double start, double end, double ratio, double anchorTime,
        TimeGrid grid, EditSettings params
    ) {
        // Passes this tool to the stretch state, together with every stretch argument.
        return new ClipStretchState(timelines, start, end, ratio, anchorTime, grid, params, this);
    }

    // Only stretches when the range lies inside a single owner and a single fade segment.
    public void transformNotes(
        LaneTimeline timeline, double start, double end, double ratio, double anchorTime,
        TimeGrid grid, EditSettings params, StretchState transform
    ) {
        List owners = timeline.getOwnersBetween(start, end);
        if (owners.size() == 1) {
            Owner owner = (Owner)owners.get(0);
            FadeSpan span = FadeSpan.of(owner);
            // Both ends are made relative to the owner start before indexAt, with true for the
            // start end and false for the end.
            int startIndex = span.indexAt(start - owner.getStart(), true);
            int endIndex = span.indexAt(end - owner.getStart(), false);
            if (startIndex == endIndex) {
                ParameterScale scale = owner.getScale();
                double anchor = span.positionAt(anchorTime - owner.getStart(), true);
                double sourceStart = span.positionAt(start - owner.getStart(), true);
                // sourceEnd keeps the timeline length of the range: start 10, end 12 and a
                // sourceStart of 3 give a sourceEnd of 5.
                double sourceEnd = sourceStart + (end - start);
                Iterator pointIterator = scale.getTimelines().iterator();

                while(pointIterator.hasNext()) {
                    NoteTimeline point = (NoteTimeline)pointIterator.next();
                    // Note timelines with no events are skipped.
                    if (point.getAllEvents().isEmpty()) {
                        continue;
                    }

                    // Without a transform, the point is split at sourceStart and at sourceEnd
                    // before the events between them are collected.
                    if (transform == null) {
                        point.splitAt(sourceStart, sourceStart, null, null, null);
                        point.splitAt(sourceEnd, sourceEnd, null, null, null);
                    }

                    List items;
                    if (transform != null) {
                        // With a transform, the items come from transform.getEvents for this point
                        // instead of a new collection, and no split is made.
                        items = transform.getEvents(point);
                    } else {
                        boolean absolute = !point.isDiscrete();
                        items = CurveRanges.collect(point.getAllEvents(), sourceStart, sourceEnd, true);
                    }

                    if (items.isEmpty()) {
                        continue;
                    }

                    // Without a transform, the items are detached first. Then the span from the
                    // stretched sourceStart to the stretched sourceEnd around anchor is deleted,
                    // and the items are reattached after stretching.
                    if (transform == null) {
                        Iterator itemIterator = items.iterator();

                        while(itemIterator.hasNext()) {
                            ScalarItem item = (ScalarItem)itemIterator.next();
                            point.detachEvent(item, false);
                        }

                        point.deleteRange(
                            TimeMath.stretch(sourceStart, anchor, ratio),
                            TimeMath.stretch(sourceEnd, anchor, ratio)
                        );
                    }

                    // Stretches by ratio around anchor on TimeGrid.ABSOLUTE; the grid argument of
                    // this method is not used here.
                    point.stretchEvents(items, ratio, anchor, TimeGrid.ABSOLUTE, false);

                    // The moved items are now in place, so they are put back on the point.
                    if (transform == null) {
                        Iterator itemIterator = items.iterator();

                        while(itemIterator.hasNext()) {
                            ScalarItem item = (ScalarItem)itemIterator.next();
                            point.attachEvent(item);
                        }
                    }
                }
            }
        }
    }

    public List listLanesOf(List timelines) {
        // Maps each timeline to its lane in order, keeping duplicates; canRunWith and prepare pass
        // this list on.
        ArrayList lanes = new ArrayList(timelines.size());
        Iterator timelineIterator = timelines.iterator();

        while(timelineIterator.hasNext()) {
            LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
            lanes.add(timeline.getLane());
        }

        return lanes;
    }

    @Override
    public AutomationPoint computeTarget(
        List timelines, double start, double end, AbstractNode node, double position
    ) {
        // Returns null when the range holds no events. Otherwise it builds a NoteClipboardTarget
        // with all collected events and passes the first one separately.
        ArrayList events = new ArrayList(100);
        this.collectEvents(timelines, start, end, events);
        return !events.isEmpty() ? new
            NoteClipboardTarget(events, (ClipEvent)events.get(0), position, start, end, true) : null;
    }

    @Override
    public void collectEvents(Collection timelines, double start, double end, Collection events) {
        // Each timeline is visited over start..end with unbounded limits, filtered by its lane's
        // track event filter and walked by channels and lanes. A new visitor per timeline adds to
        // the same events collection, so results build up in timeline order.
        Iterator timelineIterator = timelines.iterator();

        while(timelineIterator.hasNext()) {
            LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
            CollectEventsVisitor visitor = new CollectEventsVisitor(this, events);
            EventFilter filter = timeline.getLane().getTrackContext().getEventFilter();
            timeline.visitRange(
                start, end, Limits.unbounded(), Limits.unbounded(), filter,
                TraversalOrder.BY_CHANNELS_AND_LANES, visitor
            );
        }

    }

    @Override
    public void visitEvents(
        TimelineVisitor visitor, Collection timelines, double start, double end, TimelineFilter filter
    ) {
        Iterator timelineIterator = timelines.iterator();

        while(timelineIterator.hasNext()) {
            LaneTimeline timeline = (LaneTimeline)timelineIterator.next();
            // Only timelines the filter accepts reach the visitor, each with the same start and
            // end.
            if (filter.accepts(timeline)) {
                visitor.processTimeline(timeline, start, end);
            }
        }

    }

    public LaneTimeline toTimelineItem(NoteRef note) {
        return this.getClipNote(note);
    }

    public LaneTimeline getClipNote(NoteRef note) {
        // Returns null when the note has no owner.
        Owner owner = note.getOwnerOfNote();
        return owner != null ? owner.getTimeline() : null;
    }

    @Override
    public String getTypeName() {
        // Type key string for this tool.
        return "track_note_time_selection";
    }

    @Override
    public AutomationPoint createPreview(ParamTarget target) {
        // This tool provides no preview point.
        return null;
    }

    @Override
    public boolean supportsRepeat() {
        return true;
    }

    // Values starting before the range start are moved to begin there, with full gain and the default curve.
    @Override
    protected void fadeInOn(EventContainer item, double start, double end, EditorSession params) {
        // params must be a ClipParams or the cast fails. With clip fades, the superclass fade-in
        // runs first, and the value pass below runs in any mode whenever the item supports fades.
        if (((ClipParams)params).getFadeMode() == FadeMode.CLIP_FADES) {
            super.fadeInOn(item, start, end, params);
        }

        if (this.supportsFades(item)) {
            List owners;
            // A zero-length range uses the events at start; otherwise it uses the events
            // overlapping start..end.
            if (end != start) {
                owners = item.getEvents(start, end);
            } else {
                owners = item.getEventsAt(start);
            }

            // Only AudioClip events are adjusted; others in the list are ignored.
            List regions = Lists.filterByType(owners, AudioClip.class);
            Iterator regionIterator = regions.iterator();

            while(regionIterator.hasNext()) {
                AudioClip region = (AudioClip)regionIterator.next();
                LoopRange shape = region.getLoop();
                double regionStart = region.getStart();
                double amount = region.getPlayStart();
                boolean curve = shape.isActive();
                double length = shape.getLength();
                double offset = shape.getStart();
                // The range is mapped into the clip's source positions with the same fadeValue
                // mapping the fade scans use, and audio events are queried between those mapped
                // bounds.
                double fadeStart = FadeMath.fadeValue(regionStart, amount, curve, length, offset, start);
                double fadeEnd = FadeMath.fadeValue(regionStart, amount, curve, length, offset, end);
                List values = region.getAudioEventsBetween(fadeStart, fadeEnd);
                Iterator valueIterator = values.iterator();

                while(valueIterator.hasNext()) {
                    ObjectValue value = (ObjectValue)valueIterator.next();
                    double valueStart = value.getStart();
                    double gain = 1.0D;
                    CurveType curveType = CurveTypes.defaultCurve;
                    // With fadeStart 2.0, a value starting at 1.5 is shifted by 0.5 to start at
                    // 2.0, while one starting at 2.5 is left alone. A value starting exactly at
                    // 2.0 is shifted by zero but still gets gain and curve reset.
                    if (valueStart <= fadeStart) {
                        value.shiftBy(fadeStart - valueStart);
                        value.setGain(gain);
                        value.setCurve(curveType);
                    }
                }
            }
        }

    }

    // Values ending after the range end are trimmed to end there, with full gain and the default curve.
    @Override
    protected void fadeOutOn(EventContainer item, double start, double end, EditorSession params) {
        if (((ClipParams)params).getFadeMode() == FadeMode.CLIP_FADES) {
            // With clip fades, the superclass fade-out runs first.
            super.fadeOutOn(item, start, end, params);
        }

        if (this.supportsFades(item) && this.supportsFades(item)) {
            List owners;
            // A zero-length range uses the events at start, as in fadeInOn.
            if (end != start) {
                owners = item.getEvents(start, end);
            } else {
                owners = item.getEventsAt(start);
            }

            List regions = Lists.filterByType(owners, AudioClip.class);
            Iterator regionIterator = regions.iterator();

            while(regionIterator.hasNext()) {
                AudioClip region = (AudioClip)regionIterator.next();
                LoopRange shape = region.getLoop();
                double regionStart = region.getStart();
                double amount = region.getPlayStart();
                boolean curve = shape.isActive();
                double length = shape.getLength();
                double offset = shape.getStart();
                double fadeStart = FadeMath.fadeValue(regionStart, amount, curve, length, offset, start);
                // The end is mapped through the clip's loop like the start before the audio events
                // are queried.
                double fadeEnd = FadeMath.fadeValue(regionStart, amount, curve, length, offset, end);
                List values = region.getAudioEventsBetween(fadeStart, fadeEnd);
                Iterator valueIterator = values.iterator();

                while(valueIterator.hasNext()) {
                    ObjectValue value = (ObjectValue)valueIterator.next();
                    double valueEnd = value.getEnd();
                    double gain = 1.0D;
                    CurveType curveType = CurveTypes.defaultCurve;
                    // With fadeEnd 8.0, a value ending at 9.0 is trimmed by 1.0 and one ending at
                    // 7.0 is left alone; an exact match is trimmed by zero and reset.
                    if (valueEnd >= fadeEnd) {
                        value.trimBy(valueEnd - fadeEnd);
                        value.setGain(gain);
                        value.setCurve(curveType);
                    }
                }
            }
        }

    }

    @Override
    protected double computeMinBound(SelectionState state, Set timelines, double start, double end) {
        // Starting at 0.0 keeps the result at or below zero: lower bounds of 2 and 5 give 0, while
        // -3 gives -3. Lanes come from the owner's edit context, and timelines is only checked for
        // being non-empty.
        double bound = 0.0D;

        assert Check.isState(!timelines.isEmpty());

        List<ArrangerLane> lanes = state.getOwnerRef().getEditContext().getLanes();
        Iterator itemIterator = (new ArrayList(lanes.stream().map(ArrangerLane::getItem).toList())).iterator();

        while(itemIterator.hasNext()) {
            EventContainer item = (EventContainer)itemIterator.next();
            bound = Math.min(bound, item.getLowerBound());
        }

        return bound;
    }

    @Override
    protected double computeMaxBound(SelectionState state, Set timelines, double start, double end) {
        // Starting at 0.0 keeps the result at or above zero: upper bounds of -4 and -1 give 0,
        // while 7 gives 7.
        double bound = 0.0D;

        assert Check.isState(!timelines.isEmpty());

        List<ArrangerLane> lanes = state.getOwnerRef().getEditContext().getLanes();
        Iterator itemIterator = (new ArrayList(lanes.stream().map(ArrangerLane::getItem).toList())).iterator();

        while(itemIterator.hasNext()) {
            EventContainer item = (EventContainer)itemIterator.next();
            bound = Math.max(bound, item.getUpperBound());
        }

        return bound;
    }

    @Override
    protected double clampLeft(double position, Timeline item, SelectionState state) {
        assert Check.isState(item instanceof LaneTimeline);

        LaneTimeline timeline = (LaneTimeline)item;
        SnapResolver accumulator = new SnapResolver();
        EditSettings params = state.getContext();
        boolean noFades = params instanceof ClipParams && ((ClipParams)params).getFadeMode() == FadeMode.NONE;
        Iterator sourceIterator = timeline.getSegments().iterator();

        while(sourceIterator.hasNext()) {
            ClipSegment source = (ClipSegment)sourceIterator.next();
            accumulator.add(new CurveSampler(timeline, source, SnapThresholds.getDefault(), params, noFades));
        }

        sourceIterator = timeline.getMarkers().iterator();

        while(sourceIterator.hasNext()) {
            ClipMarker source = (ClipMarker)sourceIterator.next();
            accumulator.add(new CurveSampler(timeline, source, SnapThresholds.getDefault(), params, noFades));
        }

        return accumulator.snapLeft(position);
    }

    @Override
    protected double clampRight(double position, Timeline item, SelectionState state) {
        assert Check.isState(item instanceof LaneTimeline);

        LaneTimeline timeline = (LaneTimeline)item;
        SnapResolver accumulator = new SnapResolver();
        EditSettings params = state.getContext();
        boolean noFades = params instanceof ClipParams && ((ClipParams)params).getFadeMode() == FadeMode.NONE;
        Iterator sourceIterator = timeline.getSegments().iterator();

        while(sourceIterator.hasNext()) {
            ClipSegment source = (ClipSegment)sourceIterator.next();
            accumulator.add(new CurveSampler(timeline, source, SnapThresholds.getDefault(), params, noFades));
        }

        sourceIterator = timeline.getMarkers().iterator();

        while(sourceIterator.hasNext()) {
            ClipMarker source = (ClipMarker)sourceIterator.next();
            accumulator.add(new CurveSampler(timeline, source, SnapThresholds.getDefault(), params, noFades));
        }

        return accumulator.snapRight(position);
    }

    @Override
    protected Double getLeftDefault(SelectionState state, List timelines, double position) {
        // Returns positive infinity whatever the arguments.
        return Double.POSITIVE_INFINITY;
    }

    @Override
    protected Double getRightDefault(SelectionState state, List timelines, double position) {
        // Returns negative infinity whatever the arguments.
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    public void stretchEvent(EventContainer item, double start, double end, double anchorTime, double ratio, StretchGrid grid, EditorSession params, StretchEdit transform) {
        // The argument order differs: this method takes anchorTime before ratio, while
        // transformNotes takes ratio first. item must be a LaneTimeline and transform a
        // StretchState or null.
        this.transformNotes((LaneTimeline)item, start, end, ratio, anchorTime, grid, params, (StretchState) transform);
    }

    @Override
    public InsertionPoint createInsertionPoint(AbstractNode node, double position, double unused, boolean skip, EditSettings params) {
        // Casts node to LaneTimeline and delegates to the typed overload.
        return this.createInsertionPoint((LaneTimeline)node, position, unused, skip, params);
    }

    @Override
    public boolean canSelectItem(ParamNode paramNode, AbstractNode node) {
        // Routes to canEditFade, which calls the superclass check directly to avoid coming back
        // here.
        return this.canEditFade(paramNode, (LaneTimeline)node);
    }

    @Override
    public ArrangerLane getLaneForTrack(AbstractNode node, ParamNode paramNode) {
        // Casts node and delegates; paramNode is not read there.
        return this.getLane((LaneTimeline)node, paramNode);
    }

    @Override
    public com.drarovan.flt.document.core.master.AutomationSettings getProjectOfNode(AbstractNode node) {
        // Casts node to LaneTimeline and returns its master's settings.
        return this.getTimeline((LaneTimeline)node);
    }

    @Override
    public AbstractNode resolveNode(AbstractNode node) {
        // node must be a NoteRef; the result is its owner's timeline, or null when it has no
        // owner.
        return this.toTimelineItem((NoteRef)node);
    }

    @Override
    public DocumentNode findNoteAt(ParamTarget target, TimePosition position) {
        // Delegates to findTimelineItem, so the result is always null.
        return this.findTimelineItem(target, position);
    }

    @Override
    public DocumentNode findNoteBefore(ParamTarget target, TimePosition position, boolean wrap) {
        // Delegates to findNearestItem, so the result is always null.
        return this.findNearestItem(target, position, wrap);
    }
}
