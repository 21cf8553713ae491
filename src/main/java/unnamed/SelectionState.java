package unnamed;

import com.drarovan.flt.document.core.master.AccessPolicy;
import com.drarovan.flt.document.core.master.DocumentMaster;
import com.drarovan.ramona.core.DocumentNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The state of an edit tool's time selection: the range from start to end, which of its edges the
 * keys move, the items it spans, the edit mode that acts on them and the session and document it
 * edits in.
 */
public class SelectionState implements ParamNode
{
    /** The model of the selection. */
    public interface Model
    {
        Selection getSelection();
    }

    /** What is selected: the attributes whose curves the edit works on. */
    public interface Selection
    {
        List<Attribute> getAttributes();
    }

    private double startTime;
    private double endTime;
    private boolean endActive;
    private List<DocumentNode> items = new ArrayList<>();
    /**
     * The session is made with this state as its owner. lookup and getEditSettings return it.
     */
    private final EditorSession session = new EditorSession(this, null);
    private AbstractClipEditAction editMode;
    private DocumentMaster document;
    private Object lane;
    /**
     * Arranger, document, edit mode, lane and editor start as null until their setters run.
     */
    private ArrangerView arranger;
    private int cursorVersion;
    private AccessPolicy accessPolicy;
    private String resourceKey;
    private ValueLike valueObject;
    private ClipEditor editor;
    private double rate = 1.0;
    private com.drarovan.flt.document.core.master.MasterFilter master;
    private String name = "selection";
    /**
     * Kept apart from items: setItems and addToSelection never change these references.
     */
    private final SelectionRefsValue selection = new SelectionRefsValue();

    public SelectionState()
    {
    }

    /** The model whose selection holds the selected items that are attributes. */
    public Model getModel()
    {
        // Each call makes a new model. Its selection filters the current items again on every call
        // and keeps only the Attribute ones, in selection order.
        return () -> () -> Lists.filterByType(getItems(), Attribute.class);
    }

    /** The place of the node in the selection's order, or -1 when it holds no such node. */
    public int indexOf(final Object node)
    {
        // Uses equals, so an equal node that is a different object still counts as found.
        return getItems().indexOf(node);
    }

    // ------------------------------------------------------------------ range

    public double getStartTime()
    {
        return startTime;
    }

    public double getEndTime()
    {
        return endTime;
    }

    /**
     * Start and end are taken as given. Nothing checks that start is at or before end, so a
     * reversed range is kept reversed.
     */
    public void setRange(final double start, final double end)
    {
        startTime = start;
        endTime = end;
        // Every range change bumps the version, even when both values stay the same. setStart,
        // setEnd and update all go through here.
        cursorVersion++;
    }

    /** Moves the range to the span from start to end: the same as setRange. */
    public void update(final double start, final double end)
    {
        setRange(start, end);
    }

    /** The position of the selection: the start of its range. */
    public double getPosition()
    {
        return getStartTime();
    }

    /** Counts the changes of the range, so that a view can tell that the cursor moved. */
    public int getCursorVersion()
    {
        return cursorVersion;
    }

    public double getStart()
    {
        return getStartTime();
    }

    public double getEnd()
    {
        return getEndTime();
    }

    public void setStart(final double start)
    {
        setRange(start, getEndTime());
    }

    public void setEnd(final double end)
    {
        setRange(getStartTime(), end);
    }

    /** True when the keys move the end of the range, false when they move its start. */
    public boolean isEndActive()
    {
        return endActive;
    }

    public void setEndActive(final boolean endActive)
    {
        this.endActive = endActive;
    }

    // ------------------------------------------------------------------ what it edits

    /** The items the selection spans, which its edits act on. */
    public List<? extends DocumentNode> getItems()
    {
        // Wraps the list held now. addToSelection changes show through it; after setItems swaps
        // the list, an earlier view keeps showing the old one.
        return Collections.unmodifiableList(items);
    }

    public void setItems(final List<? extends DocumentNode> items)
    {
        // Copies the list, so later changes by the caller do not reach the selection. Duplicates
        // in the argument are kept. A null list throws NullPointerException.
        this.items = new ArrayList<>(items);
    }

    /** The selected items: those the selection spans. */
    public List<? extends DocumentNode> getSelectedItems()
    {
        return getItems();
    }

    /** The first selected item, or null when nothing is selected. */
    public Object getSelectedObject()
    {
        final List<? extends DocumentNode> selected = getSelectedItems();
        // The first item in selection order, which is the order items were set or added.
        return selected.isEmpty() ? null : selected.get(0);
    }

    /** The part of the selection of the type: itself, or the settings of its session. */
    @Override
    public Object lookup(final Class<?> type)
    {
        // This state is checked before the session, so a type both match gives this state. Any
        // other type gives null.
        return type.isInstance(this) ? this : type.isInstance(session) ? session : null;
    }

    /** The clip editor the selection is made in, or null. */
    public ClipEditor getEditor()
    {
        return editor;
    }

    public void setEditor(final ClipEditor editor)
    {
        this.editor = editor;
    }

    /** The zoom of the view the selection is made in, in pixels per beat. */
    public double getRate()
    {
        return rate;
    }

    public void setRate(final double rate)
    {
        // Only a positive rate is allowed, and only while assertions are enabled. It starts at
        // 1.0.
        assert Checks.check(rate > 0.0);
        this.rate = rate;
    }

    @Override
    public void addToSelection(final DocumentNode node)
    {
        // A node already held (by equals) is skipped, so each node is held only once. setItems
        // does not enforce this.
        if (!items.contains(node))
            items.add(node);
    }

    /** The arranger the selection is made in. */
    @Override
    public ArrangerView getArranger()
    {
        return arranger;
    }

    public void setArranger(final ArrangerView arranger)
    {
        this.arranger = arranger;
    }

    /** The settings the selection's edits run with: those of its session. */
    public EditSettings getEditSettings()
    {
        return session;
    }

    public EditorSession getSession()
    {
        return session;
    }

    /** The edit mode that acts on the selection. */
    public AbstractClipEditAction getEditMode()
    {
        return editMode;
    }

    public void setEditMode(final AbstractClipEditAction editMode)
    {
        this.editMode = editMode;
    }

    /** The master of the document the selection is in. */
    public DocumentMaster getDocument()
    {
        return document;
    }

    public void setDocument(final DocumentMaster document)
    {
        this.document = document;
    }

    /** The lane the selection was made in, or null. */
    public Object getLane()
    {
        return lane;
    }

    /** The arranger lane the selection was made in, or null when it was made in none. */
    public ArrangerLane getOwnerRef()
    {
        // Any lane object may be stored, but only an ArrangerLane counts as the owner.
        return lane instanceof ArrangerLane ? (ArrangerLane) lane : null;
    }

    @Override
    public int getTrackId()
    {
        // -1 stands for no arranger lane.
        return getOwnerRef() != null ? getOwnerRef().getItem().getId() : -1;
    }

    /** The note editing context of the arranger lane the selection was made in, or null. */
    @Override
    public NoteEditContext getContext()
    {
        return getOwnerRef() != null ? getOwnerRef().getEditContext() : null;
    }

    public void setLane(final Object lane)
    {
        this.lane = lane;
    }

    @Override
    public AccessPolicy getAccessPolicy()
    {
        return accessPolicy;
    }

    public void setAccessPolicy(final AccessPolicy accessPolicy)
    {
        this.accessPolicy = accessPolicy;
    }

    @Override
    public String getResourceKey()
    {
        return resourceKey;
    }

    public void setResourceKey(final String resourceKey)
    {
        this.resourceKey = resourceKey;
    }

    @Override
    public com.drarovan.flt.document.core.master.MasterFilter getMaster()
    {
        return master;
    }

    public void setMaster(final com.drarovan.flt.document.core.master.MasterFilter master)
    {
        this.master = master;
    }

    @Override
    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    /** The references the selection holds. */
    public SelectionRefsValue getSelectionValue()
    {
        return selection;
    }

    @Override
    public ValueLike getValueObject()
    {
        return valueObject;
    }

    public void setValueObject(final ValueLike valueObject)
    {
        this.valueObject = valueObject;
    }

    // ------------------------------------------------------------------ actions

    /** Splits the events of the items at the edges of the range. */
    public void split()
    {
        // The edit mode must be set first. With none, this and both fades throw
        // NullPointerException.
        editMode.runOnRange(getItems(), getStart(), getEnd());
    }

    /** Fades the events of the items in from their start to the start of the range. */
    public void fadeInToHere()
    {
        // The whole range and the session go to the edit mode.
        editMode.fadeIn(getItems(), getStart(), getEnd(), getSession());
    }

    /** Fades the events of the items out from the end of the range to their end. */
    public void fadeOutFromHere()
    {
        editMode.fadeOut(getItems(), getStart(), getEnd(), getSession());
    }
}
