package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.DocumentMaster;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;

import com.drarovan.ramona.core.SelectionConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the edit modes of the timeline: how the cursor walks the positions of a node, and the
 * document, names and editors of the items a mode edits.
 */
public abstract class AbstractEditMode
{
    protected AbstractEditMode()
    {
    }

    public abstract boolean isAllowed();

    public abstract boolean isEnabled();

    public abstract boolean supportsRepeat();

    public abstract boolean isRepeatable();

    public abstract boolean isUndoable();

    public abstract boolean isEnabledForClip();

    public abstract boolean acceptsSelection(Collection<? extends DocumentNode> items);

    /** Ends the edit that the mode ran on the node. */
    public abstract void finishEdit(ParamNode node);

    /** Adds the positions between the two to the result. */
    public abstract void collectBetween(ParamNode node, TimePosition first, TimePosition last, Collection<? super TimePosition> result);

    public abstract TimePosition findNext(ParamNode node, TimePosition position, boolean exclusive);

    public abstract TimePosition findPrevious(ParamNode node, TimePosition position, boolean exclusive);

    public abstract TimePosition getNext(ParamNode node, TimePosition position);

    public abstract TimePosition getPrevious(ParamNode node, TimePosition position);

    /** The item at or before the position. */
    public abstract DocumentNode findNoteAt(ParamTarget target, TimePosition position);

    /** The item at or after the position. */
    public abstract DocumentNode findNoteBefore(ParamTarget target, TimePosition position, boolean exclusive);

    /** True when the mode edits the node. */
    public abstract boolean isSupportedTarget(AbstractNode node);

    /** The node the mode edits for the node given. */
    public abstract AbstractNode resolveNode(AbstractNode node);

    public abstract boolean isMultiSelectable();

    /** The lane of the node that the selection edits: the node that holds it, unless a mode knows better. */
    public AbstractNode getLaneForTrack(final AbstractNode node, final ParamNode selection)
    {
        // Returns the direct parent, which is null for a node at the root.
        return node.getParentNode();
    }

    /** True when the selection sits on a boundary rather than spanning a range. */
    public boolean isAtBoundary(final ParamNode selection)
    {
        // Throws ClassCastException when the selection is not a SelectionState.
        final SelectionState state = (SelectionState) selection;
        return state.getStartTime() == state.getEndTime();
    }

    /** The owner of the point of the node at the selection, or null; a mode without points finds none. */
    public Owner findPointAt(final AbstractNode node, final ParamNode selection)
    {
        return null;
    }

    /** The node that owns the point: the track it lies on. */
    public AbstractNode getPointOwnerNode(final Owner point)
    {
        return point.getTrack();
    }

    /** True when the range can be dragged; modes that allow it say so. */
    public boolean isDraggable()
    {
        return false;
    }

    /** The document master of the node, or null. */
    public abstract AutomationSettings getProjectOfNode(AbstractNode node);

    /** True when the range of the selection can be resized by dragging its edges; modes that allow it say so. */
    public boolean isResizable2()
    {
        return false;
    }

    /**
     * Moves the events of the range of the timeline as the edit from oldStart to oldEnd moves it.
     * Without a stretch state the timeline is cut at both ends of the range first, and what lies
     * where the events land is removed; with one, the state gives the events. Only timelines
     * that hold events are edited.
     */
    public void applyToTimeline(final Timeline timeline, final double start, final double end, final double oldStart, final double oldEnd, final TimeGrid grid, final EditSettings settings, final StretchState state)
    {
        // Timelines that hold no events are left untouched, without an error.
        if (!(timeline instanceof EventContainer))
            return;
        final EventContainer events = (EventContainer) timeline;
        if (state == null)
        {
            // Cutting at both edges first keeps events that straddle start or end from being moved
            // whole.
            events.splitAt(start, start, null, null, null);
            events.splitAt(end, end, null, null, null);
        }
        // The events are copied into a new list, so detaching them below does not change the list
        // being walked.
        final List<ScalarItem> moved = state != null ? state.getEvents(events) : new ArrayList<ScalarItem>(events.getEventsInRange(start, end));
        // With no events in the range nothing is deleted or moved, but the cuts made above stay in
        // the timeline.
        if (moved.isEmpty())
            return;
        if (state == null)
        {
            // The moved events are detached first, so the deletion below clears only what already
            // lies where they land, not the moved events themselves.
            for (final ScalarItem event : moved)
                events.detachEvent(event, false);
            events.deleteRange(TimeMath.remap(start, oldStart, oldEnd), TimeMath.remap(end, oldStart, oldEnd));
        }
        // Without a state the events are moved while detached; with one, they are moved where they
        // are.
        events.moveEvents(moved, oldStart, oldEnd, grid, false);
        if (state == null)
        {
            // Events are reattached only after the move, and only on the path that detached them.
            for (final ScalarItem event : moved)
                events.attachEvent(event);
        }
    }

    /** True when the cursor may move the range; modes that allow it say so. */
    public boolean supportsCursorMove()
    {
        return false;
    }

    /** The node that owns the event: the node that holds it. */
    public AbstractNode getEventOwner(final AbstractNode event)
    {
        return event.getParentNode();
    }

    /** How the node is selected by the selected nodes: selected when it is one of them. */
    public SelectionKind getSelectionState(final Collection selections, final AbstractNode node)
    {
        return selections.contains(node) ? SelectionKind.SELECTED : SelectionKind.NOT_SELECTED;
    }

    /** True when the mode fades events; modes that do say so. */
    public boolean supportsFade()
    {
        return false;
    }

    /** True when the mode edits the events it selects; modes that do say so. */
    public boolean isEditable()
    {
        return false;
    }

    /** The name of the mode's type. */
    public abstract String getTypeName();

    /** Where content is inserted into the node over the range. */
    public abstract InsertionPoint createInsertionPoint(AbstractNode node, double start, double end, boolean spread, EditSettings settings);

    /** The point that previews the edit of the target, or null when the mode shows none. */
    public abstract AutomationPoint createPreview(ParamTarget target);

    /**
     * The document master that all the nodes belong to, or null when there are none or they
     * belong to different documents.
     */
    public AutomationSettings getProjectOf(final Collection items)
    {
        AutomationSettings project = null;
        // Each item is cast to AbstractNode, and masters are compared by identity. An empty
        // collection returns null.
        for (final Object item : items)
        {
            final AutomationSettings master = getProjectOfNode((AbstractNode) item);
            // One item without a master, or with a different master, makes the whole result null.
            if (master == null || project != null && master != project)
                return null;
            project = master;
        }
        return project;
    }

    /** The document master common to the items: the same as getProjectOf. */
    public AutomationSettings findCommonClip(final Collection items)
    {
        return getProjectOf(items);
    }

    /** True when the item may join the selection: when the mode edits it. */
    public boolean canSelectItem(final ParamNode selection, final AbstractNode item)
    {
        // The selection is ignored; only whether the mode edits the item counts.
        return isSupportedTarget(item);
    }

    /**
     * The items mapped as the kind says: to the nodes the mode edits, or to their events (the
     * child items that have a place in time). Each result comes once.
     */
    public Collection collectMapped(final Collection items, final MappingKind kind)
    {
        // The set keeps the order in which items are first seen and drops nodes or events reached
        // through more than one item.
        final Set result = new LinkedHashSet();
        for (final Object item : items)
        {
            final AbstractNode node = resolveNode((AbstractNode) item);
            // Items that the mode resolves to null are skipped.
            if (node == null)
                continue;
            if (kind == MappingKind.NODES)
                result.add(node);
            else
                result.addAll(Lists.filterByType(node.getChildNodes(), ScalarItem.class));
        }
        return result;
    }

    /**
     * Binds the selection options of the item. The base binds none of its own; each mode binds
     * its options after calling it.
     */
    protected void configureSelectionOptions(final SelectionConfig configuration, final ConfigItem item)
    {
    }

    /** Binds the options every mode shares; at this level there are none beyond the mode's own. */
    protected void configureSharedOptions(final SelectionConfig configuration, final ConfigItem item)
    {
    }

    /** Binds the options of the time range; at this level there are none beyond the mode's own. */
    protected void configureTimeOptions(final SelectionConfig configuration, final ConfigItem item)
    {
    }

    /** Names the selected items for an undo step. */
    public String describeSelection(final Collection items)
    {
        return describeItems(items);
    }

    /**
     * The document master that all the items belong to, or null when there are none or they
     * belong to different documents.
     */
    public DocumentMaster getDocument(final Collection<? extends DocumentNode> items)
    {
        DocumentMaster document = null;
        for (final DocumentNode item : items)
        {
            final DocumentMaster master = documentOf(item);
            if (master == null || document != null && master != document)
                return null;
            document = master;
        }
        return document;
    }

    private static DocumentMaster documentOf(final DocumentNode item)
    {
        // Items that are not nodes have no document, which makes getDocument return null.
        if (!(item instanceof AbstractNode))
            return null;
        // Walks up the parents to the nearest DocumentMaster, starting with the item itself.
        for (AbstractNode node = (AbstractNode) item; node != null; node = node.getParentNode())
        {
            if (node instanceof DocumentMaster)
                return (DocumentMaster) node;
        }
        return null;
    }

    /** Names the items for an undo step: one by its kind, several by their count. */
    public String describeItems(final Collection<? extends DocumentNode> items)
    {
        // A single item is named by its class's simple name; an empty collection gives "0 items".
        if (items.size() == 1)
            return items.iterator().next().getClass().getSimpleName();
        return items.size() + " items";
    }

    /** The name of the undo step of the action kind on the items. */
    public String actionName(final Collection<? extends DocumentNode> items, final ActionKind kind)
    {
        // The action name, a space, then the description; two items give the action name followed
        // by " 2 items".
        return kind.getActionName() + " " + describeItems(items);
    }

    /** The clip editor that shows the item, or null. */
    public ClipEditor getEditorFor(final DocumentNode item)
    {
        // Items that are not nodes have no editor.
        return item instanceof AbstractNode ? (ClipEditor) ((AbstractNode) item).findAncestor(ClipEditor.class) : null;
    }
}
