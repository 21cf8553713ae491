/*
 * Singleton selection handler for automation items inside clips. It decides which items may be
 * selected, maps selection keys to ClipAutomationItem objects, and applies edits, refreshes and
 * stretches to the lanes of the selected items. Edits go through the AutomationSettings returned
 * by findCommonClip, passing selection refs and a callback that writes points or refreshes each
 * distinct owner once. The navigation and point-lookup methods here return null. The clamp and
 * bound methods compute limits for moving or scaling the selection from nearby points and from the
 * parameter range of the first item's owner.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.ClipContentAutomationInsertionPoint;
import com.drarovan.flt.document.core.master.ClipContentWriter;
import com.drarovan.flt.document.core.master.MasterFilter;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.SchemaBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ClipAutomationTimeSelection extends ClipSelectionBase {
  /**
   * The class has no instance fields, so this one shared object keeps no state between selections.
   */
  private static final ClipAutomationTimeSelection INSTANCE = new ClipAutomationTimeSelection();

  @Override
  public AutomationPoint createPreview(ParamTarget target) {
    return null;
  }

  @Override
  public void collectBetween(ParamNode paramNode, TimePosition min, TimePosition max, Collection points) {
  }

  public static ClipAutomationTimeSelection getInstance() {
    return INSTANCE;
  }

  public ClipContentAutomationInsertionPoint createInsertionPoint(ClipAutomationItem insertion, double relativeTime, double length, boolean isModifying, EditSettings insertionOptions) {
    // A modifying insertion gets no insertion point; otherwise the clip length, owner and kind
    // come from the item, and the quantizer is taken from the options when they are present.
    if (isModifying) {
      return null;
    }
    final TimeGrid quantizer = insertionOptions != null ? insertionOptions.getQuantizer() : null;
    return new ClipContentAutomationInsertionPoint(insertion.getClip().getLength(), insertion.getOwner(), insertion.getKind(), relativeTime, quantizer, insertionOptions);
  }

  @Override
  public boolean isSupportedTarget(AbstractNode selection) {
    return selection instanceof ClipAutomationItem;
  }

  /**
   * Items without an owner or clip are rejected; with no master filter every remaining item is
   * accepted, otherwise both the clip and the owner must pass the filter for the target's name.
   */
  public boolean canAcceptSelection(ParamNode target, ClipAutomationItem item) {
    final Owner owner = item.getOwner();
    if (owner == null) return false;
    final ClipSource clip = item.getClip();
    if (clip == null) return false;
    final MasterFilter filter = target.getMaster();
    if (filter != null) {
      final String name = target.getName();
      assert Preconditions.check(name != null);
      // With assertions off, a null name accepts the item instead of failing.
      if (name == null) return true;
      return filter.accepts(clip, name) && filter.accepts(owner, name);
    }
    return true;
  }

  public ClipEventSource getSelectionArea(ClipAutomationItem clipAutomationItem, ParamNode paramNode) {
    return clipAutomationItem.getClip().getEvents();
  }

  public AutomationSettings getOwnerContainer(ClipAutomationItem selectedItem) {
    return selectedItem.getOwner().getMasterSettings();
  }

  @Override
  protected void execute(List items, double startTime, double endTime, Runnable action) {
    // Items whose lane is null are skipped; the remaining lanes form one refresh plan for the time
    // range, and the optional action runs right after that plan is scheduled.
    final ArrayList list = new ArrayList(items.size());
    for(Iterator iter=items.iterator(); iter.hasNext(); ) {
      final ClipAutomationItem clipAutomation = (ClipAutomationItem) iter.next();
      final AutomationLane lane = clipAutomation.getLane();
      if (lane == null) continue;
      list.add(lane);
    }
    final RefreshPlan plan = RefreshPlan.create(startTime, endTime, list);
    Scheduler.schedule(plan);
    if (action != null) action.run();
  }

  @Override
  public void applyToState(List items, double startTime, double endTime, SelectionState state) {
    final AutomationSettings master = findCommonClip(items);
    // Items that share no common settings object leave everything unchanged.
    if (master == null) return;
    master.apply(findSelectionRefs(items, RefreshFlags.SELECTION), () -> {
      // delta is the selection length; each lane's point is built over startTime to endTime with
      // the span endTime to endTime + delta, and the state moves to that span, e.g. start 2 and
      // end 5 give delta 3 and span 5 to 8.
      double delta = endTime - startTime;
      for(Iterator iter = items.iterator(); iter.hasNext(); ) {
        final ClipAutomationItem automationItem = (ClipAutomationItem) iter.next();
        final AutomationLane automation = automationItem.getLane();
        if (automation == null) continue;
        ClipContentWriter.write(master, automationItem.getOwner(),
            AutomationPointFactory.create(automation, startTime, endTime,
                automation.getStartValue(), automation.getValue(), endTime, endTime + delta, false),
            EditSettings.from(state), null);
      }
      if (state != null) {
        state.update(endTime, endTime + delta);
      }
    });
  }

  @Override
  protected StretchState createStretchState(Collection items, double startMin, double startMax, double endMin, double endMax, TimeGrid snap, EditSettings options) {
    return new ClipStretchState(items, startMin, startMax, endMin, endMax, snap, options, this);
  }

  @Override
  public AutomationPoint computeTarget(List clipSelections, double relTime, double length, AbstractNode nodeSelection, double value) {
    // Only a one-item selection whose lane exists yields a target; several items or a missing lane
    // return null.
    if (clipSelections.size() == 1) {
      final AutomationLane lane = ((ClipAutomationItem)clipSelections.get(0)).getLane();
      if (lane != null) {
        return new com.drarovan.flt.document.core.iface.clipboard.automation.AutomationClipPoint(lane, relTime, length, value);
      }
    }
    return null;
  }

  @Override
  public void visitEvents(TimelineVisitor processor, Collection selection, double startTime, double endTime, TimelineFilter filter) {
    for(Iterator iter=selection.iterator(); iter.hasNext(); ) {
      final ClipAutomationItem clipAutomation = (ClipAutomationItem) iter.next();
      final LaneBase lane = clipAutomation.getLane();
      if (lane != null) {
        final EventContainer target = lane.target();
        // The filter is called for every lane target that exists, so it must not be null.
        if (filter.accepts(target)) {
          processor.processTimeline(target, startTime, endTime);
        }
      }
    }
  }

  @Override
  protected void collectMapped(Collection src, Set items) {
    // Each lane is handled once even when several keys refer to it, and the first key's position
    // is the one used; a lane without an id is skipped.
    final Set<AutomationLane> lanes = new HashSet();
    for (SelectionKey key : (Collection<SelectionKey>) src) {
      final AutomationLane lane = (AutomationLane) getAutomationOf(key).getValue();
      if (lanes.contains(lane)) continue;
      lanes.add(lane);
      final ClipAutomation clip = key.getPosition();
      final LaneId id = lane.getId();
      assert Preconditions.check(id != null);
      if (id == null) continue;
      items.add(ClipAutomationItem.create(id, clip, lane.getValue()));
    }
  }

  public AutomationTarget getAutomationOf(SelectionKey key) {
    return ((AutomationTarget) key.getTarget().getValue());
  }

  public ClipAutomationItem toSelection(SelectionKey key) {
    final LaneBase lane = getAutomationOf(key).getValue();
    final LaneId id = lane.getId();
    // A lane without an id yields no selection item.
    if (id == null) return null;
    return ClipAutomationItem.create(id, key.getPosition(), lane.getValue());
  }

  @Override
  public TimePosition getPrevious(ParamNode state, TimePosition timePosition) {
    // Previous/next navigation is not offered for this selection kind, so all four lookups return
    // null.
    return null;
  }

  @Override
  public TimePosition getNext(ParamNode selectionState, TimePosition timePosition) {
    return null;
  }

  @Override
  public TimePosition findNext(ParamNode state, TimePosition position, boolean snap) {
    return null;
  }

  @Override
  public TimePosition findPrevious(ParamNode state, TimePosition position, boolean snap) {
    return null;
  }

  public ClipAutomationItem findSelection(ParamTarget target, TimePosition position) {
    return null;
  }

  public Owner getClipOf(ClipAutomationItem selection, ParamNode context) {
    return selection.getOwner();
  }

  public ClipAutomationItem findSelectionAt(ParamTarget target, TimePosition position, boolean mode) {
    return null;
  }

  @Override
  public String getTypeName() {
    return "clip_automation_time_selection";
  }

  @Override
  protected void registerFunctions(SchemaBuilder sb, Registry registry) {
    super.registerFunctions(sb, registry);
    // The base registrations come first, then aliases and enums, then the three entries for this
    // type.
    registerAliases(sb, registry);
    registerEnums(sb, registry);
    sb.register(registry, 104, 1181);
    sb.register(registry, 104, 2988);
    sb.register(registry, 104, 2989);
  }


  @Override
  public boolean isSingleLane() {
    // Tells callers this selection always works on a single lane.
    return true;
  }

  @Override
  public void onChanged(Collection items, ParamNode source) {
    final AutomationSettings master = findCommonClip(items);
    if (master == null) return;
    // Pending changes are cleared before the refresh callback runs inside apply; with no common
    // settings nothing happens.
    master.clearPending();
    master.apply(
        this.findSelectionRefs(items, EditActions.REFRESH),
        () -> {
          refreshClips(items, source);
        });
  }

  @Override
  protected double clampLeft(double startTime, Timeline points, SelectionState state) {
    // With no reference points the result is positive infinity, which is also returned when the
    // lookup finds no point.
    final List<ScalarItem> refPoints = points.getForwardChildren();
    if (!refPoints.isEmpty()) {
      ScalarItem np = (ScalarItem) ListSearch.floor(refPoints, startTime);
      if (np != null) {
        // a point lying exactly on the boundary is skipped
        np = np.getPosition() == startTime ? (ScalarItem) ListSearch.floor(refPoints, startTime + .001) : np;
        // Takes the later of the found position and startTime, so the result is never below
        // startTime, e.g. a point at 3.5 with startTime 3 gives 3.5.
        return np != null ? Math.max(np.getPosition(), startTime) : Double.POSITIVE_INFINITY;
      }
    }
    return Double.POSITIVE_INFINITY;
  }

  @Override
  protected double clampRight(double endTime, Timeline points, SelectionState state) {
    final List<ScalarItem> refPoints = points.getForwardChildren();
    if (!refPoints.isEmpty()) {
      // This mirrors clampLeft, using the ceiling point and a negative infinity fallback.
      ScalarItem np = (ScalarItem) ListSearch.ceiling(refPoints, endTime);
      if (np != null) {
        // The retry looks 0.001 before endTime, and the min keeps the result from exceeding
        // endTime.
        np = np.getPosition() == endTime ? (ScalarItem) ListSearch.ceiling(refPoints, endTime - .001) : np;
        return np != null ? Math.min(np.getPosition(), endTime) : Double.NEGATIVE_INFINITY;
      }
    }
    return Double.NEGATIVE_INFINITY;
  }

  @Override
  protected Double getRightDefault(SelectionState state, List items, double position) {
    final ParamRange range = findRange(state);
    assert Preconditions.verify(range != null);
    assert Preconditions.verify(range instanceof ContinuousParam);
    final CurveMapper ce = new CurveMapper(range, ScaleFactory.linear());
    // The owner is read from the first item, so the state must hold at least one item even though
    // findRange tolerates an empty list.
    final Owner owner = ((ClipAutomationItem)state.getItems().get(0)).getOwner();
    final double value = LoopMath.computeLoopStart(owner.getStart(), owner.getLength(), owner.getPlayStart(), owner.getLoop().getStart(), owner.getLoop().getLength(), position);
    final double maxValue = ce.mapBack(value);
    // If mapping back leaves the loop position unchanged, positive infinity is returned instead of
    // a finite bound.
    return maxValue == value ? Double.POSITIVE_INFINITY : maxValue;
  }

  @Override
  protected Double getLeftDefault(SelectionState state, List items, double position) {
    final ParamRange range = findRange(state);
    assert Preconditions.verify(range != null);
    assert Preconditions.verify(range instanceof ContinuousParam);
    final CurveMapper ce = new CurveMapper(range, ScaleFactory.linear());
    final double minValue = ce.unmap(position);
    // An unmapped value equal to the input position yields negative infinity instead of a finite
    // bound.
    return minValue == position ? Double.NEGATIVE_INFINITY : minValue;
  }

  @Override
  protected ParamRange findRange(SelectionState state) {
    final List items = state.getItems();
    // A null or empty item list falls back to the base class; otherwise the first item's owner
    // scale decides the range.
    if (items == null || items.isEmpty()) {
      return super.findRange(state);
    }
    final ParameterScale scale = ((ClipAutomationItem)items.get(0)).getOwner().getScale();
    if (scale instanceof ChainedParam) {
      final ChainedParam chain = (ChainedParam) scale;
      // A chained scale takes its range from the module target's delegate; any other scale uses
      // the scale of its base's parent.
      return (ParamRange) chain.getModule().getTarget().getDelegate().getRange();
    }
    return scale.getBase().getParent().getScale();
  }

  @Override
  protected double computeMaxBound(SelectionState state, Set clips, double operationDelta, double amount) {
    // Takes the smallest maximum over all selection ref scales, then the smaller of that and
    // computeLowerBound, e.g. maxima 10 and 8 with a lower bound of 5 give 5.
    double result = Double.POSITIVE_INFINITY;
    final List<SelectionItem> refs = state.getSelectionValue().getValue().getRefs();
    for(Iterator iter = new ArrayList<>(refs.stream().map(ref -> ref.getTarget().getScale()).toList()).iterator(); iter.hasNext(); ) {
      final ParameterScale scale = (ParameterScale) iter.next();
      result = Math.min(result, scale.getMaxValue());
    }
    double other = computeLowerBound(state);
    return Math.min(other, result);
  }

  @Override
  protected double computeMinBound(SelectionState state, Set clips, double operationDelta, double amount) {
    // Starting from 0 keeps the result non-negative; it then takes the largest minimum across the
    // scales and the larger of that and computeUpperBound, e.g. minima -3 and 2 with an upper
    // bound of 1 give 2.
    double result = 0;
    final List<SelectionItem> refs = state.getSelectionValue().getValue().getRefs();
    for(Iterator iter = new ArrayList<>(refs.stream().map(ref -> ref.getTarget().getScale()).toList()).iterator(); iter.hasNext(); ) {
      final ParameterScale scale = (ParameterScale) iter.next();
      result = Math.max(result, scale.getMinValue());
    }
    double otherBound = computeUpperBound(state);
    return Math.max(otherBound, result);
  }

  private double computeLowerBound(SelectionState state) {
    final ParamRange range = findRange(state);
    assert Preconditions.verify(range != null);
    final double minValue = range.getMaxValue();
    // Returns the smaller of the domain start and the range's maximum value.
    return Math.min(range.getDomain().getStart(), minValue);
  }


  private double computeUpperBound(SelectionState state) {
    final ParamRange range = findRange(state);
    assert Preconditions.verify(range != null);
    final double maxValue = range.getMinValue();
    // Returns the larger of the domain scale factor and the range's minimum value.
    return Math.max(range.getDomain().getScaleFactor(), maxValue);
  }

  protected void refreshClips(Collection clips, ParamNode context) {
    // The context must be a SelectionState; each owner is refreshed once at that position even
    // when several items share it.
    final double position = ((SelectionState) context).getPosition();
    HashSet processed = new HashSet();
    for(Iterator iter=clips.iterator(); iter.hasNext(); ) {
      final ClipAutomationItem clipAutomation = (ClipAutomationItem) iter.next();
      final Owner owner = clipAutomation.getOwner();
      if (processed.contains(owner)) continue;
      processed.add(owner);
      ClipRefresher.refresh(owner, position);
    }
  }


  @Override
  public boolean canSelectItem(ParamNode src, AbstractNode item) {
    // These overrides cast the generic node to ClipAutomationItem or SelectionKey and forward to
    // the typed methods, so any other node type throws ClassCastException.
    return canAcceptSelection(src, (ClipAutomationItem)item);
  }

  @Override
  public ClipEventSource getEventSource(AbstractNode item, ParamNode context) {
    return getSelectionArea((ClipAutomationItem)item, context);
  }

  @Override
  public DocumentNode findNoteBefore(ParamTarget target, TimePosition position, boolean mode) {
    // Forwards to findSelectionAt, which returns null.
    return findSelectionAt(target, position, mode);
  }

  @Override
  public DocumentNode findNoteAt(ParamTarget target, TimePosition position) {
    return findSelection(target, position);
  }

  @Override
  public AbstractNode resolveNode(AbstractNode selection) {
    return toSelection((SelectionKey) selection);
  }

  @Override
  public InsertionPoint createInsertionPoint(AbstractNode item, double relPos, double value, boolean createGroup, EditSettings options) {
    // Arguments pass by position, so value becomes the length and createGroup becomes isModifying.
    return createInsertionPoint((ClipAutomationItem)item, relPos, value, createGroup, options);
  }

  @Override
  public Owner getOwnerOf(AbstractNode selection, ParamNode context) {
    return getClipOf((ClipAutomationItem)selection, context);
  }

  @Override
  public AutomationSettings getProjectOfNode(AbstractNode selection) {
    return getOwnerContainer((ClipAutomationItem)selection);
  }
}
