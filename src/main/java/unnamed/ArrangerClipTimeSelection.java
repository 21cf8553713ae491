/*
 * Applies edits to a time range selected across arranger tracks, and is used through one shared
 * instance. It first maps a target node to a track: a track maps to itself, a content node to its
 * track, and an automation lane node to its lane. Range edits then stretch lane timelines, insert
 * empty time, delete time and close the gap, or duplicate and push. Each edit resolves the project
 * with getProjectOf and makes its changes between a transaction's begin and commit. Cursor
 * stepping walks the cursor positions of a group, and the bound and clamp methods limit range
 * edges by the quantize grid and by lane segments and markers.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.master.ArrangerClipOperations;
import com.drarovan.flt.document.core.master.ArrangerTrack;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.GroupTrack;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.IdCollector;
import com.drarovan.ramona.core.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Declares no instance fields of its own, so each operation gets its tracks and its time range as
 * arguments.
 */
public class ArrangerClipTimeSelection extends AbstractClipEditAction {
    /**
     * Created eagerly, once. computeMaxBound and computeMinBound reach it through getInstance
     * rather than through this.
     */
    private static final ArrangerClipTimeSelection INSTANCE = new ArrangerClipTimeSelection();

    public static ArrangerClipTimeSelection getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isSupportedTarget(AbstractNode node) {
        // Accepts exactly the three node kinds that resolveTrack can map to a track. Any other
        // node would reach the last branch of resolveTrack and fail its cast.
        return node instanceof ArrangerTrack || node instanceof AutomationLaneNode || node instanceof TrackContentNode;
    }

    /**
     * The last branch assumes the node has already passed isSupportedTarget. Its check runs only
     * when assertions are enabled, so an unsupported node fails at the cast instead.
     */
    public ArrangerTrack resolveTrack(AbstractNode node) {
        if (node instanceof ArrangerTrack) {
            return (ArrangerTrack) node;
        } else if (node instanceof TrackContentNode) {
            return ((TrackContentNode) node).getTrack();
        } else {
            assert DebugAssert.check(node instanceof AutomationLaneNode);
            return ((AutomationLaneNode) node).getLane();
        }
    }

    @Override
    public AbstractNode resolveNode(AbstractNode node) {
        // Routes the generic node call through resolveTrack, so callers get back the track that
        // owns the target.
        return resolveTrack(node);
    }

    @Override
    public boolean isMultiSelectable() {
        return true;
    }

    /**
     * The bounds argument is not consulted: the result is always the track's own lane.
     */
    public ArrangerLane getLaneForTrack(ArrangerTrack track, ParamNode bounds) {
        return track.getLane();
    }

    @Override
    public ArrangerLane getLaneForTrack(AbstractNode node, ParamNode bounds) {
        // The cast expects a node that has already been resolved to a track, as resolveNode
        // returns.
        return getLaneForTrack((ArrangerTrack) node, bounds);
    }

    @Override
    public boolean isAtBoundary(ParamNode bounds) {
        // The comparison is an exact double comparison. For example, a start and end of 4.0 and
        // 4.0 count as a boundary, while 4.0 and 4.0000001 do not.
        SelectionState selectionState = (SelectionState) bounds;
        return selectionState.getStartTime() == selectionState.getEndTime();
    }

    /**
     * Only lanes have a timeline to search, so group tracks and other kinds give null. Only the
     * selection's start time is looked up, so the end time has no effect on which owner is found.
     */
    public Owner findPointAt(ArrangerTrack track, ParamNode bounds) {
        if (track instanceof ArrangerLane) {
            double position = ((SelectionState) bounds).getStartTime();
            ArrangerLane lane = (ArrangerLane) track;
            return (Owner) lane.getContent().getTimeline()
                    .findAt(position);
        } else {
            return null;
        }
    }

    @Override
    public Owner findPointAt(AbstractNode node, ParamNode bounds) {
        return findPointAt((ArrangerTrack) node, bounds);
    }

    public ArrangerTrack getPointOwner(Owner point) {
        // Maps an owner found by findPointAt back to its track.
        return point.getTrack();
    }

    @Override
    public AbstractNode getPointOwnerNode(Owner point) {
        return getPointOwner(point);
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public boolean canRunWith(List clips, double startTime, double endTime) {
        // Requires a strictly positive range and does not look at the clips. For example, an empty
        // list with a range of 1.0 to 2.0 still passes.
        return endTime > startTime;
    }

    public AutomationSettings getOwningProject(ArrangerTrack track) {
        return track.getProject();
    }

    @Override
    public AutomationSettings getProjectOfNode(AbstractNode node) {
        return getOwningProject((ArrangerTrack) node);
    }

    @Override
    public void prepare(List tracks, double startTime, double endTime) {
        // When the tracks resolve to no project, nothing happens. The stretch runs only when begin
        // succeeds, and commit follows the stretch, so all lane changes fall under one
        // transaction.
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        if (tracks1 != null) {
            Transaction transaction = new TimeStretchTransaction(this, tracks1, tracks, startTime, endTime);
            if (transaction.begin(tracks1, this.describeAction(tracks))) {
                this.stretchLanes(tracks, startTime, endTime);
                transaction.commit();
            }

        }
    }

    /**
     * Works on leaf lanes rather than on the given tracks. A selected group therefore has each of
     * its lanes stretched, and the contains check in collectLanes keeps each lane in the list at
     * most once.
     */
    private void stretchLanes(List<? extends ArrangerTrack> tracks, double startTime, double endTime) {
        List<ArrangerLane> lanes = flattenToLanes(tracks);
        Iterator<ArrangerLane> it = lanes.iterator();

        while (it.hasNext()) {
            ArrangerLane lane = it.next();
            LaneTimeline timeline = lane.getContent().getTimeline();
            timeline.stretchRange(startTime, endTime);
        }

    }

    private static List<ArrangerLane> flattenToLanes(Collection<? extends ArrangerTrack> tracks) {
        // Sized for the top-level count. Groups can add more lanes than that, and the ArrayList
        // grows to hold them.
        List<ArrangerLane> tracks1 = new ArrayList<>(tracks.size());
        collectLanes(tracks, tracks1);
        return tracks1;
    }

    /**
     * Goes depth first. A group recurses with its children as the new tracks collection, and every
     * other track is cast to a lane, so a non-group track that is not a lane would fail the cast.
     * The result keeps the order of the input and of each group's children.
     */
    private static void collectLanes(Collection<? extends ArrangerTrack> tracks, Collection<ArrangerLane> target) {
        Iterator<? extends ArrangerTrack> it = tracks.iterator();

        while (it.hasNext()) {
            ArrangerTrack track = it.next();
            if (track instanceof GroupTrack) {
                GroupTrack folder = (GroupTrack) track;
                collectLanes(folder.getChildren(), target);
            } else {
                ArrangerLane lane = (ArrangerLane) track;
                // Duplicates are not expected here. When assertions are off, the contains check
                // below still skips them.
                assert DebugAssert.check(!target.contains(lane));

                if (!target.contains(lane)) {
                    // Main-track lanes are always added. Other kinds are added only when no parent
                    // group of theirs is in the collection being walked; inside a recursive call,
                    // that collection is the group's own children list.
                    if (lane.getKind() == TrackKind.MAIN_TRACK) {
                        target.add(lane);
                    } else {
                        assert DebugAssert.check(!hasAncestorIn(lane, tracks));

                        if (!hasAncestorIn(lane, tracks)) {
                            target.add(lane);
                        }
                    }
                }
            }
        }

    }

    /**
     * Walks up the parent groups and stops with true at the first parent found in tracks, or with
     * false when the chain ends at null. For example, lane L in group B inside group A, with
     * tracks = [A]: B is not in tracks, A is, so the result is true. The recursion goes as deep as
     * the nesting.
     */
    private static boolean hasAncestorIn(ArrangerTrack track, Collection<? extends ArrangerTrack> tracks) {
        assert DebugAssert.check(track != null);

        assert DebugAssert.check(tracks != null);

        GroupTrack parent = track.getParentGroup();
        if (parent == null) {
            return false;
        } else if (tracks.contains(parent)) {
            return true;
        } else {
            return hasAncestorIn(parent, tracks);
        }
    }

    @Override
    public boolean isResizable2() {
        return true;
    }

    @Override
    protected StretchState createStretchState(Collection tracks, double startTime, double endTime, double oldStart, double oldEnd, TimeGrid grid, EditSettings settings) {
        // Passes the new range, the old range, the grid, the settings and the action itself to the
        // state object.
        return new ClipStretchState(tracks, startTime, endTime, oldStart, oldEnd, grid, settings, this);
    }

    /**
     * Has two modes. With a null state, it splits at both edges, detaches the events in range,
     * clears the remapped range, moves the events, reattaches them, and then repeats the whole
     * process with a null state for each shown automation lane of the track. With a state, it only
     * moves the events the state holds for this timeline, without splitting, deleting or touching
     * automation.
     */
    public void applyToTimeline(LaneTimeline timeline, double startTime, double endTime, double oldStart, double oldEnd, TimeGrid grid, EditSettings settings, StretchState state) {
        if (state == null) {
            // Both splits happen before the range query, so the query sees the timeline already
            // cut at startTime and at endTime.
            timeline.splitAt(startTime, startTime, (SplitOptions) null, (SplitTarget) null, (ChildNode) null);
            timeline.splitAt(endTime, endTime, (SplitOptions) null, (SplitTarget) null, (ChildNode) null);
        }

        List eventsInRange;
        if (state != null) {
            eventsInRange = state.getEvents(timeline);
        } else {
            eventsInRange = timeline.getEventsInRange(startTime, endTime);
        }
        // Returns before any detaching, deleting or automation pass. When the main timeline has no
        // events in range, its automation lanes are left unchanged as well.
        if (eventsInRange.isEmpty()) {
            return;
        }

        if (state == null) {
            // The events are detached first, so the deleteRange call below acts on the timeline
            // without them. The same objects are attached again after the move.
            for (ScalarItem event : (List<ScalarItem>) eventsInRange) {
                timeline.detachEvent(event, false);
            }

            // Both edges are remapped against the same old range, and everything between the two
            // remapped edges is then cleared.
            double newStart = TimeMath.remap(startTime, oldStart, oldEnd);
            double newEnd = TimeMath.remap(endTime, oldStart, oldEnd);
            timeline.deleteRange(newStart, newEnd);
        }

        // Both modes pass the old range, an absolute grid and false as the last flag.
        timeline.moveEvents(eventsInRange, oldStart, oldEnd, TimeGrid.ABSOLUTE, false);
        if (state == null) {
            for (ScalarItem event : (List<ScalarItem>) eventsInRange) {
                timeline.attachEvent(event);
            }
            // Visibility comes from the document's automation display, so only parameters that are
            // currently shown are edited. Hidden parameters keep their original timing.
            AutomationVisibility selection = timeline.getProject().getDocument().getAutomationDisplay().getVisibility();
            for (AutomatedParameter point : (List<AutomatedParameter>) timeline.getTrack().getAutomatedParameters()) {
                if (selection.isShown(point)) {
                    AutomationLane channel = point.getAutomationLane();
                    if (channel != null) {
                        AutomationTarget target = channel.getAutomation();
                        if (target != null) {
                            // Goes through the navigator's shared instance with a null state, so
                            // each automation timeline gets the full split, delete and move path.
                            TrackSelectionNavigator.getInstance().applyToTimeline(target, startTime, endTime, oldStart, oldEnd, grid, settings, (StretchState) null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void applyToTimeline(Timeline timeline, double startTime, double endTime, double oldStart, double oldEnd, TimeGrid grid, EditSettings settings, StretchState state) {
        // The cast expects the timeline of an arranger lane.
        applyToTimeline((LaneTimeline) timeline, startTime, endTime, oldStart, oldEnd, grid, settings, state);
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    @Override
    public boolean requiresSelection(List tracks, double startTime, double endTime) {
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        // True only when a project exists, it allows time stretch, and the range is strictly
        // positive. Evaluation stops at the first false, so a null project never reaches
        // allowsTimeStretch.
        return tracks1 != null && tracks1.allowsTimeStretch() && endTime > startTime;
    }

    @Override
    public void cleanup(List tracks, double startTime, double endTime) {
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        if (tracks1 != null) {
            // When the tracks resolve to no project, nothing happens. Otherwise the whole edit is
            // handed to the clip operations with the project, the tracks and the range.
            ArrangerClipOperations.apply(tracks1, tracks, startTime, endTime);
        }
    }

    @Override
    public boolean supportsCursorMove() {
        return true;
    }

    @Override
    public LaneCommand createCommand(List tracks, double startTime, double endTime, CommandCursor cursor) {
        // Builds one TrackTimeRange per input track, each with that track's lane and the same
        // range. The cursor is given the original track list, not the lanes, before the command is
        // built.
        List<TrackTimeRange> lanes = new ArrayList<>(tracks.size());
        Iterator it = tracks.iterator();

        while (it.hasNext()) {
            ArrangerTrack track = (ArrangerTrack) it.next();
            ArrangerLane lane = track.getLane();
            lanes.add(new TrackTimeRange(lane, startTime, endTime));
        }

        cursor.setTracks(tracks);
        return LaneCommand.create(lanes, cursor);
    }

    protected void addClipIds(IdCollector selection, AutomationSettings target, List clips, double startTime, double endTime) {
        // Adds the id of each selected timeline in iteration order, and the add runs in the loop's
        // update step after that timeline's project check. When a timeline belongs to another
        // project, the collector is marked invalid and the method returns: ids already added stay,
        // and that timeline's id is not added.
        Set set = this.selectEvents(clips, startTime, endTime);

        EditTimeline ce;
        for (Iterator<EditTimeline> it = set.iterator(); it.hasNext(); selection.add(ce.getId())) {
            ce = it.next();
            if (ce.getProject() != target) {
                selection.markInvalid();
                return;
            }
        }

    }

    @Override
    public void onRange(SelectionState selection, double startTime, double endTime) {
        // The base handling runs first. The arranger's edit cursor is then placed at startTime,
        // whatever the end time is.
        super.onRange(selection, startTime, endTime);
        ArrangerView timingInfo = selection.getArranger();
        EditCursor loopRange = timingInfo.getEditCursor();
        loopRange.setPosition(startTime);
    }

    @Override
    public boolean supportsRepeat() {
        return true;
    }

    @Override
    public boolean supportsSlip() {
        return true;
    }

    @Override
    public boolean canApplyRange(Collection targets, double startTime, double endTime) {
        // True only when a project exists, it allows range repeat, and start is strictly before
        // end.
        AutomationSettings tracks1 = this.getProjectOf(targets);
        if (tracks1 != null && tracks1.allowsRangeRepeat()) {
            return startTime < endTime;
        }
        return false;
    }

    @Override
    public Duplicable prepareSession(Collection tracks, double startTime, double endTime, Device2 timingContext, RangeMode range) {
        // Builds one session per input track, each on that track's lane with the same range, and
        // passes them with the timing context and range mode to Duplicable.
        List<TrackRangeSession> lanes = new ArrayList<>(tracks.size());
        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            ArrangerTrack track = (ArrangerTrack) it.next();
            ArrangerLane lane = track.getLane();
            lanes.add(new TrackRangeSession(lane, startTime, endTime));
        }

        return Duplicable.create(lanes, timingContext, range);
    }

    @Override
    public void applyToState(List tracks, double startTime, double endTime, SelectionState state) {
        // When no project is found, nothing happens. Otherwise the edit settings derived from the
        // selection state go along with the range.
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        if (tracks1 != null) {
            ArrangerClipOperations.apply(tracks1, tracks, startTime, endTime, EditSettings.from(state));
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void beforeApply(List tracks, double startTime, double endTime, SelectionState selection) {
        // Inserts endTime minus startTime of empty time at startTime. This applies to each
        // selected timeline, to each of its automation lanes, and to the content timeline of each
        // group listed in tracks. For example, a range of 8 to 12 inserts 4 units at 8. The
        // project is used without a null check, so the tracks must resolve to a project.
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        tracks1.prepareEdit();
        Set set = this.selectEvents(tracks, startTime, endTime);
        Transaction transaction = new InsertTimeTransaction(this, set);
        if (transaction.begin(tracks1, "Insert Empty Arranger Time Range")) {
            // The length is computed once and used for every timeline, so all of them shift by the
            // same amount.
            double range = endTime - startTime;

            for (EditTimeline t : (Set<EditTimeline>) set) {
                t.insertTime(startTime, range);
                for (AutomationLane jq : (List<AutomationLane>) t.getAutomation().getLanes()) {
                    jq.getAutomation().insertTime(startTime, range);
                }
            }

            // Only groups listed directly in tracks get their own group timeline shifted here.
            for (ArrangerTrack track : (List<ArrangerTrack>) tracks) {
                if (track instanceof GroupTrack) {
                    GroupTimeline bundle = ((GroupTrack) track).getGroupContent().getTimeline();
                    bundle.insertTime(startTime, range);
                }
            }

            transaction.commit();
        }

    }

    @Override
    public void afterApply(List tracks, double startTime, double endTime, SelectionState selection) {
        // Removes the range and closes the gap. Each timeline and automation lane is cleared from
        // start to end, and then every event returned from endTime on moves earlier by the range
        // length. For example, with a range of 8 to 12, an event at 15 moves to 11. As in
        // beforeApply, the project must not be null.
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        tracks1.prepareEdit();
        Set set = this.selectEvents(tracks, startTime, endTime);
        Transaction transaction = new DeleteTimeTransaction(this, set);
        // When the transaction cannot begin, nothing is changed.
        if (!transaction.begin(tracks1, "Delete Arranger Time Range")) {
            return;
        }

        double range = endTime - startTime;

        for (EditTimeline lane : (Set<EditTimeline>) set) {
            lane.deleteRange(startTime, endTime);

            List freePoints = lane.getEventsFrom(endTime);

            for (int i = 0; i < freePoints.size(); ++i) {
                RampNode point = (RampNode) freePoints.get(i);
                point.setPosition(point.getPosition() - range);
            }

            for (AutomationLane channel : (List<AutomationLane>) lane.getAutomation().getLanes()) {
                AutomationTarget points = channel.getAutomation();
                // Automation lanes get the same clear-and-shift as their timeline, using the same
                // start, end and length.
                points.deleteRange(startTime, endTime);

                List shiftedPoints = points.getEventsFrom(endTime);

                for (int i = 0; i < shiftedPoints.size(); ++i) {
                    RampNode point = (RampNode) shiftedPoints.get(i);
                    point.setPosition(point.getPosition() - range);
                }

                // breakpoints that now meet at the cut position: keep the first and drop redundant ones
                List breakpoints = points.getEventsAt(startTime);
                // After the shift, breakpoints that were at startTime and breakpoints moved back
                // from endTime share the one time, startTime.
                int size = breakpoints.size();
                if (size > 0) {
                    AutomationBreakpoint first = (AutomationBreakpoint) breakpoints.get(0);

                    // Index 0 is always kept, and every middle entry is removed. The last entry is
                    // removed only when its value equals the first entry's value. For example,
                    // values 0.2, 0.5 and 0.9 keep 0.2 and 0.9, while 0.2 and 0.2 keep only the
                    // first.
                    for (int i = 1; i < size; ++i) {
                        AutomationBreakpoint point = (AutomationBreakpoint) breakpoints.get(i);
                        if (i < size - 1 || point.getValue() == first.getValue()) {
                            points.removeEvent(point, true);
                        }
                    }
                }
            }
        }

        // Listed group tracks get the same clear-and-shift on their own group timeline. Their
        // automation is not part of this loop.
        for (ArrangerTrack track : (List<ArrangerTrack>) tracks) {
            if (track instanceof GroupTrack) {
                GroupTimeline points = ((GroupTrack) track).getGroupContent().getTimeline();

                points.deleteRange(startTime, endTime);

                List freePoints = points.getEventsFrom(endTime);

                for (int i = 0; i < freePoints.size(); ++i) {
                    ScalarItem point = (ScalarItem) freePoints.get(i);
                    point.setPosition(point.getPosition() - range);
                }
            }
        }

        // The commit covers every timeline, automation lane and group change made above.
        transaction.commit();
    }

    @Override
    public void onAdjust(List tracks, double startTime, double endTime, SelectionState selection) {
        // Passes no follow-up action. onRelease passes afterApply, so only the release path
        // deletes the range.
        this.runWithDocumentUpdate(tracks, startTime, endTime, (Runnable) null);
    }

    @Override
    public void onRelease(List tracks, double startTime, double endTime, SelectionState selection) {
        // The lambda captures the same tracks, range and selection, so afterApply runs with them
        // inside runWithDocumentUpdate.
        this.runWithDocumentUpdate(tracks, startTime, endTime, () -> afterApply(tracks, startTime, endTime, selection));
    }

    @Override
    public void onComplete(List tracks, double startTime, double endTime, SelectionState selection) {
        // Duplicates and pushes. It first inserts empty time of the range's length right after the
        // range, then applies the clip operation to the original range, with both steps under one
        // outer transaction. For example, a range of 4 to 6 inserts 2 units at 6 and then applies
        // to 4 through 6.
        AutomationSettings project = this.getProjectOf(tracks);
        if (project != null) {
            Transaction transaction = new DuplicateAndPushTransaction(this);
            // The label is the localized action name, a space, and the description of the
            // selection.
            if (transaction.begin(project, Localization.getString("action.duplicate_and_push.name") + " " + this.describeSelection(tracks))) {
                this.beforeApply(tracks, endTime, endTime + (endTime - startTime), selection);
                ArrangerClipOperations.apply(project, tracks, startTime, endTime, EditSettings.from(selection));
                transaction.commit();
            }
        }
    }

    @Override
    public boolean canApplyTo(Collection clips, double startTime, double endTime, EditSettings settings) {
        // Only whether the collection is empty matters; the range and the settings are ignored.
        return clips.isEmpty() ? false : true;
    }

    @Override
    public AutomationPoint computeTarget(List tracks, double startTime, double endTime, AbstractNode target, double value) {
        ArrangerTrack track;
        if (target instanceof AutomationLaneNode) {
            AutomationLaneNode point = (AutomationLaneNode) target;
            track = point.getLane();
        } else if (target instanceof LaneTimeline) {
            track = ((LaneTimeline) target).getTrack();
        } else {
            track = (ArrangerTrack) target;
        }

        return new TimeSelectionTarget(tracks, track, startTime, endTime, value);
    }

    @Override
    public void collectEvents(Collection tracks, double startTime, double endTime, Collection timelines) {
        Iterator it = tracks.iterator();

        while (true) {
            while (it.hasNext()) {
                ArrangerTrack track = (ArrangerTrack) it.next();
                if (track instanceof ArrangerLane) {
                    ArrangerLane lane = (ArrangerLane) track;
                    this.addLaneEvents(lane, timelines, startTime, endTime);
                } else {
                    GroupTrack group = (GroupTrack) track;
                    Iterator<ArrangerLane> laneIterator = group.getLanes().iterator();

                    while (laneIterator.hasNext()) {
                        ArrangerLane lane = laneIterator.next();
                        this.addLaneEvents(lane, timelines, startTime, endTime);
                    }
                }
            }

            return;
        }
    }

    private void addLaneEvents(ArrangerLane lane, Collection timelines, double startTime, double endTime) {
        LaneTimeline timeline = lane.getContent().getTimeline();
        timelines.addAll(timeline.getEventsInRange(startTime, endTime));
    }

    public ArrangerTrack getOwnerOfEvent(ScalarItem event) {
        // The event's parent is cast to a track, so an event whose parent is another kind fails
        // here.
        return (ArrangerTrack) event.getParent();
    }

    @Override
    public AbstractNode getEventOwner(AbstractNode node) {
        return getOwnerOfEvent((ScalarItem) node);
    }

    @Override
    public SelectionKind getSelectionState(Collection selections, AbstractNode item) {
        if (item instanceof ArrangerTrack) {
            ArrangerTrack selection = (ArrangerTrack) item;
            return this.getSelectionStateOfClip(selections, selection);
        } else {
            return item instanceof LaneTimeline ? this.getSelectionStateOfClip(selections, ((LaneTimeline) item).getTrack()) : this.getSelectionStateOfPoint(selections, (AutomationLaneNode) item);
        }
    }

    /**
     * Scans selections in order and returns at the first hit. The same object gives SELECTED, and
     * a track inside that entry gives IMPLICITLY_SELECTED. A track that is both listed and inside
     * a group listed before it therefore reports IMPLICITLY_SELECTED.
     */
    private SelectionKind getSelectionStateOfClip(Collection<? extends ArrangerTrack> selections, ArrangerTrack track) {
        Iterator<? extends ArrangerTrack> it = selections.iterator();

        while (it.hasNext()) {
            ArrangerTrack displayedSelectedTrack = it.next();
            if (track == displayedSelectedTrack) {
                return SelectionKind.SELECTED;
            }

            if (track.isInside(displayedSelectedTrack)) {
                return SelectionKind.IMPLICITLY_SELECTED;
            }
        }

        return SelectionKind.NOT_SELECTED;
    }

    /**
     * An automation point is never reported as SELECTED. It is IMPLICITLY_SELECTED only when its
     * lane is selected in any way and the point is shown; otherwise it is NOT_SELECTED.
     */
    private SelectionKind getSelectionStateOfPoint(Collection<? extends ArrangerTrack> selections, AutomationLaneNode point) {
        ArrangerLane lane = point.getLane();
        assert DebugAssert.check(lane != null);

        if (lane == null) {
            return SelectionKind.NOT_SELECTED;
        } else {
            SelectionKind stateOfClip = this.getSelectionStateOfClip(selections, lane);
            if (stateOfClip == SelectionKind.NOT_SELECTED) {
                return SelectionKind.NOT_SELECTED;
            } else {
                // The project is taken from the selections, not from the lane, and it is used
                // without a null check.
                AutomationSettings project = this.getProjectOf(selections);
                AutomationVisibility selection = project.getDocument().getAutomationDisplay().getVisibility();
                return selection.isShown(point) ? SelectionKind.IMPLICITLY_SELECTED : SelectionKind.NOT_SELECTED;
            }
        }
    }

    @Override
    public void visitEvents(TimelineVisitor visitor, Collection clips, double startTime, double endTime, TimelineFilter filter) {
        Iterator it = clips.iterator();

        while (true) {
            while (it.hasNext()) {
                ArrangerTrack track = (ArrangerTrack) it.next();
                if (track instanceof ArrangerLane) {
                    ArrangerLane lane = (ArrangerLane) track;
                    LaneTimeline timeline = lane.getContent().getTimeline();
                    if (filter.accepts(timeline)) {
                        visitor.processTimeline(timeline, startTime, endTime);
                    }
                } else {
                    GroupTrack group = (GroupTrack) track;
                    Iterator<ArrangerLane> laneIterator = group.getLanes().iterator();

                    while (laneIterator.hasNext()) {
                        ArrangerLane lane = laneIterator.next();
                        LaneTimeline timeline = lane.getContent().getTimeline();
                        if (filter.accepts(timeline)) {
                            visitor.processTimeline(timeline, startTime, endTime);
                        }
                    }
                }
            }

            return;
        }
    }

    @Override
    public boolean supportsFade() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean canFadeEvents(Collection clips, double startTime, double endTime) {
        // Requires exactly one clip and a range that is strictly positive.
        return clips.size() == 1 && startTime < endTime;
    }

    @Override
    public void unsupported(Collection clips, double startTime, double endTime) {
        // Expects canFadeEvents to hold. When assertions are off, only the first clip from the
        // iterator is faded, and a null project leaves everything unchanged.
        assert DebugAssert.check(this.canFadeEvents(clips, startTime, endTime));

        assert DebugAssert.check(clips.size() == 1);

        ArrangerTrack track = (ArrangerTrack) clips.iterator().next();
        AutomationSettings project = track.getProject();

        assert DebugAssert.check(project != null);

        if (project != null) {
            FadeEditor.applyFade(track, startTime, endTime);
        }

    }

    @Override
    public String getTypeName() {
        // A fixed identifier for this action type.
        return "arranger_clip_time_selection";
    }

    @Override
    public TimePosition getPrevious(ParamNode target, TimePosition start) {
        // Defers entirely to the shared cursor navigation.
        return CursorNavigation.getInstance().getPrevious(target, start);
    }

    @Override
    public TimePosition getNext(ParamNode target, TimePosition start) {
        // Uses the root cursor list and returns its last entry, whatever start is. The list is
        // expected to be non-empty.
        List<TimePosition> siblings = this.getCursorSiblings(target, start, true);
        assert DebugAssert.expect(!siblings.isEmpty());

        return (TimePosition) siblings.get(siblings.size() - 1);
    }

    @Override
    public TimePosition findNext(ParamNode target, TimePosition start, boolean isRootCursor) {
        // Steps to the entry before start. The result is null when start is absent or first in the
        // list. Group headers get special handling below.
        List<TimePosition> points = this.getCursorSiblings(target, start, isRootCursor);
        int startIndex = points.indexOf(start);
        if (startIndex <= 0) {
            return null;
        } else {
            TimePosition previousPoint = (TimePosition) points.get(startIndex - 1);
            // A collapsed group's header is skipped: the entry before the header is returned, or
            // null when the header comes first. For example, with [H collapsed, A, B], starting
            // from A gives null.
            if (previousPoint instanceof GroupHeaderPosition) {
                GroupHeaderPosition element = (GroupHeaderPosition) previousPoint;
                if (element.getGroup().isCollapsed()) {
                    startIndex = points.indexOf(previousPoint);
                    return startIndex <= 0 ? null : (TimePosition) points.get(startIndex - 1);
                } else {
                    // An expanded group's header leads to the first TrackPosition whose track
                    // equals the group.
                    final GroupTrack owningTrack = element.getGroup();
                    for (TimePosition p : points) {
                        if (p instanceof TrackPosition && ((TrackPosition) p).getTrack().equals(owningTrack)) {
                            startIndex = points.indexOf(p);
                            break;
                        }
                    }
                    // When no such position exists, startIndex still points at start, so start
                    // itself is returned.
                    return startIndex - 1 < 0 ? null : (TimePosition) points.get(startIndex);
                }
            } else {
                // Index 1 gives the first sibling here, which is returned like any other entry
                // before start.
                return previousPoint;
            }
        }
    }

    @Override
    public TimePosition findPrevious(ParamNode target, TimePosition start, boolean isRootCursor) {
        // Works on the cursor list with group headers and footers removed, and returns the entry
        // after start. The result is null when start is not in the filtered list, which includes a
        // start that is itself a header or footer, or when start is last.
        List<TimePosition> points = getCursorSiblings(target, start, isRootCursor)
                .stream()
                .filter(p -> !(p instanceof GroupHeaderPosition))
                .filter(p -> !(p instanceof GroupFooterPosition))
                .toList();

        int startIndex = points.indexOf(start);
        if (startIndex < 0) {
            return null;
        }
        if (startIndex == points.size() - 1) {
            return null;
        }
        return points.get(startIndex + 1);
    }

    @Override
    public Set selectEvents(Collection arranger_rnn, double l_start, double l_end) {
        return super.selectEvents(arranger_rnn, l_start, l_end);

    }

    @Override
    protected double computeMaxBound(SelectionState selState, Set events, double min, double max) {
        double lastPossibleMax = Double.NEGATIVE_INFINITY;

        if (selState.getEditSettings().isSnapEnabled()) {
            QuantizeGrid quantizeGrid = this.getQuantizeGrid(selState);
            assert DebugAssert.expect(quantizeGrid != null);

            lastPossibleMax = Math.max(quantizeGrid.getUpperBound(), lastPossibleMax);
        }

        List arranger_rnn = selState.getArranger().getTracks(false);
        Set<Timeline> tracks;
        // The timelines come from a new selection over every arranger track, not from the events
        // set passed in.
        tracks = getInstance().selectEvents(arranger_rnn, min, max);

        for (Timeline track : tracks) {
            lastPossibleMax = Math.max(lastPossibleMax, track.getUpperBound());
        }
        return lastPossibleMax;
    }

    @Override
    protected double computeMinBound(SelectionState selState, Set events, double min, double max) {
        // Starts at 0 and can only go down. The result is the minimum of 0, the grid's lower bound
        // when snapping is on, and each selected timeline's lower bound, so it is never above 0.
        // For example, lower bounds of 3 and 5 with snapping off give 0.
        double lastPossibleMin = 0;

        selState.getCursorVersion();
        if (selState.getEditSettings().isSnapEnabled()) {
            QuantizeGrid quantizeGrid = this.getQuantizeGrid(selState);
            assert DebugAssert.expect(quantizeGrid != null);

            lastPossibleMin = Math.min(quantizeGrid.getLowerBound(), lastPossibleMin);
        }

        List arranger_rnn = selState.getArranger().getTracks(false);

        Set<Timeline> tracks;
        tracks = getInstance().selectEvents(arranger_rnn, min, max);

        for (Timeline track : tracks) {
            lastPossibleMin = Math.min(lastPossibleMin, track.getLowerBound());
        }
        return lastPossibleMin;
    }

    @Override
    public void collectBetween(ParamNode target, TimePosition v1, TimePosition v2, Collection events) {
        List<? extends ArrangerTrack> arranger_rnn = target.getArranger().getTracks(false);

        SelectionState timingInfo = target != null ? (SelectionState) target : null;
        if (v1 instanceof TrackPosition && timingInfo != null) {
            TrackPosition cv1 = (TrackPosition) v1;
            TrackPosition cv2 = (TrackPosition) v2;
            AbstractNode sel1 = cv1.getTrack();
            AbstractNode sel2 = cv2.getTrack();
            if (sel1 instanceof ArrangerTrack && sel2 instanceof ArrangerTrack) {
                ArrangerTrack track1 = (ArrangerTrack) sel1;
                ArrangerTrack track2 = (ArrangerTrack) sel2;

                assert DebugAssert.expect(track1 != null);

                assert DebugAssert.expect(track2 != null);

                int idx1 = arranger_rnn.indexOf(track1);
                int idx2 = arranger_rnn.indexOf(track2);

                if (idx1 == -1 || idx2 == -1) {
                    return;
                }
                int start = Math.min(idx1, idx2);
                int stop = Math.max(idx1, idx2);
                // Both ends are inclusive, so equal indexes add a single track.
                for (int i = start; i <= stop; i++) {
                    ArrangerTrack jT = arranger_rnn.get(i);
                    target.addToSelection(jT);
                }
            }
        } else {
            // Any v1 that is not a track position is rejected, with the message naming its kind.
            throw new IllegalStateException("Unknown cursor position " + v1.getKind().getName());
        }
    }

    public List<TimePosition> getCursorSiblings(ParamNode node, TimePosition startPoint, boolean forRoot) {
        // For the root, the list comes from the document's root group. Otherwise it comes from the
        // group that start belongs to, found through getTrackOf; a null group gives an empty list.
        GroupTrack track = !forRoot ? this.getTrackOf(startPoint) : node.getArranger()
                .getDocument().getRootGroup();
        assert DebugAssert.check(track != null);

        return track != null ? track.getCursorPositions(forRoot) : Collections.emptyList();
    }

    @Override
    protected void execute(List selection, double v1, double v2, Runnable undoableAction) {
        AutomationSettings project = getProjectOf(selection);
        if (project != null) {
            // The first element is also passed on its own as a track, so this path expects a
            // non-empty selection whenever a project is found.
            ArrangerClipOperations.apply(project, selection, (ArrangerTrack) selection.get(0), v1, v2, undoableAction);
        }

    }

    @Override
    public void applyDefault(List tracks, double startTime, double endTime) {
        AutomationSettings tracks1 = this.getProjectOf(tracks);
        if (tracks1 != null) {
            // Like execute, this reads the first track whenever a project is found, so the list
            // must not be empty then.
            ArrangerClipOperations.apply(tracks1, tracks, (ArrangerTrack) tracks.get(0), startTime, endTime);
        }
    }

    public InsertionPoint createInsertionPoint(ArrangerTrack track, double startTime, double endTime, boolean spread, EditSettings settings) {
        // Handles come from the settings when there are any. With null settings, both the settings
        // and the handles are passed as null.
        ClipHandles handles = settings != null ? settings.getHandles() : null;
        return new ArrangerClipInsertionPoint(track, startTime, endTime, settings, handles);
    }

    @Override
    public InsertionPoint createInsertionPoint(AbstractNode node, double startTime, double endTime, boolean spread, EditSettings settings) {
        return createInsertionPoint((ArrangerTrack) node, startTime, endTime, spread, settings);
    }

    protected GroupTrack getTrackOf(TimePosition timeSignatureChangePoint) {
        // A track position gives its track's parent group, which is null when the track has no
        // parent group. A header or footer gives its own group, and any other kind of position
        // gives null.
        GroupTrack track = null;
        if (timeSignatureChangePoint instanceof TrackPosition) {
            ArrangerTrack clip = (ArrangerTrack) ((TrackPosition) timeSignatureChangePoint).getTrack();
            if (clip != null) {
                track = clip.getParentGroup();
            }
        } else if (timeSignatureChangePoint instanceof GroupHeaderPosition) {
            GroupHeaderPosition sigCP = (GroupHeaderPosition) timeSignatureChangePoint;
            track = sigCP.getGroup();
        } else if (timeSignatureChangePoint instanceof GroupFooterPosition) {
            GroupFooterPosition sigCP = (GroupFooterPosition) timeSignatureChangePoint;
            track = sigCP.getGroup();
        }
        return track;
    }

    @Override
    protected double clampLeft(double time, Timeline event, SelectionState timingInfo) {
        assert DebugAssert.expect(event instanceof LaneTimeline);
        LaneTimeline timeline = (LaneTimeline) event;
        EditSettings mode = timingInfo.getEditSettings();
        SnapResolver resolver = new SnapResolver();

        for (ClipSegment candidate : (List<ClipSegment>) timeline.getSegments()) {
            resolver.add(new CurveSampler(timeline, candidate, SnapThresholds.getDefault(), mode, false));
        }

        for (ClipMarker marker : (List<ClipMarker>) timeline.getMarkers()) {
            resolver.add(new CurveSampler(timeline, marker, SnapThresholds.getDefault(), mode, false));
        }

        return resolver.snapLeft(time);
    }

    @Override
    protected double clampRight(double time, Timeline event, SelectionState timingInfo) {
        assert DebugAssert.expect(event instanceof LaneTimeline);
        LaneTimeline timeline = (LaneTimeline) event;
        EditSettings mode = timingInfo.getEditSettings();
        SnapResolver resolver = new SnapResolver();

        for (ClipSegment candidate : (List<ClipSegment>) timeline.getSegments()) {
            resolver.add(new CurveSampler(timeline, candidate, SnapThresholds.getDefault(), mode, false));
        }

        for (ClipMarker marker : (List<ClipMarker>) timeline.getMarkers()) {
            resolver.add(new CurveSampler(timeline, marker, SnapThresholds.getDefault(), mode, false));
        }

        return resolver.snapRight(time);
    }

    @Override
    protected Double getLeftDefault(SelectionState selState, List arranger_rnn, double min) {
        EditSettings settings = selState.getEditSettings();
        QuantizeGrid quantizeGrid = this.getQuantizeGrid(selState);
        assert DebugAssert.expect(quantizeGrid != null);

        boolean snapToGrid = settings.isSnapEnabled();
        if (snapToGrid) {
            double beat = (new ThresholdResolver(quantizeGrid, SnapThresholds.getDefault())).nextAfter(min);
            return beat == min ? Double.POSITIVE_INFINITY : beat;
        } else {
            TimeRange range = quantizeGrid.getRange();
            double startBar = range.getStart();
            double endBar = range.getEnd();
            return startBar > min ? startBar : (endBar > min ? endBar : Double.POSITIVE_INFINITY);
        }
    }

    @Override
    protected Double getRightDefault(SelectionState selState, List arranger_rnn, double max) {
        EditSettings settings = selState.getEditSettings();
        QuantizeGrid quantizeGrid = this.getQuantizeGrid(selState);
        assert DebugAssert.expect(quantizeGrid != null);

        boolean snapToGrid = settings.isSnapEnabled();
        if (snapToGrid) {
            double beat = (new ThresholdResolver(quantizeGrid, SnapThresholds.getDefault())).previousBefore(max);
            return beat == max ? Double.NEGATIVE_INFINITY : beat;
        } else {
            TimeRange range = quantizeGrid.getRange();
            double startBar = range.getStart();
            double endBar = range.getEnd();
            return endBar < max ? endBar : (startBar < max ? startBar : Double.NEGATIVE_INFINITY);
        }
    }

    @Override
    public AutomationPoint createPreview(ParamTarget param) {
        return null;
    }
}
