/*
 * Implements clip-level editing for an arranger timeline as a singleton subclass of
 * AudioClipActions. It decides which items may be adjusted, expands clip groups into their member
 * clips, and routes moves, resizes, trims and bound changes to ClipUpdates or to commands run
 * through the automation settings. A drag-style adjust keeps state on the shared instance, so its
 * calls must come in order: beginAdjust records the expanded clips, updateAdjust previews offsets
 * and keeps the last one, and endAdjust commits it while cancelAdjust drops it; both then finish
 * the edit and clear the state. Cursor navigation moves between ItemCursor positions on clips and
 * SpanCursor positions over empty track time, and can step across the track list. Many overridden
 * hooks take generic nodes, cast them to clip types and delegate to the typed methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArrangerClipTool extends AudioClipActions {
    /**
     * Shared instance returned by getInstance, so the adjust state fields below are shared by
     * every caller that uses it.
     */
    private static final ArrangerClipTool INSTANCE = new ArrangerClipTool();

    /**
     * Clips of the running adjust, with groups already expanded. beginAdjust sets it and endAdjust
     * or cancelAdjust reset it to null, so it is non-null exactly while an adjust is open.
     */
    private Collection adjustedClips;
    // Last offset previewed during the current adjust; NaN while nothing has been previewed
    private double pendingOffset = Double.NaN;

    public static ArrangerClipTool getInstance() {
        return INSTANCE;
    }

    /**
     * Protected, so subclasses may extend the tool; other callers go through getInstance.
     */
    protected ArrangerClipTool() {
    }

    @Override
    public ActionContext resolveActionContext(Collection collection, com.drarovan.flt.document.core.master.AutomationSettings settings, String name) {
        // The action context comes from the entry the settings hold under the given name; the
        // collection argument is not consulted.
        return settings.lookup(name).getActionContext();
    }

    public ArrangerClipTimeSelection getDefaultMode() {
        return ArrangerClipTimeSelection.getInstance();
    }

    @Override
    protected EditContext createEditContext(com.drarovan.flt.document.core.master.AutomationSettings settings, String name) {
        // Resolved the same way as resolveActionContext, through the named entry of the settings.
        return settings.lookup(name).getEditContext();
    }

    /**
     * The focused clip becomes the anchor item, and the selection's start value is derived from
     * the whole clip list by TimeUtils.startOf.
     */
    public ClipSelection createSelection(ParamTarget target) {
        List<ClipItem> clips = target.getClips();
        return new ClipSelection(clips, (ClipItem)target.getFocusedClip(), TimeUtils.startOf(clips));
    }

    public CursorHandle createCursorAt(DocumentContext context, com.drarovan.flt.document.core.master.AutomationSettings settings) {
        // The true flag is passed through to CursorHandle.create unchanged.
        return CursorHandle.create(context, settings, true);
    }

    /**
     * Returns null as soon as any clip is read-only, so a single read-only clip vetoes the whole
     * selection. An empty list passes the loop and still yields a selection. The session argument
     * is not used.
     */
    public ClipSelection createSelectionIfEditable(List clips, ClipItem track, double relationInfo, ActionContext session)
    {
        for (Iterator it = clips.iterator(); it.hasNext();)
        {
            ClipItem scalarItem = (ClipItem)it.next();
            if (scalarItem.isReadOnly())
                return null;
        }

        return new ClipSelection(clips, track, relationInfo);
    }

    public Owner asClip(ClipItem item, DocumentContext dc) {
        // Items that are not Owner instances, such as groups, yield null instead of failing the
        // cast.
        return (item instanceof Owner ? (Owner )item : null);
    }

    @Override
    protected void applyToItem(ScalarItem item, Dispatcher rec) {
        // Groups push their span into every content their clips use. Single clips push their
        // bounds into their content items only when the document's follow setting is enabled, and
        // are then added to the dispatcher. Any other item falls back to the base class.
        if (item instanceof ClipGroup) {
            adjustGroupedClips((ClipGroup)item);
        } else if (item instanceof Owner) {
            Owner clip = (Owner)item;
            // The follow preference is read from the document owning this clip's settings, so it
            // is checked again for each clip.
            if (settingsOfNode((com.drarovan.ramona.core.AbstractNode) clip).getDocument().getPreferences().getFollowSettings().isEnabled()){
                applyBoundsToClips(clip.getContent(), clip.getStart(), clip.getEnd());
            }
            // The clip is added to the dispatcher whether or not its bounds were pushed into the
            // content items.
            rec.add(clip, true);
        } else {
            super.applyToItem(item, rec);
        }
    }

    /**
     * Gives each referenced content item the clip's own range; for a clip spanning 4.0 to 8.0,
     * every source gets the range 4.0 to 8.0.
     */
    private void applyBoundsToClips(ClipContent content, double start,
                                    double end) {
        for(ContentRef contentRef : (List<ContentRef>) content.getContentRefs()) {
            ContentItem source = contentRef.getContentItem();
            // The assertion reports a missing content item when assertions are enabled, while the
            // null check lets runs without assertions skip it.
            assert Invariants.verify(source != null);
            if (source != null)
                source.setRange(start, end);
        }
    }

    private void adjustGroupedClips(ClipGroup group) {
        double start = group.getStart();
        double end = group.getEnd();

        List<Owner> clips = group.getClips();
        // A set, so that several clips sharing one content update that content only once.
        Set<ClipContent> contents = new HashSet(clips.size());
        for (Iterator it = clips.iterator(); it.hasNext();) {
            Owner t = (Owner) it.next();
            ClipContent clipContent = t.getContent();
            // A clip without content trips the assertion when assertions are enabled and is
            // otherwise skipped.
            assert Invariants.check(clipContent != null);
            if (clipContent != null) {
                contents.add(clipContent);
            }
        }


        ClipContent clipContent;
        for (Iterator it = contents.iterator(); it.hasNext();) {
            clipContent = (ClipContent )it.next();
            // Every distinct content gets the group's full start and end, regardless of where its
            // own clip lies inside the group.
            clipContent.getArrangement().getClipSpan().setRange(start, end);
        }

    }

    @Override
    public Collection flattenClips(Collection items)
    {
        // Groups contribute their clips and other items are kept as they are. Unlike resolveClips,
        // no duplicate check is made. Each non-group item must be a TimelineClip, or the cast
        // throws ClassCastException.
        ArrayList tracks = new ArrayList(items.size());
        for (Iterator it = items.iterator(); it.hasNext();) {
            ClipItem item = (ClipItem)it.next();
            if (item instanceof ClipGroup)
                tracks.addAll(((ClipGroup)item).getClips());
            else
                tracks.add((TimelineClip)item);
        }



        return tracks;
    }

    // With expand, groups are replaced by their clips; without it, any group yields an empty result
    @Override
    public Collection resolveClips(Collection objs, boolean expand)
    {
        if (expand) {
            List<Owner> results = new ArrayList();
            Iterator it = objs.iterator();

            // The nested loops run only once: the method returns as soon as the iterator is
            // exhausted.
            while(true) {
                while(true) {
                    while(it.hasNext()) {
                        ClipItem obj = (ClipItem)it.next();
                        if (obj instanceof ClipGroup) {
                            ClipGroup group = (ClipGroup)obj;
                            // Recursion handles groups nested inside groups. Members found through
                            // a group are appended without the contains check that direct items
                            // get.
                            List<Owner> resultItems = (List)resolveClips((Collection)group.getMembers(), expand);
                            results.addAll(resultItems);
                        } else if (!results.contains(obj)) {
                            results.add((Owner)obj);
                        }
                    }

                    return results;
                }
            }
        } else {
            Iterator it = objs.iterator();

            ClipItem obj;
            do {
                if (!it.hasNext()) {
                    // No group was found, so the input itself is returned. It is cast to List, so
                    // the input must already be a List, and the caller receives the same object.
                    return (List)objs;
                }

                obj = (ClipItem)it.next();
            } while(!(obj instanceof ClipGroup));

            // Stops at the first group found. The empty list returned is immutable.
            return Collections.emptyList();
        }
    }

    @Override
    public boolean canAdjustItem(AdjustPolicy policy, com.drarovan.ramona.core.AbstractNode item)
    {
        // Base permission is required first. Clips and groups are then refused while locked, and
        // any other node kind passes.
        if (super.canAdjustItem(policy, item)) {
            if ((item instanceof TimelineClip)) {
                return !((TimelineClip)item).isLocked();
            }else if ((item instanceof ClipGroup)){
                ClipGroup grp = (ClipGroup)item;
                return !grp.isLocked();
            }else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean supportsRangeEdit()
    {
        return false;
    }

    @Override
    public void collectClips(Iterable items, Set filtered)
    {
        for (Iterator it = items.iterator(); it.hasNext();) {
            ClipItem item = (ClipItem)it.next();
            if (item instanceof ClipGroup) {
                ClipGroup group = (ClipGroup)item;
                // Groups add their clips directly into the set, which removes duplicates among
                // clips reached from several items.
                group.addClipsTo(filtered);
            } else {
                // Non-group items are expected to be Owner clips; the assertion checks this only
                // when assertions are enabled.
                assert Invariants.check(item instanceof Owner);
                filtered.add(item);
            }
        }
    }

    public void forEachClipTarget(ClipItem item, ClipVisitor visitor)
    {
        // Groups hand each member clip to visit; other items go to the base visitor walk.
        if (item instanceof ClipGroup) {
            for (Iterator it = ((ClipGroup)item).getClips().iterator(); it.hasNext();) {
                ClipItem subItem = (ClipItem)it.next();
                visitor.visit(subItem);
            }
        } else {
            // The superclass version must be called directly: this class's forEachTargetItem
            // routes back into this method, so calling the override would recurse without end.
            super.forEachTargetItem(item, visitor);
        }
    }

    public void forEachTarget(ClipItem item, ClipVisitor visitor)
    {
        // Unlike forEachClipTarget, members are passed to visitNested instead of visit.
        if (item instanceof GroupItem) {
            for (Iterator it = ((ClipGroup)item).getClips().iterator(); it.hasNext();) {
                ClipItem subItem = (ClipItem)it.next();
                visitor.visitNested(subItem);
            }
        } else {
            // super is required here for the same reason: the forEachClipTargetItem override
            // delegates back to this method.
            super.forEachClipTargetItem((com.drarovan.ramona.core.AbstractNode) item, visitor);
        }
    }

    @Override
    public TimePosition findFirstCursorPosition(DocumentContext context)
    {
        // Walks the track list contents in order and returns a cursor on the first clip of the
        // first content whose span holds any clip. It returns null when the context has no
        // settings or every span is empty.
        com.drarovan.flt.document.core.master.AutomationSettings settings = context.getAutomationSettings();
        if (settings != null) {
            com.drarovan.flt.document.core.master.TrackList setup = settings.getDocument().getTrackList();
            List contents = setup.getContents();
            Iterator it = contents.iterator();

            while(it.hasNext()) {
                ClipContent content = (ClipContent)it.next();
                ClipSpan span = content.getArrangement().getClipSpan();
                if (span.size() > 0) {
                    return ItemCursor.of(span.getFirst());
                }
            }
        }

        return null;
    }

    @Override
    public void applyToClip(ClipItem item)
    {
        if (item instanceof ClipGroup) {
            // Groups and single clips go to separate ClipOps entry points, and any non-group item
            // must be an Owner.
            ClipOps.applyGroup((ClipGroup)item);
        } else {
            ClipOps.applyClip((Owner)item);
        }

    }

    @Override
    public boolean canMoveItems()
    {
        return true;
    }

    @Override
    public boolean canDuplicate(Collection objs)
    {
        return true;
    }

    @Override
    public void applyAdjustment(DragSource ds, List items, double value)
    {
        // Nothing happens when the items yield no settings. Once settings are found, items.get(0)
        // is passed as the reference clip, so the list must not be empty.
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(items);
        if (settings != null) {
            com.drarovan.flt.document.core.master.ClipUpdates.adjust(settings, items, (ClipItem)items.get(0), value, null);
        }
    }

    @Override
    public boolean canNudge(Collection items)
    {
        return true;
    }

    @Override
    public void applyAdjustmentWithCallback(DragSource context, List clips, double toSeconds) {
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(clips);
        if (settings != null) {
            // Same path as applyAdjustment, but with a callback bound to this tool and the clips
            // instead of null.
            com.drarovan.flt.document.core.master.ClipUpdates.adjust(settings, clips, (ClipItem)clips.get(0), toSeconds, new AdjustCallback(this, clips));
        }
    }

    @Override
    public boolean supportsSnap()
    {
        return true;
    }

    @Override
    public boolean isEnabledFor(Collection clips, DocumentContext docContext)
    {
        return true;
    }

    @Override
    public void applyBoundsChange(List clips, double start, double duration, DragSource source)
    {
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(clips);
        if (settings != null) {
            // The drag source is cast to ActionSource to build the action context, so it must
            // implement that type.
            com.drarovan.flt.document.core.master.ClipUpdates.setBounds(settings, clips, start, duration, ActionContext.from((ActionSource) source));
        }

    }

    @Override
    protected String getDisplayName()
    {
        // The display name is looked up as a localized text by its key.
        return Text.get("action.adjust_clip_boundary.name");
    }

    @Override
    protected TrimAction createTrimAction(Collection clips, double fromSeconds, ActionContext ctx)
    {
        // The trim edit always receives the expanded clip list, so groups never reach it directly.
        return new TrimEdit(resolveClips(clips, true), fromSeconds, this, ctx);
    }

    @Override
    public boolean canResize()
    {
        return true;
    }

    @Override
    public boolean canSplitClips()
    {
        return true;
    }

    protected void resizeClips(Collection clips, ClipItem item, double value, com.drarovan.flt.document.core.master.AutomationSettings settings){
        // Coalesces repeated steps of one gesture. If the pending command is already a resize,
        // only its value is changed; otherwise a new ResizeCommand over the expanded clips is
        // executed. For example, steps of 1.0 then 1.5 create a command for 1.0 and, if it is
        // still pending, update it to 1.5.
        com.drarovan.flt.document.core.master.MasterCommand command = settings.getPendingCommand();
        if (command instanceof ResizeCommand) {
            ((ResizeCommand)command).update(value);
        } else {
            settings.execute(new ResizeCommand(settings, resolveClips(clips, true), true, value));
        }

    }

    public void applyWithUndo(Collection clips, ClipItem item, double value, com.drarovan.flt.document.core.master.AutomationSettings settings, com.drarovan.flt.document.core.master.MasterCommand command) {
        // The command must be a ResizeCommand or the cast throws. The item argument is not used.
        com.drarovan.flt.document.core.master.ClipUpdates.applyResize(settings, clips, value, true, (ResizeCommand) command);
    }

    public void updateClips(Collection clips, ClipItem item, double value, com.drarovan.flt.document.core.master.AutomationSettings settings, boolean trim) {
        com.drarovan.flt.document.core.master.MasterCommand command = settings.getPendingCommand();
        // Same coalescing as resizeClips, for update commands. The trim flag from later steps is
        // not passed to the running command.
        if (command instanceof UpdateCommand) {
            ((UpdateCommand)command).update(value);
        } else {
            // A new command keeps the trim flag it is built with.
            settings.execute(new UpdateCommand(settings, resolveClips(clips, true), value, trim));
        }

    }

    public void applyWithUndoAndFlag(Collection clips, ClipItem item, double value, com.drarovan.flt.document.core.master.AutomationSettings settings, com.drarovan.flt.document.core.master.MasterCommand command, boolean trim) {
        // The command must be an UpdateCommand or the cast throws. The item argument is not used.
        com.drarovan.flt.document.core.master.ClipUpdates.applyUpdate(settings, clips, value, trim, (UpdateCommand)command);
    }

    @Override
    public void beginAdjust(Collection _clips)
    {
        // An adjust must not already be running. Groups in the input are expanded into their
        // member clips.
        assert Invariants.check(adjustedClips == null);
        adjustedClips = resolveClips(_clips, true);
        // Clears any offset left from an earlier adjust, so endAdjust commits only an offset
        // previewed during this one.
        pendingOffset = Double.NaN;
    }

    @Override
    public void endAdjust()
    {
        assert Invariants.check(adjustedClips != null);
        // Commits only if updateAdjust ran; an adjust with no movement just finishes the edit.
        if (!Double.isNaN(pendingOffset)) {
            // One commit from 0.0 to the last previewed offset replaces all the previews, instead
            // of replaying each step.
            this.commitOffset(adjustedClips, 0.0D, pendingOffset, true);
        }

        // The settings are looked up from the clips before the field is cleared to null.
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(adjustedClips);
        settings.finishEdit();
        adjustedClips = null;
    }

    @Override
    public void cancelAdjust()
    {
        assert Invariants.check(adjustedClips != null);
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(adjustedClips);
        // No offset is committed; the edit is finished and the clips cleared. pendingOffset keeps
        // its value until the next beginAdjust resets it.
        settings.finishEdit();
        adjustedClips = null;
    }

    @Override
    public void updateAdjust(double diff)
    {
        assert Invariants.check(adjustedClips != null);

        // Each call passes the total offset from the start of the adjust, not an increment, so
        // only the latest value needs keeping. For example, calls with 0.5 then 1.25 leave
        // pendingOffset at 1.25.
        previewOffset(adjustedClips, diff, diff, false);
        pendingOffset = diff;
    }

    @Override
    protected StretchState createClipAction(Collection _clips, double from, double toSeconds, TimeGrid grid, ActionContext ctx)
    {

        // Groups are expanded before the stretch action is built, so the action sees only clips.
        Collection clips = resolveClips(_clips, true);
        return new ClipAction(clips, from, toSeconds, grid, ctx, this);
    }

    @Override
    public void applyEdgeChange(Collection items, ClipCollection clips, double former, double follower, TimeGrid timegrid, ActionContext context, StretchState state)
    {
        // Automation is moved here only when no stretch state is given; the base class runs in
        // both cases.
        if (state == null) {
            ParamContainer followSettings = clips.getSettings().getDocument().getPreferences().getFollowSettings();
            for (Iterator it = resolveClips(items, true).iterator(); it.hasNext();) {
                Owner item = (Owner)it.next();

                double b = item.getStart();
                double e = item.getEnd();
                double diff;
                // The target edge depends on the grid. An absolute grid uses follower as it is,
                // the relative-to-start grid adds it to the clip start, and any other grid adds it
                // to the clip end. For a clip from 2.0 to 6.0 and follower 0.5, this gives 0.5,
                // 2.5 or 6.5.
                if (TimeUtils.isAbsolute(timegrid)) {
                    diff = follower;
                } else if (timegrid == TimeGrid.RELATIVE_TO_START) {
                    diff = b + follower;
                } else {
                    diff = e + follower;
                }


                // The refs belong to the collection's content, not to the item, so each expanded
                // item runs the same loop over the same refs with its own edge values.
                for (Iterator refs = clips.getContent().getContentRefs().iterator(); refs.hasNext();)
                {
                    ContentRef clip = (ContentRef )refs.next();
                    // Only refs chosen by the follow settings are moved. Refs without a content
                    // item or an automation target are skipped.
                    if (followSettings.includes(clip)) {
                        ContentItem content = clip.getContentItem();
                        if (content != null) {
                            AutomationTarget at = content.getAutomationTarget();
                            if (at != null) {
                                AutomationMover.getInstance().moveEdge(at, b, e, former, diff, timegrid, context, null);
                            }
                        }
                    }
                }
            }
        }

        super.applyEdgeChange(items, clips, former, follower, timegrid, context, state);
    }

    @Override
    public void applyBoundsToMap(Collection items, double start, boolean relative, double minStart, double gapToStart, ActionContext context)
    {
        // Items are grouped by their clip collection. Each collection moves its own clips, then
        // moves the automation of its followed refs.
        ParamContainer followSettings = settingsOf(items).getDocument().getPreferences().getFollowSettings();
        Map itemMap = groupByCollection(items);
        Iterator it = itemMap.entrySet().iterator();

        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            ClipCollection clips = (ClipCollection)entry.getKey();
            List target = (List)entry.getValue();
            // With relative, the relative-to-start grid is used with an end of 0.0; otherwise the
            // absolute grid is used with minStart as the end. For example, relative false and
            // minStart 3.0 move with an end of 3.0.
            TimeGrid timeGrid = relative ? TimeGrid.RELATIVE_TO_START : TimeGrid.ABSOLUTE;
            double end = timeGrid == TimeGrid.ABSOLUTE ? minStart : 0.0D;

            clips.moveClips(target, start, end, timeGrid, true);
            Iterator refs = clips.getContent().getContentRefs().iterator();

            while(refs.hasNext()) {
                ContentRef ref = (ContentRef)refs.next();
                if (followSettings.includes(ref)) {
                    ContentItem content = ref.getContentItem();
                    if (content != null) {
                        AutomationTarget automationTarget = content.getAutomationTarget();
                        if (automationTarget != null) {
                            // minStart and gapToStart are passed where applyEdgeChange passes the
                            // clip's start and end.
                            AutomationMover.getInstance().moveEdge(automationTarget, minStart, gapToStart, start, end, timeGrid, context, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean supportsEdgeDrag()
    {
        return true;
    }

    @Override
    public boolean isClipOrGroup(com.drarovan.ramona.core.AbstractNode item)
    {
        // True for single clips and groups alike.
        return(item instanceof Owner || item instanceof ClipGroup);
    }

    @Override
    public String getToolType()
    {
        return "arranger_clip";
    }

    @Override
    public boolean supportsRangeSelect()
    {
        return true;
    }

    @Override
    public void collectBetweenCursors(DocumentContext docContext, TimePosition position1, TimePosition position2, Collection result)
    {
        // Builds a rectangle from the two cursors. The time range is the union of both cursor
        // spans, and the tracks run between the two cursors' indexes, inclusive. On each of those
        // tracks, the clips that getClipsInRange reports are added to result. For example, cursors
        // on tracks 3 and 1 covering 2.0–4.0 and 5.0–6.0 collect from tracks 1 to 3 over 2.0–6.0.
        List tracks =  docContext.getAutomationSettings().getTracks(false);

        double start1;
        double end1;
        com.drarovan.flt.document.core.master.TrackNode track;
        // An item cursor takes its span and track from its clip, and a span cursor from itself;
        // any other cursor type throws. An item cursor without an item ends the call with nothing
        // added.
        if (position1 instanceof ItemCursor) {
            ItemCursor arrangeCursor = (ItemCursor)position1;
            ClipItem obj = (ClipItem) arrangeCursor.getItem();
            if (obj == null) {
                return;
            }

            start1 = obj.getStart();
            end1 = start1 + obj.getDuration();
            track = obj.getTrack();
        } else {
            if (!(position1 instanceof SpanCursor)) {
                throw new IllegalStateException("Unknown cursor position " + position1.getType().getName());
            }

            SpanCursor cursor = (SpanCursor)position1;
            start1 = cursor.getStart();
            end1 = start1 + cursor.getLength();
            track = cursor.getTrack();
        }

        assert Invariants.check(track != null);

        int orderIndex1 = tracks.indexOf(track);
        // A track not found in the list ends the call without adding anything.
        if (orderIndex1 == -1) {
            return;
        }

        double start2;
        double end2;
        com.drarovan.flt.document.core.master.TrackNode track2;
        // The second cursor is resolved exactly like the first, with the same early returns and
        // exception.
        if (position2 instanceof ItemCursor) {
            ItemCursor obj1 = (ItemCursor)position2;
            ClipItem arrangeCursor = (ClipItem)obj1.getItem();
            if (arrangeCursor == null) {
                return;
            }

            start2 = arrangeCursor.getStart();
            end2 = start2 + arrangeCursor.getDuration();
            track2 = arrangeCursor.getTrack();
        } else {
            if (!(position2 instanceof SpanCursor)) {
                throw new IllegalStateException("Unknown cursor position " + position2.getType().getName());
            }

            SpanCursor cursor = (SpanCursor)position2;
            start2 = cursor.getStart();
            end2 = start2 + cursor.getLength();
            track2 = cursor.getTrack();
        }

        assert Invariants.check(track2 != null);

        int orderIndex2 = tracks.indexOf(track2);
        if (orderIndex2 == -1) {
            return;
        }

        double start = Math.min(start1, start2);
        double end = Math.max(end1, end2);
        int min = Math.min(orderIndex1, orderIndex2);
        int max = Math.max(orderIndex1, orderIndex2);

        for (int i = min; i <= max; ++i) {
            com.drarovan.flt.document.core.master.TrackNode spannedTrack = (com.drarovan.flt.document.core.master.TrackNode)tracks.get(i);
            ClipCollection clips = spannedTrack.getClips();

            List clipsInRange = clips.getClipsInRange(start, end);
            result.addAll(clipsInRange);
        }

    }

    @Override
    public TimePosition getCursorAtPosition(DocumentContext context, TimePosition position, boolean shouldExpand)
    {
        // Item cursors use the base behaviour. A span cursor jumps to the clip at the index
        // indexAt gives for its start, and any other cursor type throws.
        if(position instanceof ItemCursor) {
            return super.getCursorAtPosition(context, position, shouldExpand);
        } else if(position instanceof SpanCursor) {
            SpanCursor slot = (SpanCursor)position;
            com.drarovan.flt.document.core.master.TrackNode clips = slot.getTrack();
            double start = slot.getStart();
            ClipCollection clips1 = clips.getClips();
            int index = clips1.indexAt(start);
            // previous holds the clip count; with 3 clips, an index of 3 is past the end and
            // yields null.
            int previous = clips1.size();
            return index < previous ? ItemCursor.of( clips1.get(index)) : null;
        } else {
            throw new IllegalStateException("Unknown cursor position " + position.getType().getName());
        }
    }

    @Override
    public TimePosition getPreviousCursor(DocumentContext context, TimePosition position, boolean shouldExpand)
    {
        if(position instanceof ItemCursor) {
            return super.getPreviousCursor(context, position, shouldExpand);
        } else if(position instanceof SpanCursor) {
            SpanCursor slot = (SpanCursor)position;
            com.drarovan.flt.document.core.master.TrackNode clips = slot.getTrack();
            double start = slot.getStart();
            ClipCollection clips1 = clips.getClips();
            int index = clips1.indexAt(start);
            // Steps to the clip just before indexAt's index. Index 0 means there is no earlier
            // clip, so the result is null.
            if (index > 0) {
                return ItemCursor.of( clips1.get(index-1));
            } else {
                return null;
            }
        } else {
            throw new IllegalStateException("Unknown cursor position " + position.getType().getName());
        }
    }

    @Override
    public TimePosition getNextClipCursor(ParamTarget item, TimePosition cursor)
    {
        double start;
        double extent;
        com.drarovan.flt.document.core.master.TrackNode track;
        // The cursor's span is carried over to the next track. There, the first clip in that range
        // becomes the cursor, or a span cursor over the same range if none is found. If there is
        // no next track, the result is null.
        if (cursor instanceof ItemCursor) {
            ClipItem targetTrack = (ClipItem) ((ItemCursor)cursor).getItem();
            if (targetTrack == null) {
                return null;
            }

             start = targetTrack.getStart();

            extent = targetTrack.getDuration();

              track = targetTrack.getTrack();

        } else if (cursor instanceof SpanCursor) {
            SpanCursor result = (SpanCursor)cursor;
            start = result.getStart();
            extent = result.getLength();
            track = result.getTrack();
        } else {
            throw new IllegalStateException("Unknown cursor position " + cursor.getType().getName());
        }

        assert Invariants.check(track != null);

        com.drarovan.flt.document.core.master.TrackNode track1 = TrackResolver.next(track, false);
        return track1!=null?cursorForClipAt(track1, start, extent):null;
    }

    @Override
    public TimePosition getFirstCursor(DocumentContext context, TimePosition position)
    {
        // On a span cursor, jumps to the first clip of that track; an empty track returns the
        // position unchanged.
        if(position instanceof SpanCursor) {
                SpanCursor cursor = (SpanCursor)position;
                ClipCollection clips = cursor.getTrack().getClips();
                if(clips.size() > 0) {
                    return ItemCursor.of( clips.get(0));
                }

                return position;
        } else {
            return super.getFirstCursor(context, position);
        }
    }

    @Override
    public TimePosition getLastCursor(DocumentContext context, TimePosition position)
    {
        if(position instanceof SpanCursor) {
            SpanCursor cursor = (SpanCursor)position;
            ClipCollection clips = cursor.getTrack().getClips();
            int count = clips.size();
            if(count > 0) {
                // With 4 clips this is index 3, the last clip of the span cursor's track.
                int index = count - 1;
                return ItemCursor.of(clips.get(index));
            }
            return position;
        } else {
            return super.getLastCursor(context, position);
        }
    }

    private TimePosition cursorForClipAt(com.drarovan.flt.document.core.master.TrackNode track, double start, double extent) {
        // Prefers a cursor on the first clip in range and falls back to a span cursor with the
        // same track, start and extent.
        ClipItem item = findClipAt(track, start, extent);
        return item != null ? ItemCursor.of(item) :  SpanCursor.create(track, start, extent);
    }

    private ClipItem findClipAt(com.drarovan.flt.document.core.master.TrackNode track, double start, double extent){
        ClipCollection clips = track.getClips();

        // The range runs from start to start plus extent, and the first clip in the returned list
        // wins.
        List resultClips = clips.getClipsInRange(start, start + extent);
        return resultClips.isEmpty() ? null : (ClipItem)resultClips.get(0);
    }

    @Override
    public TimePosition getPreviousClipCursor(ParamTarget track, TimePosition cursor)
    {
        double start;
        double extent;
        com.drarovan.flt.document.core.master.TrackNode anchorTrack;
        if (cursor instanceof ItemCursor) {
            ClipItem targetTrack = (ClipItem)((ItemCursor)cursor).getItem();
            if (targetTrack == null) {
                return null;
            }

            start = targetTrack.getStart();
            extent = targetTrack.getDuration();
            anchorTrack = targetTrack.getTrack();

        } else {
            if (!(cursor instanceof SpanCursor)) {
                throw new IllegalStateException("Unknown cursor position " + cursor.getType().getName());
            }

            SpanCursor result = (SpanCursor)cursor;
            start = result.getStart();
            extent = result.getLength();
            anchorTrack = result.getTrack();

        }

        assert Invariants.check(anchorTrack != null);

        // Mirrors getNextClipCursor, using the previous track instead of the next one.
        com.drarovan.flt.document.core.master.TrackNode prevTrack =TrackResolver.previous(anchorTrack, false);

        return prevTrack != null?cursorForClipAt(prevTrack, start, extent):null;
    }

    @Override
    public TimePosition getStartCursor(ParamTarget track, TimePosition cursor)
    {
        // Probes the range 0.0 to 1.0 on the first track, so the cursor lands on a clip there or
        // on an empty span starting at 0.0.
        com.drarovan.flt.document.core.master.TrackNode anchorTrack = (com.drarovan.flt.document.core.master.TrackNode)getTrackSetup(track).getFirstTrack();

        return cursorForClipAt(anchorTrack, 0.0D, 1.0D);
    }

    @Override
    public TimePosition getEndCursor(ParamTarget track, TimePosition cursor)
    {
        // Uses the same probe on the first track as getStartCursor.
        com.drarovan.flt.document.core.master.TrackNode anchorTrack = (com.drarovan.flt.document.core.master.TrackNode)getTrackSetup(track).getFirstTrack();

        return cursorForClipAt(anchorTrack, 0.0D, 1.0D);
    }

    @Override
    public TimePosition getEndCursorOfClip(ParamTarget track, TimePosition cursor)
    {
        com.drarovan.flt.document.core.master.TrackNode anchorTrack = (com.drarovan.flt.document.core.master.TrackNode)getTrackSetup(track).getLastTrack();
        // Probes at Double.MAX_VALUE on the last track. Adding the extent of 1.0 leaves that value
        // unchanged in double arithmetic, so the probe range is a single point at the far end.
        return cursorForClipAt(anchorTrack, Double.MAX_VALUE, 1.0D);
    }

    @Override
    public TimePosition getStartCursorOfClip(ParamTarget track, TimePosition cursor)
    {
        // Uses the same far-end probe on the last track as getEndCursorOfClip.
        com.drarovan.flt.document.core.master.TrackNode anchorTrack = (com.drarovan.flt.document.core.master.TrackNode)getTrackSetup(track).getLastTrack();
        return cursorForClipAt(anchorTrack, Double.MAX_VALUE, 1.0D);
    }

    protected com.drarovan.flt.document.core.master.TrackList getTrackSetup(ParamTarget clip)
    {
        // The track list is reached through the target's settings and their document.
        return clip.getAutomationSettings().getDocument().getTrackList();
    }

    @Override
    protected int getToolOrdinal()
    {
        return 82;
    }

    @Override
    protected void initOptions(com.drarovan.ramona.core.OptionsGroup options, OptionSet optionResolver)
    {
        // Base options are registered before this tool's extra option.
        super.initOptions(options, optionResolver);
        registerOption(1546, options, optionResolver);
    }

    @Override
    public void applyDefaultAction(Collection clips, ParamTarget target)
    {
        // Nothing is applied when the clips yield no settings.
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(clips);
        if (settings != null) {
            com.drarovan.flt.document.core.master.ClipUpdates.applyDefault(settings, clips, target);
        }

    }



    @Override
    public void applyIfTrackArmed(List clips, ParamTarget target)
    {
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(clips);
        // Requires both settings and an active settings state before applying to the target.
        if (settings != null && settings.isActive()) {
            com.drarovan.flt.document.core.master.ClipUpdates.applyToTarget(settings, clips, target);
        }

    }

    @Override
    public DragSet createDragItems(List scalarItems, DragFactory dragFactories)
    {
        // Each clip becomes a DragItem and each group becomes a DragRange over its track list
        // reference and time span. An item that is neither fails the ClipGroup cast when
        // assertions are disabled.
        List dragItems = new ArrayList(scalarItems.size());
        Iterator it = scalarItems.iterator();

        // The outer loop runs once; the method returns after the iterator is exhausted.
        while(true) {
            while(it.hasNext()) {
                ClipItem item = (ClipItem)it.next();
                if (item instanceof Owner) {
                    dragItems.add(new DragItem((Owner)item));
                } else {
                    assert Invariants.check(item instanceof ClipGroup);
                    ClipGroup group = (ClipGroup)item;
                    com.drarovan.flt.document.core.master.TrackList track = group.getTrackList();
                    dragItems.add(new DragRange(track.getReference(), group.getStart(), group.getEnd()));
                }
            }

            return DragSet.create(dragItems, dragFactories);
        }
    }

    @Override
    public void applyCursorChange(List items, DocumentContext newCursor)
    {
        com.drarovan.flt.document.core.master.AutomationSettings settings = settingsOf(items);
        if (settings != null) {
            // Skipped when the items yield no settings.
            com.drarovan.flt.document.core.master.ClipUpdates.applyForContext(settings, items, newCursor);
        }

    }

    public boolean isArrangerMode()
    {
        return true;
    }

    @Override
    public boolean areAllSampleClips(Collection items) {
        // True only for a non-empty input whose expanded clips are all SampleClip. Because the
        // input is expanded first, a non-empty input made only of empty groups also yields true.
        // isArrangerMode returns true here, so the mode check matters only when a subclass
        // overrides it.
        if (this.isArrangerMode() && !items.isEmpty()) {
            Iterator it = this.resolveClips(items, true).iterator();

            while(it.hasNext()) {
                Owner item = (Owner)it.next();
                if (!(item instanceof SampleClip)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isGroupingAllowed() {
        return true;
    }

    @Override
    public boolean areAllEventClips(Collection items) {
        // Same rule as areAllSampleClips, testing EventClip and gated by isGroupingAllowed
        // instead.
        if (this.isGroupingAllowed() && !items.isEmpty()) {
            Iterator it = this.resolveClips(items, true).iterator();

            while(it.hasNext()) {
                Owner item = (Owner)it.next();
                if (!(item instanceof EventClip)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected ClipHandle convertClip(ClipItem item){
        // Clips get an OwnerHandle. Anything else is cast to ClipGroup and described by its track
        // list key and time span.
        if(item instanceof Owner) {
            return new OwnerHandle((Owner) item);
        } else {
            ClipGroup group = (ClipGroup)item;
            return new GroupHandle(group.getTrackList().getKey(), group.getStart(), group.getEnd());
        }
    }

    protected void onCursorChanged(DocumentContext context, ClipItem itemAtCursor) {
        // The superclass method is called because this class's onCursorChangedBase calls back into
        // this method.
        super.onCursorChangedBase(context, itemAtCursor);
        ActionContext ctx = context.getActionContext();
        if (ctx != null) {
            // Moves the transport to the clip's start only when the context has an action context
            // whose document context is this same context. On that path itemAtCursor must not be
            // null.
            if (context == ctx.getDocumentContext()) {
                context.getAutomationSettings().getTransport().setPosition(itemAtCursor.getStart());
            }
        }
    }

    @Override
    public boolean isSnapEnabled() {
        return true;
    }

    @Override
    public boolean canPaste() {
        return false;
    }

    @Override
    protected Collection filterClips(List selectedClips) {
        // Groups are expanded, and only the clips that are ClipMarker instances are kept.
        Collection clips = resolveClips((Collection)selectedClips, true);
        return TypeFilter.filter(clips, ClipMarker.class);
    }


    @Override
    public void applyClipUpdate(Collection clips, com.drarovan.ramona.core.AbstractNode item, double adjustValue, com.drarovan.flt.document.core.master.AutomationSettings settings, com.drarovan.flt.document.core.master.MasterCommand command, boolean trim) {
        // Adapter from the generic node signature to applyWithUndoAndFlag; the node must be a
        // ClipItem.
        this.applyWithUndoAndFlag(clips, (ClipItem)item, adjustValue, settings, command, trim);
    }

    @Override
    public void applyClipUpdateFlag(Collection clips, com.drarovan.ramona.core.AbstractNode item, double adjustValue, com.drarovan.flt.document.core.master.AutomationSettings settings, boolean trim) {
        // Adapter to updateClips, which coalesces steps into one pending UpdateCommand.
        this.updateClips(clips, (ClipItem)item, adjustValue, settings, trim);
    }

    @Override
    public void applyClipUpdateUndo(Collection clips, com.drarovan.ramona.core.AbstractNode item, double adjustValue, com.drarovan.flt.document.core.master.AutomationSettings settings, com.drarovan.flt.document.core.master.MasterCommand command) {
        // Adapter to applyWithUndo; the command passed in must be a ResizeCommand.
        this.applyWithUndo(clips, (ClipItem)item, adjustValue, settings, command);
    }

    @Override
    protected void applyClipUpdateBase(Collection clips, com.drarovan.ramona.core.AbstractNode item, double adjustValue, com.drarovan.flt.document.core.master.AutomationSettings settings) {
        // Adapter to resizeClips, which coalesces steps into one pending ResizeCommand.
        this.resizeClips(clips, (ClipItem)item, adjustValue, settings);
    }

    @Override
    public Owner asClipFor(com.drarovan.ramona.core.AbstractNode item, DocumentContext docContext) {
        // Returns null for nodes that are ClipItems but not Owners, such as groups.
        return this.asClip((ClipItem)item, docContext);
    }

    @Override
    public ItemHandle createCursorHandle(DocumentContext docContext, com.drarovan.flt.document.core.master.AutomationSettings settings) {
        return this.createCursorAt(docContext, settings);
    }

    @Override
    public AutomationPoint createPlan(List clipsWithTargets, com.drarovan.ramona.core.AbstractNode item, double initial, ActionContext session) {
        return this.createSelectionIfEditable(clipsWithTargets, (ClipItem)item, initial, session);
    }

    @Override
    public AutomationPoint createPlanFromSelection(ParamTarget selection) {
        return this.createSelection(selection);
    }

    @Override
    public AbstractClipEditAction getDefaultSettings() {
        return this.getDefaultMode();
    }

    @Override
    protected void onCursorChangedBase(DocumentContext docContext, com.drarovan.ramona.core.AbstractNode itemAtCursor) {
        // Routes the generic hook into onCursorChanged, which calls the superclass hook itself.
        this.onCursorChanged(docContext, (ClipItem)itemAtCursor);
    }

    @Override
    public void forEachClipTargetItem(com.drarovan.ramona.core.AbstractNode items, ClipVisitor visitor) {
        // Cast to ClipItem and passed to forEachTarget, which visits group members with
        // visitNested.
        this.forEachTarget((ClipItem)items, visitor);
    }

    @Override
    public void forEachTargetItem(com.drarovan.ramona.core.AbstractNode items, ClipVisitor visitor) {
        // Cast to ClipItem and passed to forEachClipTarget, which visits group members with visit.
        this.forEachClipTarget((ClipItem)items, visitor);
    }

    @Override
    public ClipVisitor createVisitor(DocumentContext context, com.drarovan.flt.document.core.master.AutomationSettings settings) {
        // Like createCursorHandle, returns the CursorHandle from createCursorAt, here used as the
        // visitor.
        return this.createCursorAt(context, settings);
    }
}
