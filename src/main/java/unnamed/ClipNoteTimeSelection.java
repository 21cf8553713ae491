/*
 * Implements a clip edit action that selects, stretches, moves and navigates the notes of launcher
 * clips, treating each ParameterScale item as a note. Selection starts in collectEvents, which
 * turns each item's segments in a time window into events. ClipEventSelector then selects those
 * events directly or into a selection state's SelectionDetails. Stretching runs from
 * applyToTimeline into applyTimeRange, which splits, lifts, clears and re-places events unless a
 * StretchState cache supplies them. Navigation and move bounds come from the editor's clip list.
 * Left and right limits come from snapping to note boundaries or to the quantize grid of the first
 * selected item.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.ClipEventSelector;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.SelectionConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClipNoteTimeSelection extends AbstractClipEditAction {

  private static final ClipNoteTimeSelection INSTANCE = new ClipNoteTimeSelection();

  public static ClipNoteTimeSelection getInstance() {
    return INSTANCE;
  }


  public AutomationSettings getClip(final ParameterScale item) {
    return item.getAutomationSettings();
  }

  public InsertionPoint createInsertionPoint(
      final ParameterScale item, final double position, final double visibleDuration, boolean copy,
      final EditSettings range) {
    // When copying, no insertion point is offered and null is returned.
    if (copy) {
      return null;
    }
    final int noteZone = -1;
    final int tempZone = -1;
    final double step = -1;
    // The track is the item's owner; getNoteTrack ignores the page argument.
    final NoteTrack track = getNoteTrack(item, range != null ? range.getPage() : null);
    // Any non-null range must be a SelectionDetails, or the cast throws ClassCastException. A null
    // range gives null details and a null key range.
    final SelectionDetails details = (SelectionDetails) range;
    final KeyRange keyRange = details != null ? range.getKeyRange() : null;
    return new ClipContentsNoteInsertionPoint(track, position, step,
        tempZone, keyRange,
        details, null);
  }

  @Override
  public boolean isSupportedTarget(final AbstractNode item) {
    return item instanceof ParameterScale;
  }

  public boolean canSelectNote(ParamNode page, ParameterScale item) {
    // An item the parent rejects is rejected here too.
    boolean canSelect = super.canSelectItem(page, item);
    if (canSelect) {
      final SelectionDetails details = (SelectionDetails) page.lookup(SelectionDetails.class);
      // While details are active, the item is selectable only if its owner has an entry that the
      // details do not already contain. Without active details, the parent's answer stands.
      if (details != null && details.isActive()) {
        final DetailEntry track = details.findEntry((Object) item.getOwner());
        if (track != null && !details.contains((Container) track)) {
          return true;
        }
        return false;
      }
    }
    return canSelect;
  }

  public boolean supportsSelection(final ParamNode page) {
    return true;
  }

  public NoteTrack getNoteTrack(ParameterScale item, ParamNode page) {
    return item.getOwner();
  }

  public boolean hasTimeRange() {
    return true;
  }

  public TrackSlot getNoteAudioTrack(final ParameterScale item, final ParamNode page) {
    final NoteTrack track = item.getOwner();
    if (track != null) {
      return track.getTrackSlot();
    }
    return null;
  }

  @Override
  protected void execute(final List items, final double start, final double end, Runnable indicator) {
    List<ClipEvent> events = new ArrayList<>(100);
    collectEvents(items, start, end, events);
    if (!events.isEmpty()) {
      ClipEventSelector.selectInRange(events, start, end, true, true, indicator);
    }
  }


  @Override
  public void applyToState(List items, double start, double end, SelectionState selState) {

    // Items that share no common clip leave the state unchanged.
    if (findCommonClip(items) == null) {
      return;
    }

    final List<ClipEvent> events = new ArrayList<>(100);
    collectEvents(items, start, end, events);
    if (!events.isEmpty()) {

      // A null selection state passes null details to the selector.
      ClipEventSelector.selectInDetails(events, start, end,
          selState != null ? (SelectionDetails) selState.getEditSettings() : null, true);
    }
  }

  @Override
  public boolean canApplyTo(Collection c, double start, double end, EditSettings range) {
    // Any non-empty collection is accepted, whatever the time range or settings.
    return !c.isEmpty();
  }

  @Override
  protected StretchState createStretchState(
      Collection items,
      double leftBoundary,
      double rightBoundary,
      double slopeType,
      double startSlope,
      TimeGrid tick,
      EditSettings timeRange) {
    return new ClipStretchState(
        items,
        leftBoundary,
        rightBoundary,
        slopeType,
        startSlope,
        tick,
        timeRange,
        this);
  }


  @Override
  public void applyToTimeline(
      Timeline item,
      double leftStretch,
      double rightStretch,
      double leftSkew,
      double rightSkew,
      TimeGrid tick,
      EditSettings timeRange,
      StretchState cache) {
    applyTimeRange(
        (NoteTimeline) item,
        leftStretch,
        rightStretch,
        leftSkew,
        rightSkew,
        tick,
        timeRange,
        cache);
  }


  public void applyTimeRange(
      NoteTimeline note,
      double leftStretch,
      double rightStretch,
      double leftSkew,
      double rightSkew,
      TimeGrid tick,
      EditSettings timeRange,
      StretchState cache) {
    // Without a cache, the timeline is split at both stretch edges so events that cross an edge
    // become separate pieces that can move on their own.
    if (cache == null) {
      note.splitAt(leftStretch, leftStretch, null, null, null);
      note.splitAt(rightStretch, rightStretch, null, null, null);
    }
    List<ScalarItem> curves;
    // A cache supplies the events it holds for this timeline. Otherwise the events are gathered
    // between the edges, passing true as the last argument for non-discrete timelines.
    if (cache != null) {
      curves = cache.getEvents(note);
    } else {
      final boolean leftCurveSelected = !note.isDiscrete();
      curves = CurveRanges.collect(
          note.getAllEvents(),
          leftStretch,
          rightStretch,
          leftCurveSelected);
    }
    // With nothing to move, the stretch ends after the splits.
    if (curves.isEmpty()) {
      return;
    }
    if (cache == null) {
      // Without a cache, events are detached before the target span is deleted and reattached
      // after the move.
      for (final ScalarItem curve : curves) {
        note.detachEvent(curve, false);
      }
      // The cleared span is the stretch range mapped through the same warp that moveEvents applies,
      // so existing items under the moved curves' destination are dropped.
      note.deleteRange(
          TimeMath.remap(leftStretch, leftSkew, rightSkew),
          TimeMath.remap(rightStretch, leftSkew, rightSkew));
    }
    // With a cache, events are moved without any detach, delete or reattach step.
    note.moveEvents(curves, leftSkew, rightSkew, TimeGrid.ABSOLUTE, false);
    if (cache == null) {
      for (final ScalarItem curve : curves) {
        note.attachEvent(curve);
      }
    }
  }

  @Override
  public AutomationPoint computeTarget(
      final List clipNotes, final double position, final double grabOffset,
      final AbstractNode grabItem, double gap) {
    List<ClipEvent> extractedNotes = new ArrayList<>(100);
    // The position and grab offset serve as the start and end of the collection window.
    collectEvents(clipNotes, position, grabOffset, extractedNotes);
    if (!extractedNotes.isEmpty()) {
      // The first collected event becomes the target's initial event. If no events are collected,
      // the result is null.
      ClipEvent initialEvent = extractedNotes.get(0);
      return new com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboardTarget(
          extractedNotes, initialEvent, gap,
          position, grabOffset, true);
    }

    return null;
  }

  @Override
  public void collectEvents(
      final Collection items, final double start, final double end,
      final Collection collector) {

    for (final Object obj : items) {
      // Each item must be a ParameterScale, or the cast throws ClassCastException.
      final ParameterScale noteVisState = (ParameterScale) obj;
      final List<ChildNode> curves = noteVisState.getSegments(start, end);
      for (final ChildNode line : curves) {
        // Each segment yields one event, so the collector gets events grouped by item and then in
        // segment order.
        final Object event = line.createEvent(0, false);
        collector.add(event);
      }
    }
  }

  @Override
  public void visitEvents(
      final TimelineVisitor logic, final Collection items, final double leftBoundary,
      final double rightBoundary, final TimelineFilter test) {
    for (final Object obj : items) {
      final ParameterScale noteVisState = (ParameterScale) obj;
      final List<NoteTimeline> curves = noteVisState.getTimelines();
      for (final NoteTimeline curve : curves) {
        // Timelines the filter rejects are skipped; accepted ones get the boundaries unchanged.
        if (test.accepts(curve)) {
          logic.processTimeline(curve, leftBoundary, rightBoundary);
        }
      }
    }
  }

  public ParameterScale getNoteFromClipEvent(ClipEvent item) {
    // Walks up from the event's owner node to its nearest ParameterScale ancestor.
    return (ParameterScale) item.getOwnerNode().findAncestor(ParameterScale.class);
  }

  @Override
  public String getTypeName() {
    return "clip_note_time_selection";
  }

  @Override
  protected void configureSelectionOptions(final SelectionConfig configuration,
      final ConfigItem item) {
    super.configureSelectionOptions(configuration, item);
    configureSharedOptions(configuration, item);
    configureTimeOptions(configuration, item);
    configuration.bind(item, 894, 4380);
    configuration.bind(item, 895, 5505);
  }

  @Override
  public AutomationPoint createPreview(final ParamTarget page) {
    return null;
  }

  @Override
  public boolean supportsRepeat() {
    return true;
  }

  @Override
  public TimePosition getPrevious(final ParamNode page, TimePosition time) {
    final List clipNotes = getNotesOf(page);
    assert DebugChecks.verify(!clipNotes.isEmpty());

    // Returns the first note in clip-list order, whatever time is given. With an empty list the
    // assertion fails, or, if assertions are off, get(0) throws.
    return (TimePosition) clipNotes.get(0);
  }

  @Override
  public TimePosition getNext(final ParamNode page, TimePosition time) {
    final List clipNotes = getNotesOf(page);
    assert DebugChecks.verify(!clipNotes.isEmpty());

    // Returns the last note in clip-list order, whatever time is given.
    return (TimePosition) clipNotes.get(clipNotes.size() - 1);
  }

  @Override
  public TimePosition findNext(final ParamNode page, TimePosition time, boolean sameTrack) {
    final List clipNotes = getNotesOf(page);
    assert DebugChecks.verify(!clipNotes.isEmpty());

    final int index = clipNotes.indexOf(time);
    // An absent time (index -1) or the first entry gives null; otherwise the entry one place
    // earlier is returned. For example, with three notes and time at index 2, the note at index 1
    // is returned.
    if (index <= 0 || index > clipNotes.size() - 1) {
      return null;
    }
    return (TimePosition) clipNotes.get(index - 1);
  }

  @Override
  public TimePosition findPrevious(final ParamNode page, TimePosition time, boolean sameTrack) {
    final List clipNotes = getNotesOf(page);
    assert DebugChecks.verify(!clipNotes.isEmpty());

    final int index = clipNotes.indexOf(time);
    // An absent time or the last entry gives null; otherwise the entry one place later is
    // returned.
    if (index < 0 || index == clipNotes.size() - 1) {
      return null;
    }
    return (TimePosition) clipNotes.get(index + 1);
  }

  public ParameterScale getNoteAt(final ParamTarget page, final TimePosition time) {
    return null;
  }

  public ParameterScale getNoteNear(final ParamTarget page, final TimePosition time, boolean start) {
    return null;
  }

  public List getNotesOf(final ParamNode page) {
    assert DebugChecks.verify(page instanceof SelectionState);
    final List<LauncherClip> audioClips = ((SelectionState) page).getEditor().getClipList().getClips();
    List clipNotes = new ArrayList(Math.max(10, audioClips.size()));
    for (final LauncherClip clip : audioClips) {
      // Produces one NoteEntry per clip in the clip list's order, and the navigation methods here
      // rely on that order.
      clipNotes.add(NoteEntry.of(clip.getContent().getNote()));
    }
    return clipNotes;
  }

  @Override
  public void collectBetween(
      final ParamNode page, final TimePosition time, final TimePosition time2, final Collection added) {
    final List clipNotes = getNotesOf(page);
    // If either position is absent, nothing is added.
    final int indexA = clipNotes.indexOf(time);
    final int indexB = clipNotes.indexOf(time2);
    if (indexA < 0 || indexB < 0) {
      return;
    }
    // The two positions may arrive in either order, and both ends are included. For indices 4 and
    // 1, entries 1 through 4 are added to the page's selection.
    final int startIndex = Math.min(indexA, indexB);
    final int endIndex = Math.max(indexA, indexB);

    for (int i = startIndex; i <= endIndex; ++i) {
      final NoteEntry clip = (NoteEntry) clipNotes.get(i);
      page.addToSelection((ParameterScale) clip.getNoteItem());
    }
  }

  @Override
  protected GridModel getQuantizeGrid(final SelectionState selectionState) {
    final List items = selectionState.getSelectedItems();
    // With nothing selected, the parent's grid is used.
    if (items == null || items.isEmpty()) {
      return super.getQuantizeGrid(selectionState);
    }
    final ParameterScale noteAudioClip = (ParameterScale) items.get(0);
    // Only the first selected item decides the grid. A linked note takes it from its origin's lane
    // settings, and any other note from its owner track's grid setting.
    if (noteAudioClip instanceof LinkedNote) {
      final LinkedNote glueClip = (LinkedNote) noteAudioClip;
      return (GridModel) glueClip.getOrigin().getLane().getSettings().getGridModel();
    } else {
      return noteAudioClip.getOwner().getGridSetting().getGrid();
    }
  }

  @Override
  protected double computeMinBound(
      final SelectionState selectionState, final Set movedClipSet, final double clipOffset,
      final double clipLength) {
    // Starting at positive infinity lets the first note's start replace it. With no clips, the
    // grid-derived start boundary alone is returned.
    double min = Double.POSITIVE_INFINITY;
    final List<LauncherClip> audioClips = selectionState.getEditor().getClipList().getClips();
    final List clipNotes = new ArrayList(
        audioClips.stream().map(clip -> clip.getContent().getNote()).toList());

    for (final Object clipNoteObj : clipNotes) {
      final ParameterScale clipNote = (ParameterScale) clipNoteObj;
      min = Math.min(min, clipNote.getStart());
    }

    final double startBoundary = computeStartBoundary(selectionState);
    return Math.min(startBoundary, min);
  }

  @Override
  protected double computeMaxBound(
      final SelectionState selectionState, final Set movedClipSet, final double clipOffset,
      final double clipLength) {
    // Starting at 0 means the result is never below 0, even if every note and the grid end before
    // 0.
    double max = 0;
    final List<LauncherClip> audioClips = selectionState.getEditor().getClipList().getClips();
    final List clipNotes = new ArrayList(
        audioClips.stream().map(clip -> clip.getContent().getNote()).toList());
    for (final Object clipNoteObj : clipNotes) {
      final ParameterScale clipNote = (ParameterScale) clipNoteObj;
      max = Math.max(max, clipNote.getEnd());
    }

    final double max2 = computeOffset(selectionState);
    return Math.max(max2, max);
  }

  private double computeStartBoundary(final SelectionState clipNotes) {
    final GridModel gridModel = getQuantizeGrid(clipNotes);
    assert DebugChecks.verify(gridModel != null);
    final double offset = gridModel.getOffset();
    final double startBeat = gridModel.getRange().getStart();
    // Takes the smaller of the grid offset and the grid range start.
    return Math.min(startBeat, offset);
  }

  private double computeOffset(final SelectionState clipNotes) {
    final GridModel gridModel = getQuantizeGrid(clipNotes);
    assert DebugChecks.verify(gridModel != null);
    final double length = gridModel.getLength();
    final double startBeat = gridModel.getRange().getEnd();
    // Takes the larger of the grid range end and the grid length.
    return Math.max(startBeat, length);
  }


  @Override
  protected double clampLeft(
      final double timeLeft, final Timeline event, final SelectionState selection) {
    // An event with no forward children yields positive infinity instead of a snapped boundary.
    if (!event.getForwardChildren().isEmpty()) {
      final EditSettings timeRange = selection.getEditSettings();
      final EventSnapper clipNote = new EventSnapper((EventContainer) event,
          SnapSettings.current(),
          timeRange, true);
      // Returns the next note boundary after timeLeft, snapped with the current snap settings
      // inside the selection's edit settings.
      return clipNote.nextBoundary(timeLeft);
    } else {
      return Double.POSITIVE_INFINITY;
    }
  }

  @Override
  protected double clampRight(
      final double timeRight, final Timeline event, final SelectionState selection) {
    if (!event.getForwardChildren().isEmpty()) {
      final EditSettings timeRange = selection.getEditSettings();
      final EventSnapper clipNote = new EventSnapper((EventContainer) event,
          SnapSettings.current(),
          timeRange, true);
      // A previous boundary equal to timeRight itself is reported as negative infinity.
      return clipNote.previousBoundary(timeRight) == timeRight ? Double.NEGATIVE_INFINITY
          : clipNote.previousBoundary(timeRight);
    } else {
      return Double.NEGATIVE_INFINITY;
    }
  }

  @Override
  protected Double getLeftDefault(
      SelectionState selectionState, List events, double timeLeft) {
    final GridModel gridModel = getQuantizeGrid(selectionState);
    assert DebugChecks.verify(gridModel != null);
    // The grid must be a StepGrid.
    assert DebugChecks.verify(
        gridModel instanceof StepGrid);
    final double gap = new GridSnapper(gridModel, SnapSettings.current())
        .snapForward(timeLeft);
    // If snapping forward lands on timeLeft itself, there is no distinct grid point, and positive
    // infinity is returned.
    return gap == timeLeft ? Double.POSITIVE_INFINITY : gap;
  }

  @Override
  protected Double getRightDefault(
      SelectionState selectionState, List events, double timeRight) {
    final GridModel gridModel = getQuantizeGrid(selectionState);
    assert DebugChecks.verify(gridModel != null);
    assert DebugChecks.verify(
        gridModel instanceof StepGrid);
    final double gap = new GridSnapper(gridModel, SnapSettings.current())
        .snapBackward(timeRight);
    // If snapping backward lands on timeRight itself, negative infinity is returned, mirroring the
    // left default.
    return gap == timeRight ? Double.NEGATIVE_INFINITY : gap;
  }


  @Override
  public boolean isMultiSelectable() {
    return true;
  }

  public void updateClipsForSelection(final Collection items,
      final ParamNode selectionState) {

    final AutomationSettings clip = findCommonClip(items);
    // Without a common clip nothing changes. Otherwise the clip's selection is cleared before the
    // mapped events are selected, and the callback then reveals their tracks.
    if (clip == null) {
      return;
    }
    clip.clearSelection();
    final Collection events = collectMapped(items, MappingKind.EVENTS);
    clip.select(events,
        () -> refreshNotes(items, selectionState));
  }

  protected void refreshNotes(final Collection selectedItems, final ParamNode state) {
    final double loopRate = ((SelectionState) state).getRate();
    // Each track is revealed once at the selection state's rate, even when several selected notes
    // share it.
    Set tracksAlreadyShown = new HashSet();
    for (final Object clipObj : selectedItems) {
      ParameterScale noteClip = (ParameterScale) clipObj;
      NoteTrack track = getNoteTrack(noteClip, state);
      if (!tracksAlreadyShown.contains(track)) {
        tracksAlreadyShown.add(track);
        TrackReveal.show(track, loopRate);
      }
    }
  }
  @Override
  public DocumentNode findNoteBefore(final ParamTarget page, final TimePosition time, boolean start) {
    // Delegates to getNoteNear, which returns null in this class.
    return getNoteNear(page, time, start);
  }

  @Override
  public DocumentNode findNoteAt(final ParamTarget page, final TimePosition time) {
    return getNoteAt(page, time);
  }

  @Override
  public AbstractNode resolveNode(final AbstractNode item) {
    return getNoteFromClipEvent((ClipEvent) item);
  }

  @Override
  public InsertionPoint createInsertionPoint(
      final AbstractNode item, final double position, final double visibleRange, boolean preferEvent,
      final EditSettings rowRange) {
    // The generic overloads below cast the item to ParameterScale and delegate to the
    // note-specific methods, so any other node type throws ClassCastException.
    return createInsertionPoint((ParameterScale) item, position, visibleRange,
        preferEvent, rowRange);
  }

  @Override
  public boolean canSelectItem(final ParamNode page, AbstractNode item) {
    return canSelectNote(page, (ParameterScale) item);
  }

  public NoteTrack getItemTrack(final AbstractNode item, final ParamNode page) {
    return getNoteTrack((ParameterScale) item, page);
  }

  public TrackSlot getItemSlot(final AbstractNode item, final ParamNode page) {
    return getNoteAudioTrack((ParameterScale) item, page);
  }

  @Override
  public AutomationSettings getProjectOfNode(final AbstractNode item) {
    return getClip((ParameterScale) item);
  }


}
