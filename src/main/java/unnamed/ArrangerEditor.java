package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.ItemContainer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The arranger's selection model: the items of its containers (the clips of the lanes), the items
 * selected among them, a time range with its start and end containers and a clipboard; its edits
 * go onto the undo history of its document.
 */
public class ArrangerEditor extends SelectionState implements SelectionModel, ViewModel, com.drarovan.flt.document.core.iface.DocumentEditor
{
    /** The grid step, in beats, by which moves and nudges go. */
    public static final double STEP = 1.0;

    public ArrangerEditor()
    {
    }

    // ------------------------------------------------------------------ containers and items

    /** Adds a container whose items this editor selects and edits. */
    public void addContainer(final ItemContainer container)
    {
        assert Preconditions.check(container != null);
        // Containers are kept unique; adding one again does nothing.
        if (!containers.contains(container))
            containers.add(container);
    }

    public List<ItemContainer> getContainers()
    {
        // The live list, so changes made through it change what the editor sees.
        return containers;
    }

    /** Every selectable item of the containers, in time order. */
    public List<SelectableItem> getItems()
    {
        final List<SelectableItem> items = new ArrayList<>();
        for (final ItemContainer container : containers)
        {
            for (final Object item : container.getItems())
            {
                if (item instanceof SelectableItem)
                    items.add((SelectableItem) item);
            }
        }
        // Rebuilt and sorted on every call; the sort is stable, so items at the same time keep
        // container order.
        items.sort(Comparator.comparingDouble(SelectableItem::getTime));
        return items;
    }

    /** The container that holds the item, or null. */
    public ItemContainer containerOf(final SelectableItem item)
    {
        // An item that knows its container answers at once; otherwise the first container holding
        // an equal item wins.
        if (item instanceof ContainerItem && ((ContainerItem) item).getContainer() != null)
            return ((ContainerItem) item).getContainer();
        for (final ItemContainer container : containers)
        {
            if (container.getItems().contains(item))
                return container;
        }
        return null;
    }

    // ------------------------------------------------------------------ selection

    public List<SelectableItem> getSelection()
    {
        // The live list, in the order items were added until commitSelection sorts it by time.
        return selection;
    }

    public boolean isSelected(final SelectableItem item)
    {
        return selection.contains(item);
    }

    /** The listeners told when the selected items change, by a selection step or an edit, its undo or redo. */
    public ListenerList<SelectionListener> selectionObservable()
    {
        return selectionListeners;
    }

    private void selectionChanged()
    {
        // Listeners are told on every call, even when nothing changed.
        selectionListeners.forEach(listener -> listener.selectionChanged(this));
    }

    /** Makes the item the focused one, the one the next selection steps start from. */
    public void selectItem(final SelectableItem item)
    {
        // Changes neither the selection nor the listeners.
        focused = item;
    }

    public SelectableItem getFocusedItem()
    {
        return focused;
    }

    /** Drops every selected item. */
    public void clearOthers()
    {
        // Unlike clearSelection, this keeps the focused item.
        selection.clear();
        selectionChanged();
    }

    public void addSelection(final SelectableItem item)
    {
        // Null or already selected items are skipped, yet listeners are still told.
        if (item != null && !selection.contains(item))
            selection.add(item);
        selectionChanged();
    }

    /** Swaps the old selected item for the new one, in the old one's place. */
    public void replaceSelection(final SelectableItem oldItem, final SelectableItem newItem)
    {
        final int index = selection.indexOf(oldItem);
        // Without the old item in the selection this only adds the new one, and listeners are told
        // twice.
        if (index < 0)
            addSelection(newItem);
        else
        {
            if (newItem != oldItem)
                selection.remove(newItem);
            // Looked up again because removing a selected new item before the old one shifts its
            // place: [a, n, o] with o replaced by n becomes [a, o], then [a, n].
            selection.set(selection.indexOf(oldItem), newItem);
        }
        selectionChanged();
    }

    /** Puts the selection in time order, so that its first and last items are its ends. */
    public void commitSelection()
    {
        // A stable sort, so items at the same time keep their order.
        selection.sort(Comparator.comparingDouble(SelectableItem::getTime));
        selectionChanged();
    }

    public void clearSelection()
    {
        selection.clear();
        focused = null;
        selectionChanged();
    }

    /** Selects every item of the container and makes it both the start and the end container. */
    public void selectContainer(final ItemContainer container)
    {
        addContainer(container);
        selection.clear();
        for (final Object item : container.getItems())
        {
            if (item instanceof SelectableItem)
                selection.add((SelectableItem) item);
        }
        commitSelection();
        // Set after the commit; they matter only while nothing is selected, since the start and
        // end containers prefer the selection's ends.
        startContainer = container;
        endContainer = container;
    }

    /** Selects every item; replace drops the earlier selection first, commit puts it in order. */
    public void selectAll(final boolean replace, final boolean commit)
    {
        if (replace)
            selection.clear();
        // Each added item notifies the listeners once more.
        for (final SelectableItem item : getItems())
            addSelection(item);
        if (commit)
            commitSelection();
    }

    /**
     * Selects the items that start in the time range; touching also takes the items that start
     * right at its end.
     */
    public void selectAllRange(final boolean replace, final boolean commit, final boolean touching)
    {
        if (replace)
            selection.clear();
        for (final SelectableItem item : getItems())
        {
            final double time = item.getTime();
            // The range is half-open: with 2 to 4, an item at 4 counts only with touching, and an
            // empty range selects only items at its start, and only with touching.
            if (time >= startTime && (time < endTime || (touching && time == endTime)))
                addSelection(item);
        }
        if (commit)
            commitSelection();
    }

    /** The first selected item. */
    public SelectableItem getFirstItem()
    {
        return selection.isEmpty() ? null : selection.get(0);
    }

    /** The last selected item. */
    public SelectableItem getLastItem()
    {
        return selection.isEmpty() ? null : selection.get(selection.size() - 1);
    }

    /** The first of all items, or null when there are none. */
    public SelectableItem getFirstOrNull()
    {
        final List<SelectableItem> items = getItems();
        return items.isEmpty() ? null : items.get(0);
    }

    /** The last of all items, or null when there are none. */
    public SelectableItem getLastOrNull()
    {
        final List<SelectableItem> items = getItems();
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The item after the last selected one; past the end it wraps to the first when cycle is set. */
    public SelectableItem getNext(final boolean cycle)
    {
        return step(getLastItem(), 1, cycle);
    }

    /** The item before the first selected one; past the start it wraps to the last when cycle is set. */
    public SelectableItem getPrevious(final boolean cycle)
    {
        return step(getFirstItem(), -1, cycle);
    }

    private SelectableItem step(final SelectableItem from, final int direction, final boolean cycle)
    {
        final List<SelectableItem> items = getItems();
        if (items.isEmpty())
            return null;
        // With nothing selected, forward gives the first item and backward the last.
        if (from == null)
            return direction > 0 ? items.get(0) : items.get(items.size() - 1);
        // An item no longer in any container has index -1, so forward yields the first item and
        // backward yields null unless cycling.
        int index = items.indexOf(from) + direction;
        if (index < 0 || index >= items.size())
        {
            if (!cycle)
                return null;
            // Adding the size first keeps the index non-negative: -1 with 5 items gives 4, and 5
            // gives 0.
            index = (index + items.size()) % items.size();
        }
        return items.get(index);
    }

    /** Brings the focus back to the start of the arrangement: nothing focused, the range at zero. */
    public void focusRoot()
    {
        focused = null;
        setRange(0.0, 0.0);
    }

    // ------------------------------------------------------------------ SelectionState

    /** The model whose selection holds the selected items that are attributes. */
    @Override
    public SelectionState.Model getModel()
    {
        // The model calls getAttributes each time it is read, so it follows later selection
        // changes.
        return () -> this::getAttributes;
    }

    public List<Attribute> getAttributes()
    {
        final List<Attribute> attributes = new ArrayList<>();
        for (final SelectableItem item : selection)
        {
            if (item instanceof Attribute)
                attributes.add((Attribute) item);
        }
        return attributes;
    }

    @Override
    public int indexOf(final Object node)
    {
        final List<SelectableItem> items = getItems();
        for (int i = 0; i < items.size(); i++)
        {
            final SelectableItem item = items.get(i);
            // Matches by identity, either the item itself or the node it holds; the index is in
            // the time-ordered list of all items, not in the selection.
            if (item == node || (item instanceof NodeHolder && ((NodeHolder) item).getNode() == node))
                return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ time range

    public double getStartTime()
    {
        return startTime;
    }

    public double getEndTime()
    {
        return endTime;
    }

    public ParamBound getStartPosition()
    {
        // A new snapshot on each call; later range changes do not move it.
        return new Position(startTime);
    }

    public ParamBound getEndPosition()
    {
        return new Position(endTime);
    }

    public void setRange(final double start, final double end)
    {
        // The start must not pass the end, checked only with assertions on; nothing else bounds
        // the range.
        assert Preconditions.check(start <= end);
        startTime = start;
        endTime = end;
    }

    public ItemContainer getStartContainer()
    {
        final SelectableItem first = getFirstItem();
        // The container of the first selected item wins; the stored one is used only while nothing
        // is selected.
        return first != null ? containerOf(first) : startContainer;
    }

    public ItemContainer getEndContainer()
    {
        final SelectableItem last = getLastItem();
        return last != null ? containerOf(last) : endContainer;
    }

    /** True when the range end follows the edits of the span. */
    public boolean isLinked()
    {
        return linked;
    }

    public void setLinked(final boolean linked)
    {
        this.linked = linked;
    }

    public void moveStartBack()
    {
        // Clamped at zero: a start of 0.5 goes to 0.
        setRange(Math.max(0.0, startTime - STEP), endTime);
    }

    public void moveEndForward()
    {
        setRange(startTime, endTime + STEP);
    }

    /** Puts the start on the grid line at or before it. */
    public void snapStart()
    {
        // Keeps the range from before and after the snap, one level deep, for undoSnap and
        // redoSnap: 2.5 to 3.2 becomes 2 to 3.2.
        snapped = new double[] {startTime, endTime};
        final double start = Math.floor(startTime / STEP) * STEP;
        setRange(start, Math.max(start, endTime));
        resnapped = new double[] {startTime, endTime};
    }

    /** Puts the end on the grid line at or after it. */
    public void snapEnd()
    {
        snapped = new double[] {startTime, endTime};
        // Rounds up, so 3.2 becomes 4; the end can only grow, which keeps the range valid.
        setRange(startTime, Math.ceil(endTime / STEP) * STEP);
        resnapped = new double[] {startTime, endTime};
    }

    /** Gives back the range the last snap changed. */
    public void undoSnap()
    {
        // Does nothing before the first snap.
        if (snapped != null)
            setRange(snapped[0], snapped[1]);
    }

    /** Puts the range back where the last snap put it. */
    public void redoSnap()
    {
        if (resnapped != null)
            setRange(resnapped[0], resnapped[1]);
    }

    /** Makes the range empty at its start. */
    public void resetSpan()
    {
        setRange(startTime, startTime);
    }

    public void resetAll()
    {
        clearSelection();
        setRange(0.0, 0.0);
    }

    /** Doubles the length of the range. */
    public void scaleSpan()
    {
        // For example, 2 to 5 becomes 2 to 8.
        setRange(startTime, endTime + (endTime - startTime));
    }

    /** Moves the range on by its own length. */
    public void shiftSpan()
    {
        final double length = endTime - startTime;
        // For example, 2 to 5 becomes 5 to 8.
        setRange(endTime, endTime + length);
    }

    /** Makes the range span the selected items, to the end of the last of them. */
    public void fillSpan()
    {
        if (!selection.isEmpty())
        {
            // Sorted first so that the first item is the earliest.
            commitSelection();
            setRange(getFirstItem().getTime(), endOf(selection));
        }
    }

    /** Puts the range before its start, as its mirror image. */
    public void mirrorSpan()
    {
        final double length = endTime - startTime;
        // 3 to 5 becomes 1 to 3; near zero the start is clamped, so 1 to 5 becomes 0 to 1.
        setRange(Math.max(0.0, startTime - length), startTime);
    }

    /** Moves the start up to the first selected item inside the range. */
    public void trimStart()
    {
        // Walks the selection in its current order, which is time order only after a commit; items
        // right on a bound count as inside.
        for (final SelectableItem item : selection)
        {
            if (item.getTime() >= startTime && item.getTime() <= endTime)
            {
                setRange(item.getTime(), endTime);
                return;
            }
        }
    }

    /** Moves the end back to the last selected item inside the range. */
    public void trimEnd()
    {
        for (int i = selection.size() - 1; i >= 0; i--)
        {
            final SelectableItem item = selection.get(i);
            if (item.getTime() >= startTime && item.getTime() <= endTime)
            {
                setRange(startTime, item.getTime());
                return;
            }
        }
    }

    // ------------------------------------------------------------------ what the editor offers

    public boolean isEditable()
    {
        return editable;
    }

    public void setEditable(final boolean editable)
    {
        this.editable = editable;
    }

    /**
     * Undo, paste, cut, duplicate, push-pull and move are offered only while the editor is
     * editable.
     */
    public boolean supportsUndo()
    {
        return editable;
    }

    public boolean supportsPaste()
    {
        return editable;
    }

    public boolean supportsCut()
    {
        return editable;
    }

    public boolean supportsDuplicate()
    {
        return editable;
    }

    public boolean supportsSelectAll()
    {
        // Depends on having containers, not on editable.
        return !containers.isEmpty();
    }

    public boolean supportsPushPull()
    {
        return editable;
    }

    public boolean supportsMove()
    {
        return editable;
    }

    public boolean supportsClearSelection()
    {
        return true;
    }

    public boolean getPasteState()
    {
        return !clipboard.isEmpty();
    }

    public boolean getCutState()
    {
        return !selection.isEmpty();
    }

    public boolean getDuplicateState()
    {
        return !selection.isEmpty();
    }

    public boolean getSelectAllState()
    {
        return !getItems().isEmpty();
    }

    public boolean getPushPullState()
    {
        return !selection.isEmpty() || !clipboard.isEmpty();
    }

    public boolean getMoveState()
    {
        return !selection.isEmpty();
    }

    public BoolSetting getVisibleSetting()
    {
        return visibleSetting;
    }

    // ------------------------------------------------------------------ edits

    public List<SelectableItem> getClipboard()
    {
        // The live list, in time order because cut commits the selection first.
        return clipboard;
    }

    /** Takes the selected items out of their containers and keeps them on the clipboard. */
    public void cut()
    {
        if (selection.isEmpty())
            return;
        // Sorting first keeps the clipboard in time order, which paste relies on for its origin;
        // items and their containers stay paired by index.
        commitSelection();
        final List<SelectableItem> items = new ArrayList<>(selection);
        final List<ItemContainer> from = new ArrayList<>();
        // Containers are taken before the edit, so undo returns each item to the container it came
        // from.
        for (final SelectableItem item : items)
            from.add(containerOf(item));
        clipboard.clear();
        clipboard.addAll(items);
        clipboardSources.clear();
        clipboardSources.addAll(from);
        ClipboardData.offer(clipboard);
        final Runnable remove = () -> {
            for (int i = 0; i < items.size(); i++)
            {
                // Items with no known container stay where they are but still leave the selection.
                if (from.get(i) != null)
                    from.get(i).getItems().remove(items.get(i));
            }
            selection.removeAll(items);
        };
        final Runnable restore = () -> {
            // Undo re-adds each item at the end of its container's list and does not select it
            // again.
            for (int i = 0; i < items.size(); i++)
            {
                if (from.get(i) != null)
                    from.get(i).getItems().add(items.get(i));
            }
        };
        perform(remove, restore);
    }

    /** Inserts copies of the clipboard at the range start and selects them. */
    public void paste()
    {
        insertCopies(false);
    }

    /** Pastes and pushes the items after the range start on by the length of what was pasted. */
    public void pasteAndPush()
    {
        insertCopies(true);
    }

    private void insertCopies(final boolean push)
    {
        if (clipboard.isEmpty())
            return;
        // The first clipboard item sets the origin, and copies keep their offsets from it: items
        // at 4 and 6 pasted at 10 land at 10 and 12.
        final double origin = clipboard.get(0).getTime();
        // The length runs to the end of the last item: an event 4 to 5 and one 6 to 7.5 give 3.5.
        final double length = endOf(clipboard) - origin;
        final double at = startTime;
        final List<SelectableItem> pushed = new ArrayList<>();
        if (push)
        {
            for (final SelectableItem item : getItems())
            {
                // Collected before the copies exist, so the copies are never pushed.
                if (item.getTime() >= at)
                    pushed.add(item);
            }
        }
        final List<SelectableItem> copies = new ArrayList<>();
        final List<ItemContainer> into = new ArrayList<>();
        for (int i = 0; i < clipboard.size(); i++)
        {
            // Copies are made once, so redo after undo adds the same objects again.
            final SelectableItem copy = clipboard.get(i).copyItem();
            copy.setTime(at + clipboard.get(i).getTime() - origin);
            copies.add(copy);
            // A start container takes every copy; otherwise each goes back to the container it was
            // cut from, else to the first container, else nowhere.
            final ItemContainer target = startContainer != null ? startContainer : clipboardSources.get(i);
            into.add(target != null ? target : (containers.isEmpty() ? null : containers.get(0)));
        }
        perform(() -> {
            for (final SelectableItem item : pushed)
                item.setTime(item.getTime() + length);
            for (int i = 0; i < copies.size(); i++)
            {
                if (into.get(i) != null)
                    into.get(i).getItems().add(copies.get(i));
            }
            selection.clear();
            selection.addAll(copies);
        }, () -> {
            for (int i = 0; i < copies.size(); i++)
            {
                if (into.get(i) != null)
                    into.get(i).getItems().remove(copies.get(i));
            }
            for (final SelectableItem item : pushed)
                item.setTime(item.getTime() - length);
            selection.removeAll(copies);
        });
    }

    /**
     * Inserts a copy of each selected item after the selection, by the range length or, for an
     * empty range, by the length the selection spans (to the end of its last event; a step past an
     * item that has no end), and selects the copies.
     */
    public void duplicate()
    {
        if (selection.isEmpty())
            return;
        commitSelection();
        // A range of 2 to 6 gives an offset of 4; with an empty range, items from 3 ending at 7
        // also give 4.
        final double offset = endTime > startTime ? endTime - startTime : endOf(selection) - getFirstItem().getTime();
        final List<SelectableItem> copies = new ArrayList<>();
        final List<ItemContainer> into = new ArrayList<>();
        for (final SelectableItem item : selection)
        {
            final SelectableItem copy = item.copyItem();
            copy.setTime(item.getTime() + offset);
            copies.add(copy);
            // Each copy goes into its original's container.
            into.add(containerOf(item));
        }
        perform(() -> {
            for (int i = 0; i < copies.size(); i++)
            {
                if (into.get(i) != null)
                    into.get(i).getItems().add(copies.get(i));
            }
            selection.clear();
            selection.addAll(copies);
        }, () -> {
            for (int i = 0; i < copies.size(); i++)
            {
                if (into.get(i) != null)
                    into.get(i).getItems().remove(copies.get(i));
            }
            selection.removeAll(copies);
        });
    }

    /** Where the items end: at the end of the last event, a step past an item that has no end. */
    private static double endOf(final List<SelectableItem> items)
    {
        // Starts at zero, so an empty list gives 0 and ends before zero count as 0; an item
        // without an end counts as one step long, so a point at 3 gives 4.
        double end = 0.0;
        for (final SelectableItem item : items)
            end = Math.max(end, item instanceof TimelineEvent ? ((TimelineEvent) item).getEnd() : item.getTime() + STEP);
        return end;
    }

    /** Deletes the selected items and pulls the items after them back by the span they took. */
    public void deleteAndPull()
    {
        if (selection.isEmpty())
            return;
        commitSelection();
        final List<SelectableItem> items = new ArrayList<>(selection);
        final double end = endOf(items);
        // Items at 2 to 3 and 5 to 6 give a length of 4, and everything from 6 on moves back by 4.
        final double length = endOf(items) - getFirstItem().getTime();
        final List<ItemContainer> from = new ArrayList<>();
        for (final SelectableItem item : items)
            from.add(containerOf(item));
        final List<SelectableItem> pulled = new ArrayList<>();
        for (final SelectableItem item : getItems())
        {
            // Only items from the end on are pulled; unselected items between the selected ones
            // stay.
            if (item.getTime() >= end && !items.contains(item))
                pulled.add(item);
        }
        perform(() -> {
            for (int i = 0; i < items.size(); i++)
            {
                if (from.get(i) != null)
                    from.get(i).getItems().remove(items.get(i));
            }
            for (final SelectableItem item : pulled)
                item.setTime(item.getTime() - length);
            selection.removeAll(items);
        }, () -> {
            // Undo moves the pulled items forward before putting the deleted ones back.
            for (final SelectableItem item : pulled)
                item.setTime(item.getTime() + length);
            for (int i = 0; i < items.size(); i++)
            {
                if (from.get(i) != null)
                    from.get(i).getItems().add(items.get(i));
            }
        });
    }

    /** Moves the selected items a step earlier; items at time zero stay. */
    public void moveLeft()
    {
        final double delta = -STEP;
        for (final SelectableItem item : selection)
        {
            // One item that would go below zero blocks the whole move: an item at 0.5 keeps all of
            // them still.
            if (item.getTime() + delta < 0.0)
                return;
        }
        moveBy(delta);
    }

    /** Moves the selected items a step later. */
    public void moveRight()
    {
        moveBy(STEP);
    }

    private void moveBy(final double delta)
    {
        if (selection.isEmpty())
            return;
        // A copy, so redo and undo move these items even after the selection changes.
        final List<SelectableItem> items = new ArrayList<>(selection);
        perform(() -> {
            for (final SelectableItem item : items)
                item.setTime(item.getTime() + delta);
        }, () -> {
            for (final SelectableItem item : items)
                item.setTime(item.getTime() - delta);
        });
    }

    /**
     * Inserts an automation point at the time into the container and selects it; its target is
     * the container when that is a parameter reference.
     */
    public AutomationPoint insertItem(final ItemContainer container, final double time)
    {
        assert Preconditions.check(container != null);
        addContainer(container);
        // Created once, so redo after undo adds the same point again; its end starts at its time.
        final Point point = new Point(this, container, time);
        perform(() -> {
            container.getItems().add(point);
            // Inserting replaces the selection; undo removes the point without bringing the old
            // selection back.
            selection.clear();
            selection.add(point);
        }, () -> {
            container.getItems().remove(point);
            selection.remove(point);
        });
        return point;
    }

    // ------------------------------------------------------------------ history

    /**
     * Runs the edit as a command of the document's master, so that it is undone and redone with the document's history; each
     * run of it or of its undo tells the selection listeners.
     */
    private void perform(final Runnable redo, final Runnable undo)
    {
        documentMaster().execute(() -> {
            // Listeners are told after each run, whether the first run, an undo or a redo.
            redo.run();
            selectionChanged();
        }, () -> {
            undo.run();
            selectionChanged();
        });
    }

    /** The master of the document this editor edits, which keeps the document's one undo history. */
    private AutomationSettings documentMaster()
    {
        // The document must be an AutomationSettings, or every edit, undo, redo and depth query
        // throws ClassCastException.
        return (AutomationSettings) getDocument();
    }

    public boolean canUndo()
    {
        // Counts every command in the document's history, so undo here may undo an edit made
        // elsewhere.
        return documentMaster().getUndoDepth() > 0;
    }

    public boolean canRedo()
    {
        return documentMaster().getRedoDepth() > 0;
    }

    public void undo()
    {
        documentMaster().undo();
    }

    public void redo()
    {
        documentMaster().redo();
    }

    // ------------------------------------------------------------------ parts

    /** A position of the range as a bound of an edit. */
    public static final class Position implements ParamBound
    {
        private final double time;

        public Position(final double time)
        {
            this.time = time;
        }

        public double getTime()
        {
            return time;
        }
    }

    /** An automation point inserted by the editor into a container. */
    public static final class Point implements AutomationPoint, ContainerItem
    {
        private final ArrangerEditor editor;
        private final ItemContainer container;
        private double time;
        private double endTime;

        Point(final ArrangerEditor editor, final ItemContainer container, final double time)
        {
            this.editor = editor;
            this.container = container;
            this.time = time;
            this.endTime = time;
        }

        @Override
        public com.drarovan.flt.document.core.master.ParamRef getTarget()
        {
            // A container that is not a parameter reference gives a null target.
            return container instanceof com.drarovan.flt.document.core.master.ParamRef ? (com.drarovan.flt.document.core.master.ParamRef) container : null;
        }

        /** Moves the point's end to the end of the editor's range. */
        @Override
        public void setEndPosition()
        {
            // Never before the point's own time: a point at 5 with a range ending at 3 ends at 5.
            endTime = Math.max(time, editor.getEndTime());
        }

        public double getEndTime()
        {
            return endTime;
        }

        @Override
        public ItemContainer getContainer()
        {
            return container;
        }

        @Override
        public double getTime()
        {
            return time;
        }

        @Override
        public void setTime(final double time)
        {
            // The end moves by the same amount, keeping the length: 2 to 4 moved to 5 becomes 5 to
            // 7.
            this.endTime += time - this.time;
            this.time = time;
        }

        @Override
        public SelectableItem copyItem()
        {
            // Keeps the editor, container and length; the copy is not added to any container.
            final Point copy = new Point(editor, container, time);
            copy.endTime = endTime;
            return copy;
        }
    }

    private final List<ItemContainer> containers = new ArrayList<>();
    private final List<SelectableItem> selection = new ArrayList<>();
    private final ListenerList<SelectionListener> selectionListeners = new ListenerList<>();
    private final List<SelectableItem> clipboard = new ArrayList<>();
    private final List<ItemContainer> clipboardSources = new ArrayList<>();
    private final BoolSetting visibleSetting = new FlagSetting(true);
    private SelectableItem focused;
    private ItemContainer startContainer;
    private ItemContainer endContainer;
    private double startTime;
    private double endTime;
    private double[] snapped;
    private double[] resnapped;
    private boolean linked;
    /**
     * The editor starts editable, and with it every edit it offers.
     */
    private boolean editable = true;
}
