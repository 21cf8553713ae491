package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.ParamRef;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Scheduler;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the items placed on a track's timeline: their base object with its main parameter (the
 * item's position and loop) and automation lanes, the clip they play, their place in the track,
 * their selection and the launch state they hand to their clip slot.
 */
public abstract class TimelineItemBase extends ParameterBase
{
    /** The smallest time step: a non-looping main parameter's value lies this far after its position. */
    public static final double TIME_ZERO = 1.0 / Quantizer.TICKS_PER_BEAT;

    /** The start of an item's content. */
    public static final double TIME_START = 0.0;

    /** A node of a track that is told when items come into, leave or are detached from the track. */
    public interface TrackNode
    {
        String getName();

        TrackNode getNext();

        void onAttached(ClipItem item);

        void onDetached(ClipItem item);

        void onRemoved(ClipItem item);
    }

    /** Refreshes an item's automation once, however often it was asked for before it ran. */
    static final class RefreshTask implements Runnable
    {
        RefreshTask(final ClipItem owner, final ClipItem item, final ParamRef param)
        {
            this.owner = owner;
            this.item = item;
            this.param = param;
        }

        @Override
        public void run()
        {
            // Clearing the owner's flag before the refresh lets a request made during it schedule
            // another run.
            owner.scheduled = false;
            // The task may run after the item was disposed; such an item is not refreshed.
            if (!item.isDisposed())
                item.refreshAll();
        }

        ParamRef getParam()
        {
            return param;
        }

        private final ClipItem owner;
        private final ClipItem item;
        /**
         * Kept only for getParam; run does not use it.
         */
        private final ParamRef param;
    }

    protected TimelineItemBase()
    {
    }

    /**
     * Places the item at the start time with the given length; the template is its base object,
     * which gets a main parameter at that time when it has none.
     */
    protected void initialize(final double startTime, final double duration, final BaseObject template)
    {
        // The template becomes the base itself, not a copy.
        assert Preconditions.check(template != null);
        base = template;
        // A template without a main parameter gets one from startTime to startTime plus TIME_ZERO;
        // one that has it keeps it and is moved.
        if (base.getMainParam() == null)
            base.setMainParam(new ParamValue(startTime, startTime + TIME_ZERO));
        else
            setPosition(startTime);
        setLength(duration);
    }

    public BaseObject getBase()
    {
        return base;
    }

    /** The clip the item plays, or null. */
    public Clip getClip()
    {
        return clip;
    }

    public void setClip(final Clip clip)
    {
        this.clip = clip;
    }

    public boolean isClipItem()
    {
        return false;
    }

    /** Where the item starts on the timeline, in beats. */
    public double getStart()
    {
        return getPosition();
    }

    /**
     * Moves the item to the time; the position hook then runs with the position it had. The caller
     * snaps the time; the scale, flags and view state tell where the move came from.
     */
    public void onMoved(final double time, final boolean moveAutomation, final ScaleContext scale, final double snap, final int flags,
                        final ViewState viewState)
    {
        final double previous = getPosition();
        setPosition(time);
        // The hook runs only when the position changed and gets the old one; the other arguments
        // are not used here.
        if (previous != time)
            onPositionChanged(previous);
    }

    /** The document's master, found among the item's ancestors. */
    public AutomationSettings getMaster()
    {
        return (AutomationSettings) lookup(AutomationSettings.class);
    }

    /** The scheduler of the item's document, or null. */
    public Scheduler getScheduler()
    {
        return (Scheduler) lookup(Scheduler.class);
    }

    /** The clip list the item sits in, or null when it sits elsewhere. */
    public ClipList getClipList()
    {
        return getParent() instanceof ClipList ? (ClipList) getParent() : null;
    }

    public int getMode()
    {
        return mode;
    }

    /** Sets the kind of lane the item is shown on. */
    public void setMode(final int mode)
    {
        // Setting the same mode again does not call onLaneTypeChanged.
        if (mode != this.mode)
        {
            this.mode = mode;
            onLaneTypeChanged(mode);
        }
    }

    public boolean isAutomationActive()
    {
        return automationActive;
    }

    public void setAutomationActive(final boolean automationActive)
    {
        this.automationActive = automationActive;
    }

    /** True while the item is being read from a document. */
    public boolean isLoading()
    {
        return loading;
    }

    /** True when the item may be changed: it is alive and its clip is not read-only. */
    public boolean isEditable()
    {
        return !isDisposed() && (clip == null || !clip.isReadOnly());
    }

    @Override
    public void deserialize(final Deserializer stream) throws InvalidDocumentException
    {
        // The flag is reset in finally, so a failed read does not leave the item marked as
        // loading.
        loading = true;
        try
        {
            super.deserialize(stream);
        }
        finally
        {
            loading = false;
        }
    }

    /** Takes over the timing, title, mode and clip of another item. */
    public void copyFrom(final AbstractNode source)
    {
        // The source must be a TimelineItemBase or the cast throws; only the custom title is taken
        // over, not the shown one.
        final TimelineItemBase other = (TimelineItemBase) source;
        customTitle = other.customTitle;
        mode = other.mode;
        // The clip is shared; the base object is copied, and a source without one leaves this base
        // as it is.
        clip = other.clip;
        if (other.base != null)
            base = other.base.copyBaseObject();
    }

    /** Called when the state the item shows changed. */
    public void onStateChanged()
    {
    }

    @Override
    protected void adopt(final AbstractNode child)
    {
        // The child is adopted first, so the hook sees it attached.
        super.adopt(child);
        onChildAdded(child);
    }

    protected void onChildAdded(final AbstractNode child)
    {
    }

    @Override
    public void setParent(final ChangeContext field, final AbstractNode newParent)
    {
        final Object previous = getParent();
        // Hooks fire only when the parent changes: leaving a Track2 for no parent counts as
        // detached, for another parent as removed. Leave hooks run before the parent changes,
        // onAddedToTrack after it, so a move between tracks fires removed then added.
        if (previous instanceof Track2 && previous != newParent)
        {
            if (newParent == null)
                onDetached(true);
            else
                onRemovedFromTrack(true);
        }
        super.setParent(field, newParent);
        if (newParent instanceof Track2 && previous != newParent)
            onAddedToTrack(true);
    }

    protected void onAddedToTrack(final boolean value)
    {
    }

    protected void onRemovedFromTrack(final boolean value)
    {
    }

    protected void onDetached(final boolean value)
    {
    }

    @Override
    protected void activate()
    {
        // The base activation runs before the subclass hook.
        super.activate();
        onActivated();
    }

    protected abstract void onActivated();

    // Selection

    @Override
    protected void doSelect(final boolean selected)
    {
        // Selection goes through setSelected.
        setSelected(selected);
    }

    public Highlight getHighlight()
    {
        return highlight;
    }

    protected void setHighlight(final Highlight highlight)
    {
        this.highlight = highlight;
    }

    /** The key of the highlight that the item is drawn with while selected. */
    public Object getHighlightKey()
    {
        return highlightKey;
    }

    public void setHighlightKey(final Object highlightKey)
    {
        this.highlightKey = highlightKey;
    }

    // Title and colour

    public String getTitle()
    {
        return title;
    }

    protected void applyTitle(final String title)
    {
        assert Preconditions.check(title != null);
        this.title = title;
    }

    /** Sets the title the user gave; an empty one lets the item name itself. */
    public void setCustomTitle(final String customTitle)
    {
        // Only the custom title changes here; the shown title changes through applyTitle.
        assert Preconditions.check(customTitle != null);
        this.customTitle = customTitle;
    }

    public int getColorIndex()
    {
        return colorIndex;
    }

    protected void setColorIndex(final int colorIndex)
    {
        this.colorIndex = colorIndex;
    }

    /** True when the item shows its clip's colour rather than its own. */
    public boolean usesClipColor()
    {
        return defaultColorFlag;
    }

    protected void setDefaultColorFlag(final boolean defaultColorFlag)
    {
        this.defaultColorFlag = defaultColorFlag;
    }

    // Launch state

    /** True when a launch continues from the item that played before instead of starting anew. */
    public boolean isContinuing()
    {
        return continuing;
    }

    protected abstract void setContinuing(boolean continuing);

    /** Takes the continuing flag from the start type and hands it to the item's slot. */
    protected void setStartModeFlag(final boolean continuing)
    {
        // The field is set before the slot is told, so isContinuing already gives the new value.
        this.continuing = continuing;
        updateSlotFlag(continuing);
    }

    protected abstract void updateSlotFlag(boolean continuing);

    protected abstract void applySlotData(ClipSlotData data);

    protected StartType freshStart()
    {
        // Fresh launches take the main start type and clip mode, continuing ones the alternate
        // ones.
        return getStartType();
    }

    protected StartType continuingStart()
    {
        return getAlternateStartType();
    }

    protected ClipMode freshMode()
    {
        return getClipMode();
    }

    protected ClipMode continuingMode()
    {
        return getAlternateClipMode();
    }

    /**
     * Launches the item with its slot's launch state; synced starts the master clock with it. A
     * deferred launch runs on the display's event loop.
     */
    public void launch(final boolean synced, final boolean deferred)
    {
        if (deferred)
        {
            // The deferred call passes false so it launches instead of deferring again; the slot
            // data is read when it runs, not now.
            Environment.defer(this, () -> launch(synced, false));
            return;
        }
        // Without slot data a fresh ClipSlotData.create() stands in.
        applyStartAndMode(synced, getSlotData() != null ? getSlotData() : ClipSlotData.create());
    }

    protected abstract void applyStartAndMode(boolean synced, ClipSlotData data);

    protected abstract void onStart();

    @Override
    protected void doTriggerAt(final double beat, final boolean first, final boolean second)
    {
        // Beat and flags are ignored: every trigger starts the item.
        onStart();
    }

    protected abstract void applyLoopPoint(double length, boolean add, boolean sync);

    // Timing and loop

    public abstract boolean isLooping();

    public abstract void setLooping(boolean looping);

    public abstract LoopRange getLoopRange();

    public abstract RangeView getRangeView();

    public double getLoopEnd()
    {
        return getLoopRange().getEnd();
    }

    /** How many times the item plays its loop. */
    public int getRepeatCount()
    {
        return getMultiplier();
    }

    /** True when the item plays a clip, whose loop and repeats decide how long it plays. */
    public boolean isLoopedClip()
    {
        return clip != null;
    }

    /** How long an item that plays no clip plays: its length. */
    public double getPlainPosition()
    {
        return getLength();
    }

    public double getLengthValue()
    {
        return lengthValue;
    }

    protected void updateLoopLength()
    {
        // The cache changes only here, so getLengthValue can lag behind the loop range until this
        // runs.
        lengthValue = getLoopRange().getLength();
    }

    public double getPlaybackPosition()
    {
        return cachedPosition;
    }

    protected void setPlaybackPosition(final double position)
    {
        cachedPosition = position;
    }

    public int getSlotIndex()
    {
        return slotIndex;
    }

    protected void setSlotIndex(final int newIndex)
    {
        slotIndex = newIndex;
    }

    protected void onUpdateFlag(final boolean value)
    {
    }

    protected void onTrackIndexChanged(final int newIndex)
    {
    }

    protected void onLaneIndexChanged(final int newIndex)
    {
    }

    protected void onLoopChanged(final boolean value)
    {
    }

    protected void onTempoChanged(final double tempo)
    {
    }

    protected void onLaneTypeChanged(final int laneType)
    {
    }

    // Layout

    /** Marks the part of the item that the token names as needing an update. */
    public void invalidate(final Object token)
    {
        // Tokens live in a HashSet, so equal tokens count once: refreshLayoutAt(2) twice leaves
        // one entry, and one revalidate clears it.
        invalidTokens.add(token);
    }

    public boolean isInvalidated(final Object token)
    {
        return invalidTokens.contains(token);
    }

    /** Marks the part as up to date again; true when it was marked. */
    public boolean revalidate(final Object token)
    {
        // False when the token was not marked, so callers can tell whether an update was due.
        return invalidTokens.remove(token);
    }

    /** Marks the layout at the lane index as needing an update. */
    protected void refreshLayoutAt(final int index)
    {
        invalidate(Integer.valueOf(index));
    }

    public abstract ParamValue makeView(LaneHandle lane);

    // Automation

    protected abstract boolean isEnabledFor(ParamRef param, AutomationMode mode);

    protected abstract void setEnabledFor(boolean enabled, ParamRef param, AutomationMode mode);

    protected abstract LoopRange getRangeFor(ParamRef param, AutomationMode mode);

    public abstract ParamValue getAutomationLane(ParamRef param, AutomationMode mode);

    protected abstract List getLanesFor(ParamRef param);

    public abstract AutomationLane findLane(ParamRef param, AutomationMode mode, boolean rebind);

    protected abstract AutomationLane findLaneByReplica(ReplicaCopy replica, AutomationMode mode);

    protected abstract void setLaneEnabled(AutomationLane lane, boolean enable);

    protected abstract boolean hasAutomationOfKind(ParamRef param, AutomationMode mode);

    public abstract boolean hasAnyAutomation(ParamRef param);

    /** Places the item's automation anew. */
    public abstract void refreshAll();

    public abstract void resetTiming();

    public abstract void addPoint(double offset, double value, double inSlope, ScaleContext context);

    /** Checks the item's invariants. */
    public void validateState() throws InvariantFailedException
    {
        // The base check runs after checkInvariants and only with assertions enabled.
        checkInvariants();
        assert Preconditions.check(base != null);
    }

    /**
     * Empty until the user gives a title, which lets the item name itself.
     */
    protected String customTitle = "";

    protected boolean continuing;

    protected boolean cachedBeat;

    protected double cachedPosition;

    protected double lengthValue;

    private BaseObject base;
    private Clip clip;
    private Highlight highlight;
    private Object highlightKey = "timeline_item.highlight";
    private String title = "";
    private int mode;
    /**
     * -1 until setColorIndex runs.
     */
    private int colorIndex = -1;
    private int slotIndex;
    private boolean defaultColorFlag;
    private boolean automationActive;
    private boolean loading;
    private final Set<Object> invalidTokens = new HashSet<>();
}
