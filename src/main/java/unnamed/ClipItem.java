/*
 * Abstract timeline clip whose position, end, loop and length are stored in its base object's main
 * parameter and its automation lanes, which come in absolute, additive and multiplicative modes.
 * The playback position is recomputed by computePosition whenever state, loop, tempo, slot index
 * or the update flag changes, and validateState asserts that the cached value still matches. Moves
 * shift the main parameter and every absolute, additive and multiplicative lane parameter by the
 * same amount, wrapping starts that lie inside a loop. Lane enable and loop toggles run inside
 * transactions that move absolute lanes between the track and clip lists. Reassigning the clip
 * rebinds each lane's target to the new clip or removes the lane.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.ChainRef;
import com.drarovan.flt.document.core.master.ParamRef;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Scheduler;
import com.drarovan.ramona.core.Transaction;
import com.drarovan.ramona.serial.Deserializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ClipItem extends TimelineItemBase implements SizedLayoutItem {

    /**
     * Shared marker passed to invalidate after both offset and length changes, so both report the
     * same token.
     */
    public static final Object UPDATE_TOKEN = new Object();

    /**
     * Guards clearAutomationTarget so that while it is true no further refresh task is deferred;
     * it is package-private, so other classes in this package can read or reset it.
     */
    boolean scheduled;

    protected ClipItem() {
    }

    protected final void initialize(double startTime, double duration, BaseObject template) {
        super.initialize(startTime, duration, template);
        // A clip must have positive length; loop length is updated only after super has stored
        // start and duration.
        assert Assert.isTrue(duration > 0.0);
        updateLoopLength();
    }

    @Override
    public void onStateChanged() {
        super.onStateChanged();

        // The playback position depends on state, so it is recomputed after every state change.
        refreshPosition();
    }

    @Override
    public void deserialize(Deserializer stream) throws InvalidDocumentException {
        super.deserialize(stream);
        // After loading, derived fields are rebuilt from the loaded values: continuing from
        // startType, then the position, which needs the rest in place.
        cachedBeat = Defaults.isDefault();
        continuing = isContinuing(startType);
        refreshPosition();
    }

    @Override
    public void copyFrom(AbstractNode source) {
        super.copyFrom(source);
        ClipItem e = (ClipItem) source;
        // Only enabled and length are copied here; continuing is derived from startType rather
        // than copied, keeping the rule that validateState asserts.
        enabled = e.isEnabled();
        lengthValue = e.getLengthValue();
        cachedBeat = Defaults.isDefault();
        continuing = isContinuing(startType);
        refreshPosition();
    }

    private void refreshPosition() {
        // Same recomputation as forcePositionUpdate, used internally after load, copy and state
        // changes.
        updatePlaybackPosition();
    }

    @Override
    public boolean isClipItem() {
        return true;
    }

    /** The clip as the model that actions collect: the clip itself. */
    public ClipItem getModel() {
        return this;
    }

    /** The document node of the clip: the clip itself. */
    public AbstractNode getNode() {
        return this;
    }

    /** The length of the clip on its track. */
    public double getDuration() {
        return getClipLength();
    }

    /** The track the clip lies on: its nearest ancestor that is a track, or null. */
    public com.drarovan.flt.document.core.master.TrackNode getTrack() {
        // The type is written out in full, so it names the master package's TrackNode rather than
        // any TrackNode visible unqualified in this package.
        return (com.drarovan.flt.document.core.master.TrackNode) findAncestor(com.drarovan.flt.document.core.master.TrackNode.class);
    }

    @Override
    protected void onChildAdded(AbstractNode child) {
        super.onChildAdded(child);
        // Adding an AutomationSettings child counts as a master change.
        if (child instanceof AutomationSettings) {
            onMasterChanged((AutomationSettings) child);
        }
    }

    protected void onMasterChanged(AutomationSettings masterClock) {
        // While loading, title and points are left alone and only the display colour is refreshed.
        if (!isLoading()) {
            updateTitle();
            resetPoints();
        }
        refreshDisplay();
    }

    private void resetPoints() {
        Clip clip = getClip();
        // Asserts that a clip exists; points are touched only while automation is active.
        assert Assert.isTrue(clip != null);
        if (isAutomationActive()) {
            BaseObject o = getBase();
            List<AutomationPoint> l = clip.getSlotData().getPoints();
            // Each point of the clip's slot data gets its end position set, and its target's
            // absolute lane is looked up with rebind on; the lookup result is not used.
            for (AutomationPoint point : l) {
                ParamRef pr = point.getTarget();
                point.setEndPosition();
                o.findLane(pr, AutomationMode.ABSOLUTE, true);
            }
        }
    }

    @Override
    protected void updateName(String name) {
        super.updateName(name);
        updateTitle();
    }

    public void updateTitle() {
        // A non-empty custom title always wins over the computed one.
        if (!customTitle.isEmpty())
            applyTitle(customTitle);
        else
            applyTitle(computeTitle());
    }

    private String computeTitle() {
        // With no Track2 ancestor or a muted one, the title comes from the clip: a clip named
        // "Bass" where this item is at index 2 of the clip list gives "Bass #3"; without a list it
        // is just "Bass", and without a clip "Untitled Clip". Otherwise it is "owner name / first
        // node name".
        Track2 track = (Track2) findAncestor(Track2.class);
        if (track == null || track.isMuted()) {
            Clip clip = getClip();
            if (clip != null) {
                ClipList que = clip.getSlotData().getClipList();
                if (que != null)
                    return clip.getName() + " #" + (que.indexOf(this) + 1);
                return clip.getName();
            }
            return "Untitled Clip";
        }
        return track.getOwnerTrack().getName() + " / " + track.getFirstNode().getName();
    }

    @Override
    protected void updateColor(Color color) {
        // Any colour flagged as default is replaced by the shared Color.DEFAULT before it is
        // stored.
        super.updateColor(color.isDefault() ? Color.DEFAULT : color);
    }

    @Override
    protected void applyColor(Color color) {
        super.applyColor(color);
        // After the colour is applied, the default flag is reset and the palette index recomputed.
        setDefaultColorFlag(Defaults.isDefault());
        refreshDisplay();
    }

    public void refreshDisplay() {
        Color color;
        Clip clip;
        color = getColor();
        clip = getClip();
        // When the item uses its clip's colour and has a clip, the clip colour replaces its own;
        // either way only the palette index from ColorUtil is stored.
        if (clip != null && usesClipColor())
            color = clip.getColor();
        setColorIndex(ColorUtil.toIndex(color));
    }

    @Override
    protected void onChildChanged(AbstractNode sourceChild, ChangeContext context, AbstractNode replacement) {
        super.onChildChanged(sourceChild, context, replacement);
        // Only in mode 0, and only for a changed Track2 child, a looping main parameter dictates
        // the item length; setLength runs between ChangeGuard.suspend and resume, which must stay
        // paired.
        if (getMode() == 0 && sourceChild instanceof Track2) {
            ParamValue param = getBase().getMainParam();
            if (param.isLooping()) {
                ChangeGuard.suspend();
                setLength(param.getLength(1));
                ChangeGuard.resume();
            }
        }
    }

    @Override
    protected void onOffsetChanged(double offset) {
        super.onOffsetChanged(offset);
        invalidate(UPDATE_TOKEN);
    }

    @Override
    protected void onPositionChanged(double time) {
        super.onPositionChanged(time);
        ParamValue param;
        param = getBase().getMainParam();
        // Without a loop, the end value is reset to the parameter's value at TIME_ZERO after each
        // position change; with a loop it is left as is.
        if (!param.isLooping()) {
            double value = param.valueAt(TIME_ZERO, false);
            ChangeGuard.begin();
            param.getValue().setRaw(value);
            ChangeGuard.end();
        }
    }

    @Override
    protected void onLengthChanged(double previousLength) {
        super.onLengthChanged(previousLength);
        invalidate(UPDATE_TOKEN);
    }

    @Override
    public void onMoved(double time, boolean moveAutomation, ScaleContext scale, double snap, int flags, ViewState viewState) {
        // The delta is measured against the start before super.onMoved handles the move.
        double delta = time - getStart();
        super.onMoved(time, moveAutomation, scale, snap, flags, viewState);
        // Only when automation moves with the clip are the main parameter and every absolute,
        // multiplicative and additive lane shifted; track absolute lanes are not.
        if (moveAutomation) {
            BaseObject o = getBase();
            moveParam(delta, o.getMainParam());
            for (AutomationLane lane : (List<AutomationLane>) o.getAbsoluteLanes())
                moveParam(delta, lane.getParam());
            for (AutomationLane lane : (List<AutomationLane>) o.getMultiplicativeLanes())
                moveParam(delta, lane.getParam());
            for (AutomationLane lane : (List<AutomationLane>) o.getAdditiveLanes())
                moveParam(delta, lane.getParam());
        }
    }

    /**
     * Shifts one parameter by delta. With loop 4..8 (length 4) and start 5, delta 10 gives norm
     * 2.5, wrapped delta 2, start 7; delta 3 gives start 8, which is at the loop end and becomes
     * 4; delta -6 gives norm -1.5, cast truncates to -1, delta -2, start 3, below 4, so 7.
     */
    private void moveParam(double delta, ParamValue param) {
        LoopRange range = param.getRange();
        double l0 = range.getStart();
        double l1 = range.getEnd();
        double length = range.getLength();
        boolean looping = param.isLooping();
        double start = param.getPosition().getStart();
        // Wrapping applies only to a looping parameter whose start lies within the loop; otherwise
        // the start is shifted by the full delta.
        if (looping && start >= l0 && start <= l1) {
            double norm = delta / length;

            // only the fractional part of the move counts, wrapped back into the loop
            delta = length * (norm - (int) norm);
            start += delta;
            if (start >= l1)
                start -= length;
            else if (start < l0)
                start += length;
        } else
            start += delta;
        // A looping parameter's end stays at the loop end; otherwise it keeps the item length
        // after the new start. Both values are quantized and set raw between ChangeGuard.begin and
        // end.
        double end = looping ? l1 : start + getLength();
        ChangeGuard.begin();
        param.getValue().setRaw(Quantizer.quantize(end));
        param.getPosition().setRaw(Quantizer.quantize(start));
        ChangeGuard.end();
    }

    public boolean isInClipContext() {
        // True only when the direct parent is a Track2; selection and slot data are ignored
        // elsewhere.
        return getParent() instanceof Track2;
    }

    @Override
    protected void onSelectionChanged(boolean selected, boolean batch) {
        if (!isInClipContext())
            return;
        Clip clip = getClip();
        // The clip is given this item as owner state, and selecting also makes sure the master
        // clock runs.
        clip.setOwnerState(this, batch);
        if (selected)
            syncMaster();
    }

    @Override
    public void refreshLayout() {
        // Re-applies the environment's default colour, which also refreshes the palette index.
        applyColor(Environment.get().getDefault());
    }

    @Override
    protected void updateSlotFlag(boolean continuing) {
        ClipSlotData data;
        // A fresh slot data object carries only the continuing flag before it is applied.
        data = ClipSlotData.create();
        data.setContinuing(continuing);
        setSlotData(data);
    }

    @Override
    protected void applySlotData(ClipSlotData data) {
        if (!isInClipContext())
            return;
        Clip clip = getClip();
        // Passes the slot data to the clip, only in a Track2 parent.
        clip.setSlotState(this, data);
    }

    @Override
    protected void applyStartAndMode(boolean synced, ClipSlotData data) {
        boolean continuing = data.isContinuing();
        StartType st;
        // Values present in the data win; otherwise continuing picks the pair, so data with
        // continuing set and no start type or mode yields continuingStart and continuingMode.
        if (data.hasStartType())
            st = data.getStartType();
        else
            st = continuing ? continuingStart() : freshStart();
        ClipMode mode;
        if (data.hasMode()) {
            mode = data.getMode();
        } else
            mode = continuing ? continuingMode() : freshMode();
        Clip clip = getClip();
        clip.setModes(this, mode, st);
        if (synced)
            syncMaster();
    }

    private void syncMaster() {
        // With no master nothing happens; an inactive master clock is activated, an active one
        // left alone.
        AutomationSettings master = getMaster();
        if (master == null)
            return;
        MasterClock mc = master.getMasterClock();
        if (!mc.isActive())
            mc.activate();
    }

    @Override
    protected void onStart() {
        // Starting always launches with the flags true and false.
        launch(true, false);
    }

    @Override
    protected void applyLoopPoint(double length, boolean add, boolean sync) {
        Clip clip = getClip();
        // The clip takes the loop timing for this item; sync also activates the master clock.
        clip.setTiming(this, length, add);
        if (sync)
            syncMaster();
    }

    @Override
    public double getPosition() {
        // Position is the start of the main parameter's position range, while the end position is
        // the start of its value range.
        return getBase().getMainParam().getPosition().getStart();
    }

    public final void setPosition(double p) {
        BaseObject o = getBase();
        o.getMainParam().getPosition().set(p);
    }

    public double getEndPosition() {
        return getBase().getMainParam().getValue().getStart();
    }

    public final void setEndPosition(double p) {
        BaseObject o = getBase();
        o.getMainParam().getValue().set(p);
    }

    public double getClipLength() {
        ClipList que;
        // Inside a clip list the item's own length counts; otherwise the main parameter's length
        // for argument 1.
        que = getClipList();
        if (que != null)
            return getLength();
        BaseObject o = getBase();
        return o.getMainParam().getLength(1);
    }

    @Override
    public void setLooping(boolean looping) {
        BaseObject o = getBase();
        // Looping changes only inside a transaction; if begin refuses, nothing is changed and
        // nothing is committed.
        Transaction txn = new LoopToggleTxn(this, o);
        if (txn.begin(this, "Toggle Automation Loop")) {
            o.getMainParam().setLooping(looping);
            txn.commit();
        }
    }

    @Override
    public boolean isLooping() {
        BaseObject o = getBase();
        return o.getMainParam().isLooping();
    }

    @Override
    protected boolean isEnabledFor(ParamRef param, AutomationMode mode) {
        // A lane's own range decides through its active flag; without a range the item's main loop
        // decides.
        LoopRange range = getRangeFor(param, mode);
        if (range != null)
            return range.isActive();
        return isLooping();
    }

    @Override
    protected void setEnabledFor(boolean enabled, ParamRef param, AutomationMode mode) {
        BaseObject o = getBase();
        AutomationLane lane = findLane(param, mode, true);
        // Without a lane for this parameter and mode, nothing is toggled.
        if (lane == null)
            return;
        Transaction txn = new LaneLoopToggleTxn(this, o);
        if (txn.begin(this, "Toggle Automation Loop")) {
            lane.getParam().setLooping(enabled);
            txn.commit();
        }
    }

    @Override
    public LoopRange getLoopRange() {
        BaseObject o = getBase();
        return o.getMainParam().getRange();
    }

    /**
     * The item's place on the timeline with the content position it starts playing at and its loop.
     */
    public Phrase getPhrase() {
        // Built from the current position, clip length, start offset and main loop range on each
        // call.
        return new Phrase(getPosition(), getClipLength(), getStartOffset(), getLoopRange());
    }

    @Override
    protected LoopRange getRangeFor(ParamRef param, AutomationMode mode) {
        ParamValue value;
        // The range belongs to the resolved lane, which may be the main parameter.
        value = getAutomationLane(param, mode);
        return value.getRange();
    }

    @Override
    public ParamValue getAutomationLane(ParamRef param, AutomationMode mode) {
        LaneHandle lane;
        lane = findLane(param, mode, true);
        return resolveLane(lane);
    }

    public ParamValue resolveLane(LaneHandle lane) {
        // Only an enabled lane supplies its own parameter; a null or disabled lane falls back to
        // the main parameter, sharing its loop.
        if (lane != null) {
            if (lane.isEnabled())
                return (ParamValue) lane.getParamValue();
        }
        BaseObject o = getBase();
        return o.getMainParam();
    }

    @Override
    protected List getLanesFor(ParamRef param) {
        BaseObject o = getBase();
        return o.getLanesFor(param);
    }

    @Override
    public AutomationLane findLane(ParamRef param, AutomationMode mode, boolean rebind) {
        BaseObject o = getBase();
        return o.findLane(param, mode, rebind);
    }

    @Override
    protected AutomationLane findLaneByReplica(ReplicaCopy replica, AutomationMode mode) {
        BaseObject o = getBase();
        List absolute;
        // Absolute mode searches the absolute lanes before the track absolute lanes; other modes
        // search their own list, and an unknown mode fails the assertion.
        if (mode.equals(AutomationMode.ABSOLUTE)) {
            absolute = new ArrayList(o.getAbsoluteCount() + o.getTrackCount());
            absolute.addAll(o.getAbsoluteLanes());
            absolute.addAll(o.getTrackAbsoluteLanes());
        } else if (mode.equals(AutomationMode.ADDITIVE))
            absolute = o.getAdditiveLanes();
        else if (mode.equals(AutomationMode.MULTIPLICATIVE))
            absolute = o.getMultiplicativeLanes();
        else {
            assert Assert.isTrue(false);
            absolute = null;
        }
        Iterator<AutomationLane> itor = absolute.iterator();
        while (itor.hasNext()) {
            AutomationLane candidate = itor.next();
            // Replicas are compared by identity and the first match is returned.
            if (candidate.getTarget().getReplica() == replica)
                return candidate;
        }
        return null;
    }

    @Override
    protected void setLaneEnabled(AutomationLane lane, boolean enable) {
        boolean enabled = lane.isEnabled();
        // Nothing happens when the lane already has the requested state.
        if (enable != enabled) {
            Transaction txn = new LaneFreeRunTxn(this);
            if (txn.begin(this, enabled ? Resources.getString("clip_event.operations.enable_automation_free_run") :
                    Resources.getString("clip_event.operations.disable_automation_free_run"))) {
                // Looping is read through resolveLane before and after the toggle, since enabling
                // swaps in the lane's own parameter: enabling a lane whose own parameter does not
                // loop while the main one does turns looping off, so the lane is removed.
                ParamValue param = resolveLane(lane);
                boolean looping = param.isLooping();
                lane.setEnabled(enable);
                param = resolveLane(lane);
                if (param.isLooping() && !looping)
                    addAutomationLane(lane);
                else if (!param.isLooping() && looping)
                    removeAutomationLane(lane);
                txn.commit();
            }
        }
    }

    public double getStartOffset() {
        return getBase().getStartOffset();
    }

    public double getEndOffset() {
        return getBase().getEndOffset();
    }

    public void clearLanesFor(AbstractNode owner) {
        // Non-editable items keep their lanes; the lists are copied first because removal changes
        // them during the loops.
        if (!isEditable())
            return;
        assert Assert.verify(owner != null);
        BaseObject o = getBase();
        Iterator itor = new ArrayList(o.getAbsoluteLanes()).iterator();
        while (itor.hasNext()) {
            AbsoluteLane lane = (AbsoluteLane) itor.next();
            // Every lane bound to the owner is removed from each of the four lists, not just the
            // first.
            if (lane.getTarget().isBoundTo(owner))
                o.removeAbsoluteLane(lane, true);
        }
        itor = new ArrayList(o.getTrackAbsoluteLanes()).iterator();
        while (itor.hasNext()) {
            AbsoluteLane lane = (AbsoluteLane) itor.next();
            if (lane.getTarget().isBoundTo(owner))
                o.removeTrackAbsoluteLane(lane, true);
        }
        itor = new ArrayList(o.getAdditiveLanes()).iterator();
        while (itor.hasNext()) {
            AdditiveLane lane = (AdditiveLane) itor.next();
            if (lane.getTarget().isBoundTo(owner))
                o.removeAdditiveLane(lane, true);
        }
        itor = new ArrayList(o.getMultiplicativeLanes()).iterator();
        while (itor.hasNext()) {
            MultiplicativeLane other = (MultiplicativeLane) itor.next();
            if (other.getTarget().isBoundTo(owner))
                o.removeMultiplicativeLane(other, true);
        }
    }

    public void clearAutomationFor(ParamRef param) {
        // Unlike clearLanesFor, at most one matching lane per list is removed, the first found.
        if (!isEditable())
            return;
        BaseObject o = getBase();
        Iterator itor = new ArrayList(o.getAbsoluteLanes()).iterator();
        while (itor.hasNext()) {
            AutomationLane lane = (AutomationLane) itor.next();
            if (lane.getTarget().matches(param)) {
                lane.removeFrom(o, true);
                break;
            }
        }
        itor = new ArrayList(o.getTrackAbsoluteLanes()).iterator();
        while (itor.hasNext()) {
            AutomationLane lane = (AutomationLane) itor.next();
            if (lane.getTarget().matches(param)) {
                lane.removeFrom(o, true);
                break;
            }
        }
        itor = new ArrayList(o.getMultiplicativeLanes()).iterator();
        while (itor.hasNext()) {
            AutomationLane lane = (AutomationLane) itor.next();
            if (lane.getTarget().matches(param)) {
                lane.removeFrom(o, true);
                break;
            }
        }
        itor = new ArrayList(o.getAdditiveLanes()).iterator();
        while (itor.hasNext()) {
            AutomationLane lane = (AutomationLane) itor.next();
            if (lane.getTarget().matches(param)) {
                lane.removeFrom(o, true);
                break;
            }
        }
    }

    @Override
    public void refreshAll() {
        BaseObject o = getBase();
        List<ClipChild> l = o.getChildren();
        // Each child's target recomputes its own position.
        for (ClipChild child : l) {
            AutomationTarget at = child.getTarget();
            at.computePosition();
        }
    }

    public List buildAutomationPoints(ParamRef param, AutomationMode mode) {
        AutomationLane lane = findLane(param, mode, true);
        // No lane or a lane without points gives an empty list.
        if (lane == null || lane.getAutomation().getCount() == 0)
            return Collections.emptyList();
        AutomationTarget target = lane.getAutomation();
        NodeRef nr = target.getNodeRef();
        LoopRange range = getRangeFor(param, mode);
        ParamValue lv = (ParamValue) range.getOwner();
        double oldPos = lv.getPosition().getStart();
        double startTime = range.getStart();
        double startLength = range.getLength();
        // a point just before the loop end
        double endTime = startTime + startLength - 0.004166666666666667;
        boolean looping = lv.isLooping();
        // The target's points are copied into a new list, so the synthetic points appended below
        // change only this list.
        ArrayList existing = new ArrayList(target.getPoints());
        ArrayList repeats = new ArrayList();
        if (target.pointAt(endTime) == null)
            existing.add(target.createPoint(endTime, target.valueAt(endTime, false),
                    0.0, mode));
        // A point at the loop start, valued from the right side, is added when none exists there.
        if (target.pointAt(startTime) == null)
            existing.add(target.createPoint(startTime, target.valueAt(startTime, true),
                    0.0, mode));
        Iterator itor = existing.iterator();
        while (itor.hasNext()) {
            PointTemplate event = (PointTemplate) itor.next();
            // Each point is expanded into the times it plays at for this item's start, length and
            // loop; only these expanded copies are returned, not the originals.
            double[] times = AutomationMath.computeSegments(getStart(), getLength(), oldPos, looping,
                    startTime, startLength,
                    event.getTime(), this instanceof ClipLike);
            for (int i = 0; i < times.length; i++)
                repeats.add(target.createPoint(times[i], event.getValueFor(nr), 0.0, mode));
        }
        // When playback starts away from the loop start and no point lies there, a point at
        // TIME_START with the value at the start position goes to the front.
        if (startTime != oldPos && target.pointAt(oldPos) == null)
            repeats.add(0, target.createPoint(TIME_START,
                    target.valueAt(oldPos, true), 0.0, mode));
        // A closing point at the loop end is added, valued at the snapped position, unless a point
        // already lies there.
        double end = AutomationMath.snapToGrid(oldPos, looping, startTime, startLength, TIME_ZERO);
        if (target.pointAt(end) == null) {
            double value = target.valueAt(end, false);
            repeats.add(target.createPoint(getLoopEnd(), value, 0.0, mode));
        }
        return repeats;
    }

    public final void reassignClip(Clip sourceClip, final Clip targetClip, ChainRef chain, boolean primary) {
        assert Assert.verify(sourceClip != null);
        assert Assert.verify(targetClip != null);
        // Reassigning to the same clip does nothing; whether the clips are linked is passed on as
        // treeBound.
        if (sourceClip != targetClip)
            transferAutomation(sourceClip, targetClip, chain,
                    sourceClip.isLinkedTo(targetClip), primary);
    }

    public void transferAutomation(Clip sourceClip, Clip targetClip,
                                   ChainRef chain, boolean treeBound, boolean switchBind) {
        // Requires a detached item and two distinct clips, with treeBound matching their link.
        assert Assert.verify(getParent() == null);
        assert Assert.isTrue(sourceClip != null);
        assert Assert.isTrue(targetClip != null);
        assert Assert.verify(sourceClip != targetClip);
        assert Assert.isTrue(treeBound == sourceClip.isLinkedTo(targetClip));
        for (AutomationMode mode : AutomationMode.values()) {
            // Lanes of every mode are walked on a copy, since lanes are removed during the walk.
            Iterator itor = new ArrayList(getBase().getLanesOf(mode, false)).iterator();
            while (itor.hasNext()) {
                AutomationLane lane = (AutomationLane) itor.next();
                ParamRef pr = lane.getTarget();
                assert Assert.verify(pr.getOwner() == sourceClip);
                ParamRef rebound = pr.rebind(targetClip, chain, treeBound);
                // A target that cannot be rebound removes the lane; one the target clip lacks is
                // added and bound when switchBind is set, else the lane is removed; an existing
                // one is simply bound.
                if (rebound != null) {
                    if (targetClip.findTarget(rebound) == null) {
                        if (switchBind) {
                            targetClip.addTarget(rebound, lane.getMode(), false);
                            lane.bindTarget(rebound);
                            continue;
                        }
                        lane.removeFrom(getBase(), true);
                        continue;
                    }
                    lane.bindTarget(rebound);
                    continue;
                }
                lane.removeFrom(getBase(), true);
            }
        }
    }

    @Override
    protected boolean hasAutomationOfKind(ParamRef param, AutomationMode mode) {
        AutomationLane lane;
        lane = findLane(param, mode, true);
        // Counts only a lane that exists and holds at least one point.
        return lane != null && lane.getAutomation().getCount() > 0;
    }

    public boolean hasMultiplicativeAutomation(ParamRef param) {
        return hasAutomationOfKind(param, AutomationMode.MULTIPLICATIVE);
    }

    public boolean hasAdditiveAutomation(ParamRef param) {
        return hasAutomationOfKind(param, AutomationMode.ADDITIVE);
    }

    @Override
    public boolean hasAnyAutomation(ParamRef param) {
        // Only additive and multiplicative lanes count here, absolute lanes are not checked.
        return hasAdditiveAutomation(param) ||
                hasMultiplicativeAutomation(param);
    }

    protected boolean hasLaneOfKind(ReplicaCopy replica, AutomationMode mode) {
        AutomationLane lane;
        lane = findLaneByReplica(replica, mode);
        // Same rule as hasAutomationOfKind, but the lane is found by replica.
        return lane != null && lane.getAutomation().getCount() > 0;
    }

    public boolean hasMultiplicativeLane(ReplicaCopy replica) {
        return hasLaneOfKind(replica, AutomationMode.MULTIPLICATIVE);
    }

    public boolean hasAdditiveLane(ReplicaCopy replica) {
        return hasLaneOfKind(replica, AutomationMode.ADDITIVE);
    }

    public boolean hasAnyLane(ReplicaCopy replica) {
        return hasAdditiveLane(replica) ||
                hasMultiplicativeLane(replica);
    }

    @Override
    public void resetTiming() {
        double start;
        double end;
        boolean looping;
        start = getPosition();
        looping = isLooping();
        ClipList que = getClipList();
        ScaleContext lane;
        // The scale comes from the clip list's track lane, or from a new TrackScale on the master
        // when there is no list.
        if (que != null)
            lane = que.getTrackLane();
        else
            lane = new TrackScale(getMaster());
        if (looping) {
            isAutomationActive();
            LoopRange range = getLoopRange();
            double lOffset = range.getStart();
            double length = range.getLength();
            // Looping uses the loop's midpoint and ends: loop start 4 and length 8 give 8, 4 and
            // 12, over an unbounded range.
            getBase().addAbsoluteLane(-Double.MAX_VALUE, Double.MAX_VALUE, lOffset + 0.5 * length, lOffset, lOffset + length, lane);
        } else {
            end = getEndPosition();
            // Without a loop the midpoint lies between position and end: start 2 and end 6 give 4,
            // 2 and 6.
            getBase().addAbsoluteLane(-Double.MAX_VALUE, Double.MAX_VALUE, start + 0.5 * (end - start), start, end, lane);
        }
    }

    @Override
    public void addPoint(double offset, double value, double inSlope, ScaleContext context) {
        // Adds an unbounded absolute entry with the given offset, value and slope.
        getBase().addAbsoluteLane(-Double.MAX_VALUE, Double.MAX_VALUE, offset, value, inSlope, context);
    }

    @Override
    protected void onLaneTypeChanged(int laneType) {
    }

    public void removeAutomationLane(AutomationLane lane) {
        // Requires the resolved lane to be non-looping; only absolute lanes of a writable clip
        // with active automation are affected.
        assert Assert.isTrue(!resolveLane(lane).isLooping());
        Clip clip = getClip();
        if (isAutomationActive() && lane.getMode() == AutomationMode.ABSOLUTE &&
                clip != null && !clip.isReadOnly()) {
            AbsoluteLane alane = (AbsoluteLane) lane;
            BaseObject o = getBase();
            // Removed only when present, and then the target's refresh is deferred.
            if (o.indexOfAbsolute(alane) != -1)
                o.removeAbsoluteLane(alane, true);
            clearAutomationTarget(lane.getTarget());
        }
    }

    public void addAutomationLane(AutomationLane lane) {
        ParamRef target = lane.getTarget();
        // Requires the resolved lane to be looping, the mirror of removeAutomationLane.
        assert Assert.isTrue(resolveLane(lane).isLooping());
        Clip clip = getClip();
        if (isAutomationActive() && lane.getMode() == AutomationMode.ABSOLUTE &&
                clip != null && !clip.isReadOnly()) {
            AbsoluteLane alane = (AbsoluteLane) lane;
            BaseObject o = getBase();
            // The lane moves out of the track absolute list into the absolute list, never added
            // twice, and the clip binds its target to this item.
            if (o.indexOfTrackAbsolute(alane) != -1)
                o.removeTrackAbsoluteLane(alane, false);
            if (o.indexOfAbsolute(alane) == -1)
                o.addAbsoluteLaneEntry(alane);
            if (clip != null && !clip.isReadOnly())
                clip.bindTo(target, this, false, false);
        }
    }

    public void clearAutomationTarget(ParamRef param) {
        // Only the first call while scheduled is false defers a RefreshTask.
        if (!scheduled) {
            scheduled = true;
            ClipItem clip = this;
            Environment.defer(clip, new RefreshTask(this, clip, param));
        }
    }

    @Override
    protected void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selecting sets the highlight from the pool by key; deselecting clears it.
        if (selected)
            setHighlight((Highlight) Pool.get(getHighlightKey()));
        else
            setHighlight(null);
    }

    @Override
    protected void onAddedToTrack(boolean value) {
        super.onAddedToTrack(value);
        if (getParent() instanceof Track2) {
            Track2 tree = (Track2) getParent();
            // Each node of the Track2 chain is told, from the first node along getNext.
            for (TrackNode node = tree.getFirstNode(); node != null; node = node.getNext())
                node.onAttached(this);
        }
    }

    @Override
    protected void onRemovedFromTrack(boolean value) {
        super.onRemovedFromTrack(value);
        if (getParent() instanceof Track2) {
            Track2 tree = (Track2) getParent();
            for (TrackNode node = tree.getFirstNode(); node != null; node = node.getNext())
                node.onRemoved(this);
        }
    }

    @Override
    protected void onDetached(boolean value) {
        super.onDetached(value);
        if (getParent() instanceof Track2) {
            Track2 tree = (Track2) getParent();
            for (TrackNode node = tree.getFirstNode(); node != null; node = node.getNext())
                node.onDetached(this);
        }
    }

    @Override
    protected void applyStartType(StartType type) {
        super.applyStartType(type);
        // The start mode flag is rederived after each start type change.
        setStartModeFlag(isContinuing(startType));
    }

    private boolean isContinuing(StartType type) {
        // Only the two CONTINUE_OR_ start types count as continuing.
        return type == StartType.CONTINUE_OR_FROM_START ||
                type == StartType.CONTINUE_OR_SYNCED;
    }

    @Override
    protected void setContinuing(boolean continuing) {
        assert Assert.check(this.continuing == isContinuing(startType));
        // Toggling swaps a start type with its paired one: FROM_START with CONTINUE_OR_FROM_START
        // and SYNCED with CONTINUE_OR_SYNCED; the closing assertions expect applyStartType to have
        // brought continuing into line.
        if (continuing == this.continuing)
            return;
        switch (startType) {
            case FROM_START:
                applyStartType(StartType.CONTINUE_OR_FROM_START);
                break;
            case SYNCED:
                applyStartType(StartType.CONTINUE_OR_SYNCED);
                break;
            case CONTINUE_OR_FROM_START:
                applyStartType(StartType.FROM_START);
                break;
            case CONTINUE_OR_SYNCED:
                applyStartType(StartType.SYNCED);
                break;
        }
        assert Assert.expect(this.continuing == continuing);
        assert Assert.check(this.continuing == isContinuing(startType));
    }

    public void forcePositionUpdate() {
        updatePlaybackPosition();
    }

    @Override
    protected void onUpdateFlag(boolean value) {
        super.onUpdateFlag(value);
        // The update flag feeds into the playback position, so it is recomputed.
        updatePlaybackPosition();
    }

    @Override
    public void validateState() throws InvariantFailedException {
        super.validateState();
        assert Assert.verify(validateAutomation());
        assert Assert.expect(continuing == isContinuing(startType));
        // The cached position must equal a fresh computation, so each change to computePosition's
        // inputs has to call updatePlaybackPosition.
        assert Assert.check(cachedPosition == computePosition());
    }

    private boolean validateAutomation() {
        BaseObject o = getBase();
        ParamValue param = o.getMainParam();
        boolean looping = param.isLooping();
        // Without a loop, the main parameter's value must exceed its position by exactly
        // TIME_ZERO.
        if (!looping) {
            double position = param.getPosition().getStart();
            double value = param.getValue().getStart();
            assert Assert.isTrue(TIME_ZERO == value - position);
        }
        // The lane check runs only inside a ClipEditor; each absolute lane is either disabled
        // under a looping main parameter or enabled with its own looping parameter. Failures
        // surface through assertions, the method returning true.
        ClipEditor editor = (ClipEditor) findAncestor(ClipEditor.class);
        if (editor == null)
            return true;
        List<AbsoluteLane> lanes = o.getAbsoluteLanes();
        for (AbsoluteLane lane : lanes)
            assert Assert.verify((looping && !lane.isEnabled()) ||
                    (lane.isEnabled() && lane.getParam().isLooping()));
        return true;
    }

    @Override
    protected void onActivated() {
        Track2 track = (Track2) findAncestor(Track2.class);
        // Within a Track2 the track refreshes its length; otherwise the nearest clip list, if any,
        // takes this clip.
        if (track != null) {
            track.refreshLength();
        } else {
            ClipList que = (ClipList) findAncestor(ClipList.class);
            if (que != null)
                que.addClip(this);
        }
    }

    // runs the task through the scheduler when the threshold is above 16, otherwise right away
    private void runDeferred(Runnable runnable) {
        AutomationSettings settings = (AutomationSettings) findAncestor(AutomationSettings.class);
        if (settings != null) {
            // The threshold is also the value passed to the scheduler; with no settings or no
            // scheduler the task runs at once.
            int threshold = settings.getSchedulingThreshold();
            Scheduler scheduler = getScheduler();
            if (threshold > 16 && scheduler != null) {
                scheduler.schedule(runnable, threshold);
                return;
            }
        }
        runnable.run();
    }

    @Override
    protected void onTrackIndexChanged(final int newIndex) {
        super.onTrackIndexChanged(newIndex);
        // The reaction runs through runDeferred with the new index.
        runDeferred(() -> onLengthChanged(newIndex));
    }

    @Override
    protected void onLaneIndexChanged(final int newIndex) {
        super.onLaneIndexChanged(newIndex);
        // Layout at the new index is refreshed, possibly later through the scheduler.
        runDeferred(() -> refreshLayoutAt(newIndex));
    }

    public boolean isAutomationSuppressed() {
        // Suppressed while loading, while a Track2 ancestor is muted, or while the clip is
        // playing.
        return isLoading() || isClipBusy();
    }

    public boolean isClipBusy() {
        Track2 node = (Track2) findAncestor(Track2.class);
        if (node != null && node.isMuted())
            return true;
        Clip clip = getClip();
        if (clip != null && clip.isPlaying())
            return true;
        return false;
    }

    public ClipSlotData createClipEvent() {
        // Returns a new slot data object on each call, which getTrackLane also hands out.
        return ClipSlotData.create();
    }

    private double computePosition() {
        double start;
        double end;
        // Inactive items sit at 0, and clips that are not looped use the plain position.
        if (!isActive())
            return 0.0;
        if (!isLoopedClip())
            return getPlainPosition();
        start = getPosition();
        end = getEndPosition();
        // Without a loop the position is end minus start.
        if (!isLooping())
            return end - start;
        LoopRange range = getLoopRange();
        double lOffset = range.getStart();
        double rOffset = range.getEnd();
        double length = range.getLength();
        // Loop 4..8, length 4, two repeats: start 1 gives 4-1+8=11, start 6 gives 8-6+4=6, start 4
        // gives 8.
        int repeats = getRepeatCount();
        if (start < lOffset)
            return lOffset - start + repeats * length;
        else if (start > lOffset)
            return rOffset - start + (repeats - 1) * length;
        return repeats * length;
    }

    private void updatePlaybackPosition() {
        double value = computePosition();
        // Stores the result that validateState later compares with a fresh computation.
        setPlaybackPosition(value);
    }

    @Override
    protected void setSlotIndex(int newIndex) {
        super.setSlotIndex(newIndex);
        // Slot index, loop and tempo changes all feed computePosition, so each recomputes it.
        updatePlaybackPosition();
    }

    @Override
    protected void onLoopChanged(boolean value) {
        super.onLoopChanged(value);
        updatePlaybackPosition();
    }

    @Override
    protected void onTempoChanged(double tempo) {
        super.onTempoChanged(tempo);
        updatePlaybackPosition();
    }

    @Override
    public RangeView getRangeView() {
        // The range view is the main parameter's loop range.
        return getLoopRange();
    }

    @Override
    public TrackLane getTrackLane() {
        return createClipEvent();
    }

    @Override
    public ParamValue makeView(LaneHandle lane) {
        // A view is the lane's own parameter when enabled, else the main parameter.
        return resolveLane(lane);
    }
}
