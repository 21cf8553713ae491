/*
 * Turns the arranger's selection commands into calls on the ArrangerEditor. That editor is the
 * base class's selection model, built from the owning document's root. addBindings registers edit
 * commands, most only when the editor reports support for them. addValueBindings registers
 * item-navigation and span commands that capture the targets they are given. The item helpers pick
 * a SelectableItem, scroll its container into view through the item target, and then change the
 * editor's selection. The span helpers change the editor and scroll the position target to the
 * resulting start or end time.
 */
package unnamed;

import com.drarovan.flt.document.core.master.MasterNode;
import com.drarovan.flt.document.core.master.TimeNode;
import com.drarovan.ramona.core.ItemContainer;
import com.drarovan.ramona.core.Node;
import java.util.Collection;
import java.util.List;

public class ArrangerSelectionController extends SelectionControllerBase implements SelectionHost {
    /**
     * Cached once in the constructor. Some methods use this field, others call getEditor again,
     * and both reach the same base-class model.
     */
    private final ArrangerEditor editor;
    private final ArrangerEditorHost host;

    public ArrangerSelectionController(ArrangerEditorHost owner) {
        super(owner.getDocument().getRoot());
        // getEditor reads the selection model set up by the super call, so this must come after
        // it. host is still null at this point.
        this.editor = getEditor();

        this.host = owner;
    }

    @Override
    public ArrangerEditorHost getOwner() {
        return this.host;
    }

    public ArrangerEditor getEditor() {
        // Throws ClassCastException if the base class's selection model is not an ArrangerEditor.
        return (ArrangerEditor) super.getSelectionModel();
    }

    public double getStartTime() {
        return this.editor.getStartTime();
    }

    public ParamBound getStartPosition() {
        return this.editor.getStartPosition();
    }

    public double getEndTime() {
        return this.editor.getEndTime();
    }

    public ParamBound getEndPosition() {
        return this.editor.getEndPosition();
    }

    public void setRange(double start, double end) {
        this.editor.setRange(start, end);
    }

    public AutomationPoint insertItem(ItemContainer position, double i) {
        return this.editor.insertItem(position, i);
    }

    @Override
    protected void addBindings(Component entitySubject, ActionTarget selectionTarget, ActionTarget positionTarget, Collection<ActionItem> list) {
        super.addBindings(entitySubject, selectionTarget, positionTarget, list);
        // Focus-root and redo are always added. Undo, paste, cut, duplicate, select-all, the
        // push/pull trio, move and clear-selection are each added only when the editor reports the
        // matching support.
        list.add(ActionItem.createWithAction(EditCommands.FOCUS_ROOT, new FocusRootAction(this)));
        list.add(ActionItem.createWithAction(EditCommands.REDO, this::redoEdit));
        if (this.editor.supportsUndo()) {
            list.add(ActionItem.createWithAction(ShortcutIds.UNDO, this::undoEdit));
        }
        if (this.editor.supportsPaste()) {
            // Paste, cut, duplicate and select-all each pass the editor's matching state object
            // with the action.
            list.add(ActionItem.createWithAction(ShortcutIds.PASTE, new PasteAction(this), this.editor.getPasteState()));
        }
        if (this.editor.supportsCut()) {
            list.add(ActionItem.createWithAction(ShortcutIds.CUT, new CutAction(this), this.editor.getCutState()));
        }
        if (this.editor.supportsDuplicate()) {
            list.add(ActionItem.createWithAction(ShortcutIds.DUPLICATE, new DuplicateAction(this), this.editor.getDuplicateState()));
        }
        if (this.editor.supportsSelectAll()) {
            list.add(ActionItem.createWithAction(SelectAllCommands.SELECT_ALL, new SelectAllAction(this), this.editor.getSelectAllState()));
        }
        // All three push/pull commands share the single state object returned by getPushPullState.
        if (this.editor.supportsPushPull()) {
            list.add(ActionItem.createWithAction(SelectAllCommands.SELECT_ALL_RANGE, () -> {
                this.getEditor().selectAllRange(true, true, false);
            }, this.editor.getPushPullState()));
            list.add(ActionItem.createWithAction(TimeSelection.PASTE_AND_PUSH, () -> {
                this.getEditor().pasteAndPush();
            }, this.editor.getPushPullState()));
            list.add(ActionItem.createWithAction(TimeSelection.DELETE_AND_PULL, () -> {
                this.getEditor().deleteAndPull();
            }, this.editor.getPushPullState()));
        }
        // Move-left and move-right share the editor's move state.
        if (this.editor.supportsMove()) {
            list.add(ActionItem.createWithAction(TimeSelection.MOVE_LEFT, () -> {
                this.getEditor().moveLeft();
            }, this.editor.getMoveState()));
            list.add(ActionItem.createWithAction(TimeSelection.MOVE_RIGHT, () -> {
                this.getEditor().moveRight();
            }, this.editor.getMoveState()));
        }
        if (this.editor.supportsClearSelection()) {
            // Passes a plain true instead of an editor state object.
            list.add(ActionItem.createWithAction(SelectionCommands.CLEAR_SELECTION, this::clearSelection, true));
        }
    }

    @Override
    protected void addValueBindings(Component entitySubject, ActionTarget itemTarget, ActionTarget aspectTarget, Collection<ActionItem> list) {
        list.add(ActionItem.createWithAction(ClipActionKeys.SELECT_FIRST, () -> {
            this.selectFirst(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.SELECT_LAST, () -> {
            this.selectLast(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.SELECT_FIRST_ITEM, () -> {
            this.selectFirstItem(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.SELECT_OPPOSITE_EDGE, () -> {
            this.selectOppositeEdge(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.SELECT_EDGE, () -> {
            this.selectEdge(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.MOVE_FIRST, () -> {
            this.moveFirst(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.MOVE_LAST, () -> {
            this.moveLast(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.ADD_NEXT, () -> {
            this.addNextItem(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.ADD_PREVIOUS, () -> {
            this.addPreviousItem(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.REPLACE_WITH_FIRST, () -> {
            this.replaceWithFirst(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.REPLACE_WITH_LAST, () -> {
            this.replaceWithLast(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.MOVE_NEXT, () -> {
            this.moveNext(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ClipActionKeys.MOVE_PREVIOUS, () -> {
            this.movePrevious(itemTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.NUDGE_START, () -> {
            this.nudgeStart(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.NUDGE_END, () -> {
            this.nudgeEnd(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.RESET_START, () -> {
            this.resetStart(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.RESET_END, () -> {
            this.resetEnd(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.SNAP_START, () -> {
            this.snapStart(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.SNAP_END, () -> {
            this.snapEnd(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.RESET_SPAN, () -> {
            this.resetSpan(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.RESET_ALL, () -> {
            this.resetAll(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.SCALE_SPAN, () -> {
            this.scaleSpan(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.SHIFT_SPAN, () -> {
            this.shiftSpan(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.FILL_SPAN, () -> {
            this.fillSpan(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.MIRROR_SPAN, () -> {
            this.mirrorSpan(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.TRIM_START, () -> {
            this.trimStart(aspectTarget);
        }));
        list.add(ActionItem.createWithAction(ValueActionKeys.TRIM_END, () -> {
            this.trimEnd(aspectTarget);
        }));
    }

    /**
     * Does nothing when the editor has no items, because getFirstItem then returns null.
     */
    public void selectFirst(ActionTarget itemTarget) {
        SelectableItem em = this.getFirstItem();
        if (em != null) {
            this.selectItem(em, itemTarget);
        }

    }

    public void selectLast(ActionTarget itemTarget) {
        SelectableItem em = this.getLastItem();
        if (em != null) {
            this.selectItem(em, itemTarget);
        }

    }

    /**
     * Both ends must be NodeHolder items. When they differ, bounds[0] > bounds[1] picks the last
     * item: bounds [5, 2] selects the last item, [2, 5] selects the first. When only one item is
     * selected, the previous item is chosen with cycling. Null bounds, from mismatched node kinds,
     * change nothing.
     */
    public void selectEdge(ActionTarget itemTarget) {
        ArrangerEditor editor = this.getEditor();
        SelectableItem firstItem = editor.getFirstItem();
        SelectableItem lastItem = editor.getLastItem();
        Node leftItem = ((NodeHolder)firstItem).getNode();
        Node rightItem = ((NodeHolder)lastItem).getNode();
        // The editor must also implement SelectionState for this cast to succeed.
        List<Integer> bounds = this.resolveSelection((SelectionState) editor, leftItem, rightItem);
        if (bounds != null) {
            if (!firstItem.equals(lastItem)) {
                if ((Integer)bounds.get(0) > (Integer)bounds.get(1)) {
                    this.selectItem(lastItem, itemTarget);
                } else {
                    this.selectItem(firstItem, itemTarget);
                }
            } else {
                SelectableItem nextItem = this.getPreviousItem(true);
                if (nextItem != null) {
                    this.selectItem(nextItem, itemTarget);
                }
            }
        }

    }

    // Compares both nodes when they are of the same kind; null when no comparison applies.
    private List<Integer> resolveSelection(SelectionState editor, Node left, Node right) {
        List result;
        // Clip pairs are checked first. A pair with an automation node on only one side falls
        // through to the final null.
        if (left instanceof ClipNode && right instanceof ClipNode) {
            result = ((ClipNode)left).resolveSelection(editor, (ClipNode)right);
            return result;
        } else if (!(left instanceof AutomationNode) && !(right instanceof AutomationNode)) {
            // Reached only when neither node is an automation node. Time pairs are tried before
            // master pairs, and any other mix returns null.
            if (left instanceof TimeNode && right instanceof TimeNode) {
                result = ((TimeNode)left).resolveSelection(editor, (TimeNode)right);
                return result;
            } else if (left instanceof MasterNode && right instanceof MasterNode) {
                result = ((MasterNode)left).resolveSelection(editor, (MasterNode)right);
                return result;
            } else {
                return null;
            }
        } else if (left instanceof AutomationNode && right instanceof AutomationNode) {
            result = ((AutomationNode)left).resolveSelection(editor, (AutomationNode)right);
            return result;
        } else {
            return null;
        }
    }

    /**
     * Mirrors selectEdge. Bounds [5, 2] select the first item and [2, 5] select the last. A single
     * item moves to the next item with cycling. Bounds are only computed when the two ends differ.
     */
    public void selectOppositeEdge(ActionTarget itemTarget) {
        ArrangerEditor editor = this.getEditor();
        SelectableItem firstItem = editor.getFirstItem();
        SelectableItem lastItem = editor.getLastItem();
        Node leftItem = ((NodeHolder)firstItem).getNode();
        Node rightItem = ((NodeHolder)lastItem).getNode();
        if (!firstItem.equals(lastItem)) {
            List<Integer> bounds = this.resolveSelection((SelectionState) editor, leftItem, rightItem);
            if (bounds == null) {
                return;
            }
            if ((Integer)bounds.get(0) > (Integer)bounds.get(1)) {
                this.selectItem(firstItem, itemTarget);
            } else {
                this.selectItem(lastItem, itemTarget);
            }
        } else {
            SelectableItem nextItem = this.getNextItem(true);
            if (nextItem != null) {
                this.selectItem(nextItem, itemTarget);
            }
        }

    }

    /**
     * Reads the editor's getFirstItem directly, not getFirstOrNull. selectItem ignores a null
     * result.
     */
    public void selectFirstItem(ActionTarget itemTarget) {
        ArrangerEditor editor = this.getEditor();
        this.selectItem(editor.getFirstItem(), itemTarget);
    }

    /**
     * moveFirst, moveLast, addNextItem and addPreviousItem all extend the selection through
     * addItem. The next and previous variants pass true for cycle.
     */
    public void moveFirst(ActionTarget itemTarget) {
        this.addItem(this.getFirstItem(), itemTarget);
    }

    public void moveLast(ActionTarget itemTarget) {
        this.addItem(this.getLastItem(), itemTarget);
    }

    public void addNextItem(ActionTarget itemTarget) {
        this.addItem(this.getNextItem(true), itemTarget);
    }

    public void addPreviousItem(ActionTarget itemTarget) {
        this.addItem(this.getPreviousItem(true), itemTarget);
    }

    /**
     * The replace and move-next/previous helpers swap the editor's last item for the chosen one.
     * moveNext and movePrevious pass false for cycle.
     */
    public void replaceWithFirst(ActionTarget itemTarget) {
        this.replaceItem(this.getFirstItem(), itemTarget);
    }

    public void replaceWithLast(ActionTarget itemTarget) {
        this.replaceItem(this.getLastItem(), itemTarget);
    }

    public void moveNext(ActionTarget itemTarget) {
        this.replaceItem(this.getNextItem(false), itemTarget);
    }

    public void movePrevious(ActionTarget itemTarget) {
        this.replaceItem(this.getPreviousItem(false), itemTarget);
    }

    /**
     * Shifts the start back, then scrolls the position target to the new start time.
     */
    public void nudgeStart(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.moveStartBack();
        double location = editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void nudgeEnd(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.moveEndForward();
        double location = editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    /**
     * Compares the doubles exactly. With start 4.0 and end 6.0 this acts like nudgeStart. With
     * start 4.0 and end 4.0 it calls the editor's snapStart and scrolls to the start time.
     */
    public void resetStart(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        if (editor.getStartTime() != editor.getEndTime()) {
            this.nudgeStart(positionTarget);
        } else {
            editor.snapStart();
            double location = editor.getStartTime();
            if (positionTarget != null) {
                this.showPosition(location, positionTarget);
            }
        }

    }

    /**
     * When start equals end it calls the editor's snapEnd; otherwise it delegates to nudgeEnd.
     */
    public void resetEnd(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        if (editor.getStartTime() != editor.getEndTime()) {
            this.nudgeEnd(positionTarget);
        } else {
            editor.snapEnd();
            double location = editor.getStartTime();
            if (positionTarget != null) {
                this.showPosition(location, positionTarget);
            }
        }

    }

    /**
     * A non-empty range (start != end) delegates to nudgeStart. An empty range calls the editor's
     * undoSnap and then scrolls to the start time.
     */
    public void snapStart(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        if (editor.getStartTime() != editor.getEndTime()) {
            this.nudgeStart(positionTarget);
        } else {
            editor.undoSnap();
            double location = editor.getStartTime();
            if (positionTarget != null) {
                this.showPosition(location, positionTarget);
            }
        }

    }

    /**
     * A non-empty range delegates to nudgeEnd. An empty range calls the editor's redoSnap and then
     * scrolls to the start time.
     */
    public void snapEnd(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        if (editor.getStartTime() != editor.getEndTime()) {
            this.nudgeEnd(positionTarget);
        } else {
            editor.redoSnap();
            double location = editor.getStartTime();
            if (positionTarget != null) {
                this.showPosition(location, positionTarget);
            }
        }

    }

    public void resetSpan(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.resetSpan();
        double location = editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void resetAll(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.resetAll();
        double location = editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void scaleSpan(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.scaleSpan();
        // When the editor is linked the view follows the end time, otherwise the start time.
        // shiftSpan, fillSpan and mirrorSpan make the same choice.
        double location = editor.isLinked() ? editor.getEndTime() : editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void shiftSpan(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.shiftSpan();
        double location = editor.isLinked() ? editor.getEndTime() : editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void fillSpan(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.fillSpan();
        double location = editor.isLinked() ? editor.getEndTime() : editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void mirrorSpan(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.mirrorSpan();
        double location = editor.isLinked() ? editor.getEndTime() : editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void trimStart(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.trimStart();
        double location = editor.getStartTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public void trimEnd(ActionTarget positionTarget) {
        ArrangerEditor editor = this.getEditor();
        editor.trimEnd();
        // The only span helper here that always scrolls to the end time.
        double location = editor.getEndTime();
        if (positionTarget != null) {
            this.showPosition(location, positionTarget);
        }

    }

    public ItemContainer getStartContainer() {
        return this.getEditor().getStartContainer();
    }

    public ItemContainer getEndContainer() {
        return this.getEditor().getEndContainer();
    }

    /**
     * A null item is ignored. A ContainerItem or ContainerHolder, checked in that order, selects
     * its whole container and scrolls it into view when a target is given. Any other item becomes
     * the sole selection through selectItem, clearOthers and addSelection.
     */
    public void selectItem(SelectableItem item, ActionTarget itemTarget) {
        if (item != null) {
            ArrangerEditor editor = this.getEditor();
            ItemContainer container = null;
            if (item instanceof ContainerItem) {
                container = ((ContainerItem)item).getContainer();
            } else if (item instanceof ContainerHolder) {
                container = ((ContainerHolder)item).getContainer();
            }

            if (container != null) {
                editor.selectContainer(container);
                if (itemTarget != null) {
                    itemTarget.makeItemVisible(container);
                }
            } else {
                editor.selectItem(item);
                editor.clearOthers();
                editor.addSelection(item);
            }

        }
    }

    /**
     * Unlike selectItem, this never clears other entries. The item is added to the existing
     * selection and then committed. Its container is scrolled into view only when both the
     * container and the target exist.
     */
    public void addItem(SelectableItem item, ActionTarget itemTarget) {
        if (item != null) {
            ArrangerEditor editor = this.getEditor();
            ItemContainer container = null;
            if (item instanceof ContainerItem) {
                container = ((ContainerItem)item).getContainer();
            } else if (item instanceof ContainerHolder) {
                container = ((ContainerHolder)item).getContainer();
            }

            if (container != null && itemTarget != null) {
                itemTarget.makeItemVisible(container);
            }

            editor.selectItem(item);
            editor.addSelection(item);
            editor.commitSelection();
        }
    }

    public void replaceItem(SelectableItem item, ActionTarget itemTarget) {
        if (item != null) {
            ArrangerEditor editor = this.getEditor();
            // Read before the selection changes, because it names the entry to be replaced.
            SelectableItem lastItem = editor.getLastItem();
            ItemContainer container = null;
            if (item instanceof ContainerItem) {
                container = ((ContainerItem)item).getContainer();
            } else if (item instanceof ContainerHolder) {
                container = ((ContainerHolder)item).getContainer();
            }

            if (container != null && itemTarget != null) {
                itemTarget.makeItemVisible(container);
            }

            // With no last item the selection is left unchanged, and only the scroll above has
            // happened.
            if (lastItem != null) {
                editor.selectItem(item);
                editor.clearOthers();
                editor.replaceSelection(lastItem, item);
            }

        }
    }

    public void showPosition(double loc, ActionTarget positionTarget) {
        if (positionTarget != null) {
            positionTarget.makeItemVisible(loc);
        }

    }

    /**
     * Returns null when the editor holds no items, and callers skip that case.
     */
    public SelectableItem getFirstItem() {
        return this.getEditor().getFirstOrNull();
    }

    public SelectableItem getLastItem() {
        return this.getEditor().getLastOrNull();
    }

    /**
     * Passes cycle straight through to the editor.
     */
    public SelectableItem getNextItem(boolean cycle) {
        return this.getEditor().getNext(cycle);
    }

    public SelectableItem getPreviousItem(boolean cycle) {
        return this.getEditor().getPrevious(cycle);
    }

    /**
     * Focus changes are ignored by this controller.
     */
    @Override
    public void onFocusChanged(boolean focused) {
    }

    public void focusRoot() {
        this.editor.focusRoot();
    }

    public void undoEdit() {
        this.editor.undo();
    }

    public void redoEdit() {
        this.editor.redo();
    }

    @Override
    public String getDeleteAndPullName() {
        // Each of these display names is looked up from Messages by a fixed key.
        return Messages.get("action.delete_and_pull.name");
    }

    @Override
    public String getCutAndPullName() {
        return Messages.get("action.cut_and_pull.name");
    }

    @Override
    public String getPasteAndPushName() {
        return Messages.get("action.paste_and_push.name");
    }

    @Override
    public String getDuplicateAndPushName() {
        return Messages.get("action.duplicate_and_push.name");
    }

    public void clearSelection() {
        this.getEditor().clearSelection();
    }

    /**
     * The PASTE_AND_PUSH action bound in addBindings calls the editor's pasteAndPush instead of
     * this method.
     */
    public void pasteAndPush() {
        this.editor.paste();
    }

    @Override
    public SelectionModel getSelectionModel() {
        return this.getEditor();
    }

    /**
     * The start and end values handed to the selection host are the editor's start and end
     * containers.
     */
    @Override
    public Object getEndValue() {
        return this.getEndContainer();
    }

    @Override
    public Object getStartValue() {
        return this.getStartContainer();
    }
}
