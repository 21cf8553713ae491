/*
 * Abstract action handler for selections of audio clips. It answers capability queries and carries
 * out tempo, stretch, toggle, transpose, gain, split, offset and duplicate actions. Most actions
 * first pass the selection through filterTargets and find the shared AutomationSettings with
 * findSettings. Direct changes run between an UndoableEdit's begin and commit, and nothing happens
 * when settings are missing or begin returns false. Adjustable actions instead execute a
 * MasterCommand, and update the last command in place when it already covers the same targets.
 * Split and tempo-detection work goes to the action provider of an EditContext, which the abstract
 * createEditContext builds when the caller passes another kind of context.
 */
package unnamed;

import com.drarovan.flt.document.core.master.ActionGroup;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.GridUtil;
import com.drarovan.flt.document.core.master.MasterCommand;
import com.drarovan.flt.document.core.master.SelectionMover;
import com.drarovan.ramona.core.ActionRegistry;
import com.drarovan.ramona.core.ObjectCollector;
import com.drarovan.ramona.core.UndoableEdit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public abstract class AudioClipActions extends ClipActionsBase {
    /**
     * True when assertions are disabled for this class. Every guarded check below tests it first,
     * so AssertSupport is only called when assertions are enabled.
     */
    static final boolean assertionsDisabled = !AudioClipActions.class.desiredAssertionStatus();

    protected AudioClipActions() {
    }

    @Override
    protected int getTypeId() {
        // This type id, 208, is the same value that registerActionSet links to 4344.
        return 208;
    }

    @Override
    protected void registerActions(ActionRegistry registry, ActionGroup group) {
        // The inherited links are registered first, then these pairs are added to the same group.
        // Several first ids, such as 252, 104 and 238, are linked to more than one second id.
        super.registerActions(registry, group);
        registry.link(group, 252, 640);
        registry.link(group, 252, 646);
        registry.link(group, 619, 2449);
        registry.link(group, 88, 687);
        registry.link(group, 88, 38);
        registry.link(group, 617, 687);
        registry.link(group, 616, 687);
        registry.link(group, 252, 4344);
        registry.link(group, 252, 11988);
        registry.link(group, 104, 641);
        registry.link(group, 104, 2368);
        registry.link(group, 238, 6471);
        registry.link(group, 238, 6472);
        registry.link(group, 238, 6653);
        registry.link(group, 238, 6654);
        registry.link(group, 238, 6655);
        registry.link(group, 238, 6656);
        registry.link(group, 104, 7499);
    }

    /**
     * Returns the collection unchanged whatever the flag, so callers see the full selection unless
     * a subclass overrides this. Moves and most availability checks pass false; mutating actions
     * and the clip-type checks pass true.
     */
    public Collection filterTargets(Collection collection, boolean z) {
        return collection;
    }

    @Override
    public boolean supportsClipEdit() {
        return true;
    }

    @Override
    public boolean canEditClip(Collection collection) {
        // Clip editing is offered only for a selection of exactly one item, so an empty selection
        // gives false.
        return collection.size() == 1;
    }

    @Override
    public final void editClip(Collection collection, ParamTarget paramTarget) {
        // With assertions on, a selection that is not one item fails here. With them off, extra
        // elements are ignored and an empty collection makes next() throw NoSuchElementException.
        if (!assertionsDisabled && !AssertSupport.check(canEditClip(collection))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !AssertSupport.check(collection.size() == 1)) {
            throw new AssertionError();
        }
        // Only the single element is used, cast to ClipItem.
        applyToClip((ClipItem) collection.iterator().next());
    }

    /**
     * Receives the only selected item, passed on from editClip.
     */
    public abstract void applyToClip(ClipItem item);

    /**
     * Settings come from the unfiltered selection while SelectionMover gets the filtered one.
     * startBeat, endBeat and the flag pass through unchanged.
     */
    public void moveSelection(Collection collection, double startBeat, double endBeat, boolean z) {
        Collection targets = filterTargets(collection, false);
        SelectionMover.move(findSettings(collection), targets, startBeat, endBeat, z);
    }

    /**
     * Takes the same inputs as moveSelection but calls SelectionMover.moveLocal instead of move.
     */
    public void moveSelectionLocal(Collection collection, double startBeat, double endBeat, boolean z) {
        SelectionMover.moveLocal(findSettings(collection), filterTargets(collection, false), startBeat, endBeat, z);
    }

    @Override
    public boolean canNudge(Collection collection, double d) {
        return true;
    }

    @Override
    public boolean supportsTempoApply() {
        return true;
    }

    @Override
    public boolean canApplyTempo(Collection collection, ActionContext context) {
        // True when the selection, filtered with flag false, is non-empty. With the default filter
        // this means any non-empty selection.
        return !filterTargets(collection, false).isEmpty();
    }

    @Override
    public boolean canStretchTempo(Collection collection, ActionContext context) {
        return !filterTargets(collection, false).isEmpty();
    }

    @Override
    public boolean supportsTempoStretch() {
        return true;
    }

    @Override
    public boolean supportsAudioActions() {
        return true;
    }

    @Override
    public boolean canRunAudioAction(Collection collection) {
        // Empty selections are rejected before filtering. After that, every filtered element must
        // be an AudioClip, and one non-audio owner makes the whole check false. Each element is
        // cast to Owner first, so an element that is not an Owner throws ClassCastException
        // instead of giving false.
        if (!supportsAudioActions() || collection.isEmpty()) {
            return false;
        }
        Iterator it = filterTargets(collection, true).iterator();
        while (it.hasNext()) {
            if (!(((Owner) it.next()) instanceof AudioClip)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void applyProjectTempo(Collection collection, TempoApplyMode mode, boolean z, boolean z2, boolean z3, double d, double d2, ActionContext context) {
        // Pending changes are flushed before the edit begins. If settings are null or begin
        // returns false, nothing changes and commit is never called.
        AutomationSettings settings = findSettings(collection);
        if (settings != null) {
            settings.flushPending();
            UndoableEdit edit = new ApplyTempoEdit(this);
            if (edit.begin(settings, "Apply Project Tempo")) {
                Iterator it = filterTargets(collection, true).iterator();
                while (it.hasNext()) {
                    Owner owner = (Owner) it.next();
                    // Owners without regions are skipped. For each region, its whole event list
                    // goes to ValueSpec.applyTempo together with the region, the mode, the three
                    // flags and the two values as the caller passed them.
                    if (owner.hasRegions()) {
                        for (Region region : (List<Region>) ((RegionContainer) owner.getContent()).getRegions()) {
                            ValueSpec.applyTempo(region.getEvents(), region, mode, z, z2, z3, d, d2, null);
                        }
                    }
                }
                edit.commit();
            }
        }
    }

    @Override
    public void applyTempoSettings(Collection collection, TempoApplyMode mode, boolean z, boolean z2, boolean z3, double d, double d2, ActionContext context) {
        // The last executed command is checked so that repeated calls for the same elements, as
        // judged by CollectionMatch.sameElements, pass their new values to that TempoCommand's
        // update instead of executing another command.
        AutomationSettings settings = findSettings(collection);
        MasterCommand command = settings.getLastCommand();
        Collection targets = filterTargets(collection, true);
        if ((command instanceof TempoCommand) && CollectionMatch.sameElements(targets, ((TempoCommand) command).getTargets())) {
            ((TempoCommand) command).update(mode, z, z2, z3, d, d2);
        } else {
            settings.execute(new TempoSettingsCommand(targets, mode, z, z2, z3, d, d2, context, this));
            // The timing section is shown only when a new command was executed, the context is an
            // EditContext, and its inspector is visible.
            if ((context instanceof EditContext) && ((EditContext) context).isInspectorVisible()) {
                ((EditContext) context).showSection(InspectorSection.TIMING);
            }
        }
    }

    @Override
    public void stretchToProjectTempo(Collection collection, ActionContext context) {
        AutomationSettings settings = findSettings(collection);
        if (settings != null) {
            settings.flushPending();
            UndoableEdit edit = new ProjectTempoStretchEdit(this);
            if (edit.begin(settings, "Stretch to Project Tempo")) {
                Collection targets = filterTargets(collection, true);
                // The project tempo is read once from the transport before the loop, so every
                // region of every target is stretched to the same value.
                double tempo = settings.getTransport().getTempo();
                Iterator it = targets.iterator();
                while (it.hasNext()) {
                    Owner owner = (Owner) it.next();
                    if (owner.hasRegions()) {
                        for (Region region : (List<Region>) ((RegionContainer) owner.getContent()).getRegions()) {
                            // Each region gets its owner, cast to ObjectValueSource, together with
                            // the project tempo and a true flag.
                            region.stretchTo((ObjectValueSource) owner, tempo, true);
                        }
                    }
                }
                edit.commit();
            }
        }
    }

    @Override
    public void stretchToAnalyzedTempo(Collection collection, double d, ActionContext context, boolean z, boolean z2) {
        AutomationSettings settings = findSettings(collection);
        if (settings != null) {
            settings.flushPending();
            UndoableEdit edit = new AnalyzedTempoStretchEdit(this);
            if (edit.begin(settings, "Stretch to Analyzed Tempo")) {
                Iterator it = filterTargets(collection, true).iterator();
                while (it.hasNext()) {
                    Owner owner = (Owner) it.next();
                    if (owner.hasRegions()) {
                        for (Region region : (List<Region>) ((RegionContainer) owner.getContent()).getRegions()) {
                            // Unlike applyProjectTempo, which hands ValueSpec a region's whole
                            // event list, this stretches one event at a time, using the analyzed
                            // tempo d and the two caller flags.
                            for (ObjectValue objectValue : (List<ObjectValue>) region.getEvents()) {
                                ValueSpec.stretchEvent(objectValue, region, d, z, z2, true, null);
                            }
                        }
                    }
                }
                edit.commit();
            }
        }
    }

    @Override
    public boolean hasTargets(Collection collection, ParamTarget target) {
        return !filterTargets(collection, false).isEmpty();
    }

    @Override
    protected void clearSelectionRange(Collection collection, double d, double d2, boolean z, RangeContext rangeContext) {
        // The range arguments are not used here: every filtered owner has its whole selection
        // cleared.
        Iterator it = filterTargets(collection, false).iterator();
        while (it.hasNext()) {
            ((Owner) it.next()).clearSelection();
        }
    }

    @Override
    protected void collectObjects(ObjectCollector collector, AutomationSettings automationSettings, Collection collection) {
        // With assertions on, all three arguments must be non-null. The settings argument is used
        // for nothing else. One model node is added to the collector for each filtered item.
        if (!assertionsDisabled && !AssertSupport.require(collector != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !AssertSupport.require(automationSettings != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !AssertSupport.require(collection != null)) {
            throw new AssertionError();
        }
        Iterator it = filterTargets(collection, false).iterator();
        while (it.hasNext()) {
            collector.add(((ClipItem) it.next()).getModel().getNode());
        }
    }

    @Override
    public boolean supportsToggle() {
        return true;
    }

    @Override
    public boolean canToggle(Collection collection) {
        return true;
    }

    @Override
    public void toggleSelected(List list, ParamNode paramNode) {
        // No edit starts without settings. Each owner's toggled flag is inverted separately, so a
        // mixed selection stays mixed: owners that were on, off become off, on. The edit name
        // comes from getToggleName on the unfiltered list.
        AutomationSettings settings = findSettings(list);
        if (settings != null) {
            UndoableEdit edit = new ToggleEdit(this);
            if (edit.begin(settings, getToggleName(list))) {
                Iterator it = filterTargets(list, true).iterator();
                while (it.hasNext()) {
                    Owner owner = (Owner) it.next();
                    owner.setToggled(!owner.isToggled());
                }
                edit.commit();
            }
        }
    }

    @Override
    public EditMode mapEditMode(EditMode mode) {
        // MOVE becomes MOVE_CONTENT and RESIZE becomes RESIZE_CONTENT, so plain moves and resizes
        // act on the content. Every other mode goes to the superclass mapping.
        return mode == EditModes.MOVE ? EditModes.MOVE_CONTENT : mode == EditModes.RESIZE ? EditModes.RESIZE_CONTENT : super.mapEditMode(mode);
    }

    @Override
    public boolean supportsEditModes() {
        return true;
    }

    @Override
    public boolean canUseEditModes(Collection collection) {
        return true;
    }

    @Override
    public boolean supportsSourceEditing() {
        return true;
    }

    @Override
    public boolean canEditSources(Collection collection) {
        AutomationSettings settings = findSettings(collection);
        // Source editing needs settings that exist and are editable, so missing settings give
        // false.
        return settings != null && settings.isEditable();
    }

    @Override
    public abstract void applyIfTrackArmed(List list, ParamTarget paramTarget);

    @Override
    public List gatherAudioSources(Collection collection) {
        // arrayList builds the result and arrayList2 records which groups have already been
        // expanded; items that are not AudioClip are skipped. For example, two events sharing
        // group G with members a, b and one event in group H with member c give a, b, c, in order
        // of first appearance. Only groups are checked, so a member of two different groups is
        // added once per group.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = filterTargets(collection, true).iterator();
        while (it.hasNext()) {
            ClipItem item = (ClipItem) it.next();
            if (item instanceof AudioClip) {
                // Each source group is added only once, even if several events share it.
                ((AudioClip) item).getAudioEvents().forEach(objectValue -> {
                    SourceGroup group = objectValue.getSource().getGroup();
                    if (!arrayList2.contains(group)) {
                        arrayList.addAll(group.getMembers());
                        arrayList2.add(group);
                    }
                });
            }
        }
        return arrayList;
    }

    @Override
    public boolean supportsGridPoints() {
        return true;
    }

    @Override
    public boolean supportsGridSnap() {
        return true;
    }

    @Override
    public boolean canSnapToGrid(Collection collection) {
        return true;
    }

    @Override
    protected double[] computeGridPoints(TimelineItem item, GridSettings grid, GrooveFeel grooveFeel, ActionContext context, double d, double d2, Double d3) {
        // Grids that GridUtil treats as default use the superclass computation. Only after that is
        // the item type checked, and a non-audio item gives an empty array.
        if (GridUtil.usesDefaultGrid(grid)) {
            return super.computeGridPoints(item, grid, grooveFeel, context, d, d2, d3);
        }
        if (!(item instanceof AudioClip)) {
            return new double[0];
        }
        AudioClip audioClip = (AudioClip) item;
        double position = audioClip.getPosition();
        WarpMarkers markers = audioClip.getWarpMarkers();
        DoubleCollector points = new DoubleListCollector();
        // Warp-marker events are visited from the clip position across its duration, starting at
        // its play start, in start-time order and over all time ranges. The visitor writes points
        // into the collector using the grid and d3.
        markers.visitEvents(position, audioClip.getDuration(), audioClip.getPlayStart(), 0, EventOrder.BY_START_TIME, audioClip, TimeRanges.all(), new GridPointVisitor(this, grid, points, d3));
        return points.toArray();
    }

    @Override
    public boolean supportsDuplicate() {
        return true;
    }

    @Override
    public boolean canDuplicate(Collection collection) {
        return true;
    }

    @Override
    public Duplicable createDuplicate(Collection collection, Device2 device2, CopyOptions options) {
        // Every item is converted in order, without calling filterTargets, into a list sized to
        // the selection. An element that is not a ClipItem throws ClassCastException.
        ArrayList arrayList = new ArrayList(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            arrayList.add(convertClip((ClipItem) it.next()));
        }
        return Duplicable.of(arrayList, device2, options);
    }

    protected abstract ClipHandle convertClip(ClipItem item);

    @Override
    public boolean supportsItemActions() {
        return true;
    }

    @Override
    public boolean hasItems(Collection collection) {
        return !collection.isEmpty();
    }

    public String describeAction(Collection collection) {
        // The localized action name is followed by one space and the selection's name.
        return Localization.get("action.Double.name") + " " + getSelectionName(collection);
    }

    @Override
    public boolean canResetWarp(List list) {
        // Only a single audio clip qualifies, and only when its tempo info has a non-zero base
        // tempo and it has no warp markers. For example, base tempo 120 with 0 markers gives true,
        // while 2 markers or a base tempo of 0 gives false.
        if (list.size() != 1) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!(((TimelineItem) it.next()) instanceof AudioClip)) {
                return false;
            }
        }
        WarpMarkers markers = ((AudioClip) list.get(0)).getWarpMarkers();
        return markers.getTempoInfo().getBaseTempo() != 0.0d && markers.getMarkerCount() <= 0;
    }

    @Override
    public boolean supportsWarpReset() {
        return true;
    }

    @Override
    public void resetWarp(List list, ParamNode paramNode) {
        AudioClip audioClip = (AudioClip) list.get(0);
    }

    @Override
    public boolean areAllAudioClips(List list) {
        // An empty list gives false, so at least one audio clip is required.
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!(((TimelineItem) it.next()) instanceof AudioClip)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean supportsTranspose() {
        return true;
    }

    @Override
    public boolean supportsOctaveTranspose() {
        return true;
    }

    @Override
    public boolean canTransposeOctaveUp(Collection collection, ParamTarget paramTarget) {
        // All four transpose checks only need a non-empty selection. The selection is not filtered
        // and the target is ignored.
        return !collection.isEmpty();
    }

    @Override
    public boolean canTransposeOctaveDown(Collection collection, ParamTarget paramTarget) {
        return !collection.isEmpty();
    }

    @Override
    public boolean canTransposeSemitoneUp(Collection collection, ParamTarget paramTarget) {
        return !collection.isEmpty();
    }

    @Override
    public boolean canTransposeSemitoneDown(Collection collection, ParamTarget paramTarget) {
        return !collection.isEmpty();
    }

    @Override
    public void transposeOctaveUp(Collection collection, ParamTarget paramTarget) {
        // An octave is 12 semitones. The semitone actions use 1 and -1, and the downward octave
        // uses -12.
        transposeBy(collection, 12, "action.transpose_octave_up.name");
    }

    @Override
    public void transposeOctaveDown(Collection collection, ParamTarget paramTarget) {
        transposeBy(collection, -12, "action.transpose_octave_down.name");
    }

    @Override
    public void transposeSemitoneUp(Collection collection, ParamTarget paramTarget) {
        transposeBy(collection, 1, "action.transpose_semitone_up.name");
    }

    @Override
    public void transposeSemitoneDown(Collection collection, ParamTarget paramTarget) {
        transposeBy(collection, -1, "action.transpose_semitone_down.name");
    }

    protected void transposeBy(Collection collection, int semitones, String key) {
        // Targets are filtered while settings come from the unfiltered selection, and nothing
        // happens without settings or targets. Every target moves by the same amount inside one
        // edit named from the localized key, so transposeOctaveDown shifts each target by -12.
        Collection targets = filterTargets(collection, true);
        AutomationSettings settings = findSettings(collection);
        if (settings != null && !targets.isEmpty()) {
            UndoableEdit edit = new TransposeEdit(this, targets);
            if (edit.begin(settings, Localization.get(key))) {
                Iterator it = targets.iterator();
                while (it.hasNext()) {
                    ((Owner) it.next()).transpose(semitones);
                }
                edit.commit();
            }
        }
    }

    @Override
    public boolean supportsGain() {
        return true;
    }

    @Override
    public boolean canIncreaseGain(Collection collection, ParamTarget paramTarget) {
        return true;
    }

    @Override
    public boolean canReduceGain(Collection collection, ParamTarget paramTarget) {
        return true;
    }

    @Override
    public void increaseGain1Db(Collection collection, ParamTarget paramTarget) {
        adjustGain(collection, 1, "action.increase_gain_1db.name");
    }

    @Override
    public void increaseGain6Db(Collection collection, ParamTarget paramTarget) {
        adjustGain(collection, 6, "action.increase_gain_6db.name");
    }

    @Override
    public void reduceGain1Db(Collection collection, ParamTarget paramTarget) {
        adjustGain(collection, -1, "action.reduce_gain_1db.name");
    }

    @Override
    public void reduceGain6Db(Collection collection, ParamTarget paramTarget) {
        adjustGain(collection, -6, "action.reduce_gain_6db.name");
    }

    @Override
    public boolean supportsGainSteps() {
        return true;
    }

    /**
     * Works like transposeBy but with a GainEdit. The integer step, for example 6 or -6, is
     * widened to double for applyGainToClip.
     */
    protected void adjustGain(Collection collection, int dB, String actionKey) {
        Collection targets = filterTargets(collection, true);
        AutomationSettings settings = findSettings(collection);
        if (settings != null && !targets.isEmpty()) {
            UndoableEdit edit = new GainEdit(this, targets);
            if (edit.begin(settings, Localization.get(actionKey))) {
                Iterator it = targets.iterator();
                while (it.hasNext()) {
                    applyGainToClip((Owner) it.next(), dB);
                }
                edit.commit();
            }
        }
    }

    private static void applyGainToClip(Owner owner, double dB) {
        // Every child of every group in the owner's container gets the same dB step. For example,
        // a container with 2 groups of 3 children receives 6 adjustDb calls.
        for (Object groupOwner : owner.getContainer().getGroups().toList()) {
            for (ChildNode child : (List<ChildNode>) ((ChildGroup) groupOwner).getChildren()) {
                child.getParameters().getGain().adjustDb(dB);
            }
        }
    }

    @Override
    public boolean supportsSplitting() {
        return true;
    }

    @Override
    public boolean canSplit(Collection collection) {
        if (!assertionsDisabled && !AssertSupport.require(supportsSplitting())) {
            throw new AssertionError();
        }
        // Splitting is offered for any non-empty selection, and clip types are not checked here.
        return !collection.isEmpty();
    }

    @Override
    public void splitAtTransients(Collection collection, ActionContext context) {
        if (!assertionsDisabled && !AssertSupport.require(supportsSplitting())) {
            throw new AssertionError();
        }
        // An empty selection returns before any settings lookup or context creation.
        if (collection.isEmpty()) {
            return;
        }
        AutomationSettings settings = findSettings(collection);
        String editName = EditNames.forContext(context);
        // The caller's context is reused when it is already an EditContext. Otherwise a new one is
        // built from the settings and an edit name derived from the context.
        EditContext ctx = context instanceof EditContext ? (EditContext) context : createEditContext(settings, editName);
        if (!assertionsDisabled && !AssertSupport.require(canSplit(collection))) {
            throw new AssertionError();
        }
        Collection targets = collectTargets(collection, ctx);
        if (!targets.isEmpty()) {
            // The provider returns a handler for the collected slices, and that handler performs
            // the split. No call is made when no slices were collected.
            ctx.getActionProvider().forTargets(targets, true).performSplitAtTransients(targets, ctx);
        }
    }

    @Override
    public boolean supportsTempoDetection() {
        // Availability is inherited unchanged from the superclass.
        return super.supportsTempoDetection();
    }

    @Override
    public boolean canDetectTempo(Collection collection) {
        // Follows the same rule as canRunAudioAction but depends on tempo-detection support: every
        // filtered element must be an AudioClip.
        if (!supportsTempoDetection() || collection.isEmpty()) {
            return false;
        }
        Iterator it = filterTargets(collection, true).iterator();
        while (it.hasNext()) {
            if (!(((Owner) it.next()) instanceof AudioClip)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void detectTempo(Collection collection, ActionContext context) {
        if (!assertionsDisabled && !AssertSupport.require(supportsTempoDetection())) {
            throw new AssertionError();
        }
        if (collection.isEmpty()) {
            return;
        }
        AutomationSettings settings = findSettings(collection);
        String editName = EditNames.forContext(context);
        EditContext ctx = context instanceof EditContext ? (EditContext) context : createEditContext(settings, editName);
        if (!assertionsDisabled && !AssertSupport.require(canDetectTempo(collection))) {
            throw new AssertionError();
        }
        Collection targets = collectTargets(collection, ctx);
        // The provider result must offer tempo detection for the slices.
        if (!targets.isEmpty()) {
            ctx.getActionProvider().forTargets(targets, true).performTempoDetection(targets, ctx);
        }
    }

    @Override
    public boolean canSplitAtBeats(Collection collection) {
        // Beat splitting needs beat-split support and a non-empty selection in which every
        // filtered element is a StretchableClip.
        if (!supportsBeatSplitting() || collection.isEmpty()) {
            return false;
        }
        Iterator it = filterTargets(collection, true).iterator();
        while (it.hasNext()) {
            if (!(((Owner) it.next()) instanceof StretchableClip)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void splitAtBeats(Collection collection, ActionContext context) {
        if (!assertionsDisabled && !AssertSupport.require(supportsSplitting())) {
            throw new AssertionError();
        }
        // Beat-split support is checked with expect, while the other checks use require.
        if (!assertionsDisabled && !AssertSupport.expect(supportsBeatSplitting())) {
            throw new AssertionError();
        }
        if (collection.isEmpty()) {
            return;
        }
        AutomationSettings settings = findSettings(collection);
        String editName = EditNames.forContext(context);
        EditContext ctx = context instanceof EditContext ? (EditContext) context : createEditContext(settings, editName);
        if (!assertionsDisabled && !AssertSupport.require(canSplit(collection))) {
            throw new AssertionError();
        }
        Collection targets = collectTargets(collection, ctx);
        if (!targets.isEmpty()) {
            ctx.getActionProvider().forTargets(targets, true).performSplitAtBeats(targets, ctx);
        }
    }

    @Override
    public void splitAtBars(Collection collection, ActionContext context) {
        if (!assertionsDisabled && !AssertSupport.require(supportsSplitting())) {
            throw new AssertionError();
        }
        if (collection.isEmpty()) {
            return;
        }
        AutomationSettings settings = findSettings(collection);
        String editName = EditNames.forContext(context);
        EditContext ctx = context instanceof EditContext ? (EditContext) context : createEditContext(settings, editName);
        if (!assertionsDisabled && !AssertSupport.require(canSplit(collection))) {
            throw new AssertionError();
        }
        Collection targets = collectTargets(collection, ctx);
        if (!targets.isEmpty()) {
            ctx.getActionProvider().forTargets(targets, true).performSplitAtBars(targets, ctx);
        }
    }

    protected OffsetCommand createStretchEdit(double ratio, AutomationSettings settings, Collection targets) {
        // Builds the command that offsetContent executes, passing the settings, targets, ratio and
        // this handler. Subclasses can override it to supply a different OffsetCommand.
        return new ContentOffsetCommand(settings, targets, ratio, this);
    }

    @Override
    public void offsetContent(Collection collection, double d, ParamTarget paramTarget) {
        // Only a MergeableOffsetCommand is reused. Any other last command, or different targets,
        // leads to a new command from createStretchEdit with d.
        AutomationSettings settings = findSettings(collection);
        Collection targets = filterTargets(collection, true);
        MasterCommand command = settings.getLastCommand();
        // Reuse the previous offset command when it covers the same targets.
        if ((command instanceof MergeableOffsetCommand) && CollectionMatch.matches(targets, (Object) ((OffsetCommand) command).getTargets())) {
            ((OffsetCommand) command).setAmount(d);
        } else {
            settings.execute(createStretchEdit(d, settings, targets));
        }
    }

    @Override
    public void offsetContentNow(Collection collection, double d, ParamTarget paramTarget) {
        // Unlike offsetContent, this returns early when there are no settings. Pending changes are
        // flushed and the offset runs inside the prepared OFFSET edit.
        AutomationSettings settings = findSettings(collection);
        if (settings == null) {
            return;
        }
        settings.flushPending();
        PreparedEdit prepared = prepareEdit(collection, EditModes.OFFSET);
        Collection targets = filterTargets(collection, true);
        settings.runEdit(prepared, () -> {
            // With a null command, applyOffset reads values from each owner itself and also shifts
            // its content.
            applyOffset(targets, d, (OffsetCommand) null);
        });
    }

    @Override
    public void applyOffset(Collection collection, double d, OffsetCommand command) {
        // Values are read from a source owner and written to the target owner. With a command, the
        // source is the copy's original, so each call starts from the unchanged values and amounts
        // do not add up: an original offset of 2.0 with amount 0.5 and then 1.0 ends at 1.0, not
        // 0.5. Without a command, source and target are the same owner.
        collection.forEach((Consumer<Copyable>) copyable -> {
            double clampedDelta;
            Owner owner = (Owner) copyable;
            Owner sourceOwner = command != null ? (Owner) copyable.getOriginal() : owner;
            OwnedObject ownedObject = sourceOwner.getContainer().getOwnedObject();
            OriginStart originStart = ownedObject.getOriginStart();
            OriginEnd originEnd = ownedObject.getOriginEnd();
            OffsetValue originOffset = ownedObject.getOffset();
            OwnedObject targetOwnedObject = owner.getContainer().getOwnedObject();
            OriginStart targetOriginStart = targetOwnedObject.getOriginStart();
            OriginEnd targetOriginEnd = targetOwnedObject.getOriginEnd();
            OffsetValue targetOffset = targetOwnedObject.getOffset();
            // The rounded delta is subtracted from all three values. With a rounded delta of 0.5,
            // start 1.0, end 5.0 and offset 2.0 become 0.5, 4.5 and 1.5.
            double delta = BeatMath.round(d);
            // The update order depends on the direction of the shift.
            if (delta <= 0.0d) {
                clampedDelta = delta;
                targetOffset.setValue(originOffset.getValue() - clampedDelta);
                targetOriginEnd.setValue(originEnd.getValue() - clampedDelta);
                targetOriginStart.setValue(originStart.getValue() - clampedDelta);
            } else {
                clampedDelta = delta;
                targetOriginStart.setValue(originStart.getValue() - clampedDelta);
                targetOriginEnd.setValue(originEnd.getValue() - clampedDelta);
                targetOffset.setValue(originOffset.getValue() - clampedDelta);
            }
            // Only the direct path, with no command, shifts the owner's content through
            // ContentShifter.
            if (command == null) {
                ContentShifter.shift(owner, clampedDelta, true);
            }
        });
    }

    @Override
    public boolean supportsOffset() {
        return true;
    }

    protected abstract EditContext createEditContext(AutomationSettings automationSettings, String str);

    protected Collection collectTargets(Collection collection, EditContext ctx) {
        // A HashSet collects one slice per child node of each filtered owner, each cut from 0
        // using the context's time selection. Equal slices collapse into one, and the result has
        // no defined order.
        HashSet targets = new HashSet();
        Iterator it = filterTargets(collection, true).iterator();
        while (it.hasNext()) {
            for (ChildNode p : (List<ChildNode>) ((Owner) it.next()).getContent().getChildNodes()) {
                targets.add(p.slice(0, ctx.getTimeSelection()));
            }
        }
        return targets;
    }

    /**
     * The color target is cast to ClipItem, so any other kind of target throws ClassCastException.
     */
    @Override
    protected void applyColor(ColorTarget target, Color color) {
        ((ClipItem) target).setColor(color);
    }

    @Override
    protected void registerActionSet(ActionRegistry registry, ActionSet set) {
        super.registerActionSet(registry, set);
        // Links this handler's type id, 208, the value getTypeId returns, to 4344, which
        // registerActions also links under 252.
        registry.linkSet(set, 208, 4344);
    }

    @Override
    public double getDefaultOffset() {
        return 0.0d;
    }
}
