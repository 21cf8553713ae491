package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.DocumentMaster;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;

import java.util.Collection;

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

    /** The lane of the node that the selection edits. */
    public abstract AbstractNode getLaneForTrack(AbstractNode node, ParamNode selection);

    /** True when the selection sits on a boundary rather than spanning a range. */
    public abstract boolean isAtBoundary(ParamNode selection);

    /** The owner of the point of the node at the selection, or null. */
    public abstract Owner findPointAt(AbstractNode node, ParamNode selection);

    /** The node that owns the point. */
    public abstract AbstractNode getPointOwnerNode(Owner point);

    public abstract boolean isDraggable();

    /** The document master of the node, or null. */
    public abstract AutomationSettings getProjectOfNode(AbstractNode node);

    /** True when the range of the selection can be resized by dragging its edges. */
    public abstract boolean isResizable2();

    /** Moves the events of the range of the timeline as the edit from oldStart to oldEnd moves it. */
    public abstract void applyToTimeline(Timeline timeline, double start, double end, double oldStart, double oldEnd, TimeGrid grid, EditSettings settings, StretchState state);

    public abstract boolean supportsCursorMove();

    /** The node that owns the event. */
    public abstract AbstractNode getEventOwner(AbstractNode event);

    /** How the node is selected by the selected nodes. */
    public abstract SelectionKind getSelectionState(Collection selections, AbstractNode node);

    public abstract boolean supportsFade();

    public abstract boolean isEditable();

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
        for (final Object item : items)
        {
            final AutomationSettings master = getProjectOfNode((AbstractNode) item);
            if (master == null || project != null && master != project)
                return null;
            project = master;
        }
        return project;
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
        if (!(item instanceof AbstractNode))
            return null;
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
        if (items.size() == 1)
            return items.iterator().next().getClass().getSimpleName();
        return items.size() + " items";
    }

    /** The name of the undo step of the action kind on the items. */
    public String actionName(final Collection<? extends DocumentNode> items, final ActionKind kind)
    {
        return kind.getActionName() + " " + describeItems(items);
    }

    /** The clip editor that shows the item, or null. */
    public ClipEditor getEditorFor(final DocumentNode item)
    {
        return item instanceof AbstractNode ? (ClipEditor) ((AbstractNode) item).findAncestor(ClipEditor.class) : null;
    }
}
