package unnamed;

import com.drarovan.flt.document.core.master.ActionGroup;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.MasterCommand;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ActionRegistry;
import com.drarovan.ramona.core.ObjectCollector;
import com.drarovan.ramona.core.OptionsGroup;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The actions the editors offer on selected timeline clips: each kind of clip answers which it
 * supports and carries them out on the document the clips belong to.
 */
public abstract class ClipActionsBase extends Feature
{
    protected ClipActionsBase()
    {
        // Passes a fixed id to Feature, while getName reports the tool type instead.
        super("clip_actions");
    }

    /** The actions are known by the type of tool they belong to. */
    @Override
    public String getName()
    {
        return getToolType();
    }

    /** The settings (the document master) of the first item that lies in a document, or null. */
    protected AutomationSettings findSettings(final Collection collection)
    {
        for (final Object item : collection)
        {
            // The first item with settings wins. Items of neither kind, or owners without a track,
            // are skipped. An empty collection gives null.
            AutomationSettings settings = null;
            // TimelineItemBase is checked first, so an item that is also an Owner uses its master.
            if (item instanceof TimelineItemBase)
                settings = ((TimelineItemBase) item).getMaster();
            else if (item instanceof Owner && ((Owner) item).getTrack() != null)
                settings = ((Owner) item).getTrack().getProject();
            if (settings != null)
                return settings;
        }
        return null;
    }

    /** The name of the items in undo steps: "Clip" for one, else their count. */
    protected String getSelectionName(final Collection collection)
    {
        // One item gives "Clip", three give "3 Clips", and an empty collection gives "0 Clips".
        return collection.size() == 1 ? "Clip" : collection.size() + " Clips";
    }

    /** The name of the undo step that toggles the items. */
    protected String getToggleName(final List list)
    {
        // Two items give "Toggle 2 Clips".
        return "Toggle " + getSelectionName(list);
    }

    /** Makes an edit of the given mode on the items ready to run. */
    protected PreparedEdit prepareEdit(final Collection collection, final EditMode mode)
    {
        return new PreparedEdit(mode, collection);
    }

    /** The base links no actions of its own; each kind of clip links its type id to its actions. */
    protected void registerActions(final ActionRegistry registry, final ActionGroup group)
    {
        // The check sits inside an assert, so it runs only when assertions are enabled.
        assert Preconditions.check(registry != null && group != null);
    }

    /** The base links no actions of its own into action sets. */
    protected void registerActionSet(final ActionRegistry registry, final ActionSet set)
    {
        assert Preconditions.check(registry != null && set != null);
    }

    /** Drags keep their mode unless a kind of clip redirects it. */
    public EditMode mapEditMode(final EditMode mode)
    {
        return mode;
    }

    /** Only clips that can analyse their audio detect tempo. */
    public boolean supportsTempoDetection()
    {
        return false;
    }

    /** Only clips that follow tempo can be split at beats. */
    public boolean supportsBeatSplitting()
    {
        return false;
    }

    /**
     * The grid lines from start to end, a step apart: the given step, else one beat.
     */
    protected double[] computeGridPoints(final TimelineItem item, final GridSettings grid, final GrooveFeel grooveFeel, final ActionContext context, final double start, final double end, final Double step)
    {
        // A null, zero or negative step falls back to one beat.
        final double size = step != null && step.doubleValue() > 0.0 ? step.doubleValue() : 1.0;
        final DoubleCollector points = new DoubleListCollector();
        // The first point is start rounded up to a multiple of the step. Start 1.3, end 3 and step
        // 0.5 give 1.5, 2.0, 2.5 and 3.0. An end before the start gives an empty array.
        for (double point = Math.ceil(start / size) * size; point <= end; point += size)
            points.add(point);
        return points.toArray();
    }

    /** The settings of the items: alias of findSettings. */
    protected AutomationSettings settingsOf(final Collection collection)
    {
        return findSettings(collection);
    }

    /** The settings of the node's document. */
    protected AutomationSettings settingsOfNode(final AbstractNode node)
    {
        // A null node matches neither kind of item, so it gives null settings.
        return findSettings(Collections.singletonList(node));
    }

    /** Groups clips by the clips of the track they lie on, keeping the order they come in. */
    protected Map groupByCollection(final Collection clips)
    {
        // LinkedHashMap keeps the tracks in first-seen order, and each list keeps the clips in
        // their input order.
        final Map<ClipCollection, List> groups = new LinkedHashMap<ClipCollection, List>();
        for (final Object item : clips)
        {
            // Every element must be a ClipItem on a track. Any other element fails at the cast or
            // at the track lookup.
            final ClipCollection collection = ((ClipItem) item).getTrack().getClips();
            groups.computeIfAbsent(collection, key -> new ArrayList()).add(item);
        }
        return groups;
    }

    /** Shows the content of the clips shifted by the amount while a drag runs. */
    protected void previewOffset(final Collection clips, final double start, final double amount, final boolean commit)
    {
        // Preview and commit both call offsetContent with a null target, so implementations must
        // accept a null target.
        offsetContent(clips, amount, null);
    }

    /** Shifts the content of the clips by the amount when a drag ends. */
    protected void commitOffset(final Collection clips, final double start, final double amount, final boolean commit)
    {
        offsetContent(clips, amount, null);
    }

    /** Offers the option when the resolver has it available. */
    protected void registerOption(final int optionId, final OptionsGroup options, final OptionSet resolver)
    {
        // A null resolver offers every option.
        if (resolver == null || resolver.isAvailable(optionId))
            options.add(optionId);
    }

    /** The base offers no options of its own. */
    protected void initOptions(final OptionsGroup options, final OptionSet resolver)
    {
        assert Preconditions.check(options != null);
    }

    /** An item may be adjusted when the policy allows it. */
    public boolean canAdjustItem(final AdjustPolicy policy, final AbstractNode item)
    {
        // A null policy allows every item.
        return policy == null || policy.allows(item);
    }

    /** Passes the item on as changed; the base changes nothing inside it. */
    protected void applyToItem(final ScalarItem item, final Dispatcher rec)
    {
        rec.add(item, false);
    }

    public void forEachTargetItem(final AbstractNode item, final ClipVisitor visitor)
    {
        // The item must be a ClipItem, otherwise the cast fails.
        visitor.visit((ClipItem) item);
    }

    public void forEachClipTargetItem(final AbstractNode item, final ClipVisitor visitor)
    {
        visitor.visitNested((ClipItem) item);
    }

    /** An item cursor stays where it is while its clip is there. */
    public TimePosition getCursorAtPosition(final DocumentContext context, final TimePosition position, final boolean expand)
    {
        // The position must be an ItemCursor. The result is null once the cursor's clip is gone.
        return ((ItemCursor) position).getItem() != null ? position : null;
    }

    /** The cursor on the clip before the cursor's clip on its track, or null. */
    public TimePosition getPreviousCursor(final DocumentContext context, final TimePosition position, final boolean expand)
    {
        // Returns null at the first clip or when the cursor has no track.
        return neighbour((ItemCursor) position, -1);
    }

    /** The cursor on the first clip of the cursor's track. */
    public TimePosition getFirstCursor(final DocumentContext context, final TimePosition position)
    {
        final ClipCollection clips = clipsOf((ItemCursor) position);
        // With no track or no clips, the given position is returned unchanged, unlike
        // getPreviousCursor, which returns null.
        return clips == null || clips.size() == 0 ? position : ItemCursor.of(clips.get(0));
    }

    /** The cursor on the last clip of the cursor's track. */
    public TimePosition getLastCursor(final DocumentContext context, final TimePosition position)
    {
        final ClipCollection clips = clipsOf((ItemCursor) position);
        return clips == null || clips.size() == 0 ? position : ItemCursor.of(clips.get(clips.size() - 1));
    }

    private static ClipCollection clipsOf(final ItemCursor cursor)
    {
        final ClipItem item = cursor.getItem();
        // Null when the cursor has no item or the item has no track.
        return item == null || item.getTrack() == null ? null : item.getTrack().getClips();
    }

    private static TimePosition neighbour(final ItemCursor cursor, final int step)
    {
        final ClipCollection clips = clipsOf(cursor);
        if (clips == null)
            return null;
        // An item missing from its track's list gives -1, or -2 after the step of -1, which the
        // bounds check rejects.
        final int index = clips.indexOf(cursor.getItem()) + step;
        return index >= 0 && index < clips.size() ? ItemCursor.of(clips.get(index)) : null;
    }

    /** The base keeps no cursor state; kinds of clips react to the cursor. */
    protected void onCursorChangedBase(final DocumentContext context, final AbstractNode itemAtCursor)
    {
        assert Preconditions.check(context != null);
    }

    /**
     * Moves the end edge of each clip: to the follower itself on the absolute grid, to its start
     * plus the follower relative to the start, else to its end plus the follower. A stretch state
     * leaves the clips to the stretch.
     */
    public void applyEdgeChange(final Collection items, final ClipCollection clips, final double former, final double follower, final TimeGrid grid, final ActionContext context, final StretchState state)
    {
        // While a stretch state exists, the stretch owns the clips, so no edge is moved here.
        if (state != null)
            return;
        for (final Object item : items)
        {
            final ClipItem clip = (ClipItem) item;
            final double start = clip.getStart();
            final double end = start + clip.getDuration();
            // For a clip with start 2 and duration 3, a follower of 1 gives 1 on the absolute
            // grid, 3 relative to the start, and 6 otherwise.
            final double edge = TimeUtils.isAbsolute(grid) ? follower : grid == TimeGrid.RELATIVE_TO_START ? start + follower : end + follower;
            // Edges at or before the start are skipped, so a clip never gets zero or negative
            // length. In the example above, the absolute edge of 1 is ignored.
            if (edge > start)
                clip.setEndPosition(edge);
        }
    }

    // The actions as the editors call them; each kind of clip answers and carries them out.

    /** The id of the kind of clip, under which its actions are linked. */
    protected abstract int getTypeId();

    public abstract boolean supportsClipEdit();

    public abstract boolean canEditClip(Collection collection);

    public abstract void editClip(Collection collection, ParamTarget paramTarget);

    /**
     * This overload takes an amount, unlike canNudge(Collection).
     */
    public abstract boolean canNudge(Collection collection, double d);

    public abstract boolean supportsTempoApply();

    public abstract boolean canApplyTempo(Collection collection, ActionContext context);

    public abstract boolean canStretchTempo(Collection collection, ActionContext context);

    public abstract boolean supportsTempoStretch();

    public abstract boolean supportsAudioActions();

    public abstract boolean canRunAudioAction(Collection collection);

    public abstract void applyProjectTempo(Collection collection, TempoApplyMode mode, boolean z, boolean z2, boolean z3, double d, double d2, ActionContext context);

    public abstract void applyTempoSettings(Collection collection, TempoApplyMode mode, boolean z, boolean z2, boolean z3, double d, double d2, ActionContext context);

    public abstract void stretchToProjectTempo(Collection collection, ActionContext context);

    public abstract void stretchToAnalyzedTempo(Collection collection, double d, ActionContext context, boolean z, boolean z2);

    public abstract boolean hasTargets(Collection collection, ParamTarget target);

    protected abstract void clearSelectionRange(Collection collection, double d, double d2, boolean z, RangeContext rangeContext);

    protected abstract void collectObjects(ObjectCollector collector, AutomationSettings automationSettings, Collection collection);

    public abstract boolean supportsToggle();

    public abstract boolean canToggle(Collection collection);

    public abstract void toggleSelected(List list, ParamNode paramNode);

    public abstract boolean supportsEditModes();

    public abstract boolean canUseEditModes(Collection collection);

    public abstract boolean supportsSourceEditing();

    public abstract boolean canEditSources(Collection collection);

    public abstract void applyIfTrackArmed(List list, ParamTarget paramTarget);

    public abstract List gatherAudioSources(Collection collection);

    public abstract boolean supportsGridPoints();

    public abstract boolean supportsGridSnap();

    public abstract boolean canSnapToGrid(Collection collection);

    public abstract boolean supportsDuplicate();

    public abstract boolean canDuplicate(Collection collection);

    public abstract Duplicable createDuplicate(Collection collection, Device2 device2, CopyOptions options);

    public abstract boolean supportsItemActions();

    public abstract boolean hasItems(Collection collection);

    public abstract boolean canResetWarp(List list);

    public abstract boolean supportsWarpReset();

    public abstract void resetWarp(List list, ParamNode paramNode);

    public abstract boolean areAllAudioClips(List list);

    public abstract boolean supportsTranspose();

    public abstract boolean supportsOctaveTranspose();

    public abstract boolean canTransposeOctaveUp(Collection collection, ParamTarget paramTarget);

    public abstract boolean canTransposeOctaveDown(Collection collection, ParamTarget paramTarget);

    public abstract boolean canTransposeSemitoneUp(Collection collection, ParamTarget paramTarget);

    public abstract boolean canTransposeSemitoneDown(Collection collection, ParamTarget paramTarget);

    public abstract void transposeOctaveUp(Collection collection, ParamTarget paramTarget);

    public abstract void transposeOctaveDown(Collection collection, ParamTarget paramTarget);

    public abstract void transposeSemitoneUp(Collection collection, ParamTarget paramTarget);

    public abstract void transposeSemitoneDown(Collection collection, ParamTarget paramTarget);

    public abstract boolean supportsGain();

    public abstract boolean canIncreaseGain(Collection collection, ParamTarget paramTarget);

    public abstract boolean canReduceGain(Collection collection, ParamTarget paramTarget);

    public abstract void increaseGain1Db(Collection collection, ParamTarget paramTarget);

    public abstract void increaseGain6Db(Collection collection, ParamTarget paramTarget);

    public abstract void reduceGain1Db(Collection collection, ParamTarget paramTarget);

    public abstract void reduceGain6Db(Collection collection, ParamTarget paramTarget);

    public abstract boolean supportsGainSteps();

    public abstract boolean supportsSplitting();

    public abstract boolean canSplit(Collection collection);

    public abstract void splitAtTransients(Collection collection, ActionContext context);

    public abstract boolean canDetectTempo(Collection collection);

    public abstract void detectTempo(Collection collection, ActionContext context);

    public abstract boolean canSplitAtBeats(Collection collection);

    public abstract void splitAtBeats(Collection collection, ActionContext context);

    public abstract void splitAtBars(Collection collection, ActionContext context);

    /**
     * previewOffset and commitOffset pass a null target here.
     */
    public abstract void offsetContent(Collection collection, double d, ParamTarget paramTarget);

    public abstract void offsetContentNow(Collection collection, double d, ParamTarget paramTarget);

    public abstract void applyOffset(Collection collection, double d, OffsetCommand command);

    public abstract boolean supportsOffset();

    protected abstract void applyColor(ColorTarget target, Color color);

    public abstract double getDefaultOffset();

    public abstract ActionContext resolveActionContext(Collection collection, AutomationSettings settings, String name);

    public abstract Collection flattenClips(Collection items);

    public abstract Collection resolveClips(Collection objs, boolean expand);

    public abstract boolean supportsRangeEdit();

    public abstract void collectClips(Iterable items, Set filtered);

    public abstract TimePosition findFirstCursorPosition(DocumentContext context);

    public abstract boolean canMoveItems();

    public abstract void applyAdjustment(DragSource ds, List items, double value);

    public abstract boolean canNudge(Collection items);

    public abstract void applyAdjustmentWithCallback(DragSource context, List clips, double toSeconds);

    public abstract boolean supportsSnap();

    public abstract boolean isEnabledFor(Collection clips, DocumentContext docContext);

    public abstract void applyBoundsChange(List clips, double start, double duration, DragSource source);

    protected abstract String getDisplayName();

    protected abstract TrimAction createTrimAction(Collection clips, double fromSeconds, ActionContext ctx);

    public abstract boolean canResize();

    public abstract boolean canSplitClips();

    public abstract void beginAdjust(Collection _clips);

    public abstract void endAdjust();

    public abstract void cancelAdjust();

    public abstract void updateAdjust(double diff);

    /**
     * A non-null result, when passed to applyEdgeChange, makes it leave the clips alone.
     */
    protected abstract StretchState createClipAction(Collection _clips, double from, double toSeconds, TimeGrid grid, ActionContext ctx);

    public abstract void applyBoundsToMap(Collection items, double start, boolean relative, double minStart, double gapToStart, ActionContext context);

    public abstract boolean supportsEdgeDrag();

    public abstract boolean isClipOrGroup(AbstractNode item);

    /**
     * getName returns this value, so it is also the feature's name.
     */
    public abstract String getToolType();

    public abstract boolean supportsRangeSelect();

    public abstract void collectBetweenCursors(DocumentContext docContext, TimePosition position1, TimePosition position2, Collection result);

    public abstract TimePosition getNextClipCursor(ParamTarget item, TimePosition cursor);

    public abstract TimePosition getPreviousClipCursor(ParamTarget track, TimePosition cursor);

    public abstract TimePosition getStartCursor(ParamTarget track, TimePosition cursor);

    public abstract TimePosition getEndCursor(ParamTarget track, TimePosition cursor);

    public abstract TimePosition getEndCursorOfClip(ParamTarget track, TimePosition cursor);

    public abstract TimePosition getStartCursorOfClip(ParamTarget track, TimePosition cursor);

    protected abstract int getToolOrdinal();

    public abstract void applyDefaultAction(Collection clips, ParamTarget target);

    public abstract DragSet createDragItems(List scalarItems, DragFactory dragFactories);

    public abstract void applyCursorChange(List items, DocumentContext newCursor);

    public abstract boolean areAllSampleClips(Collection items);

    public abstract boolean isGroupingAllowed();

    public abstract boolean areAllEventClips(Collection items);

    public abstract boolean isSnapEnabled();

    public abstract boolean canPaste();

    protected abstract Collection filterClips(List selectedClips);

    public abstract void applyClipUpdate(Collection clips, AbstractNode item, double adjustValue, AutomationSettings settings, MasterCommand command, boolean trim);

    public abstract void applyClipUpdateFlag(Collection clips, AbstractNode item, double adjustValue, AutomationSettings settings, boolean trim);

    public abstract void applyClipUpdateUndo(Collection clips, AbstractNode item, double adjustValue, AutomationSettings settings, MasterCommand command);

    protected abstract void applyClipUpdateBase(Collection clips, AbstractNode item, double adjustValue, AutomationSettings settings);

    public abstract Owner asClipFor(AbstractNode item, DocumentContext docContext);

    public abstract ItemHandle createCursorHandle(DocumentContext docContext, AutomationSettings settings);

    public abstract AutomationPoint createPlan(List clipsWithTargets, AbstractNode item, double initial, ActionContext session);

    public abstract AutomationPoint createPlanFromSelection(ParamTarget selection);

    public abstract AbstractClipEditAction getDefaultSettings();

    public abstract ClipVisitor createVisitor(DocumentContext context, AutomationSettings settings);
}
