package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.TimelineContent;
import com.drarovan.flt.widget.core.timeline.TimelineHeader;
import com.drarovan.graphics.Canvas;

/**
 * Base of the editors: it holds the context, container and session an editor is attached to, the
 * actions and shortcuts it offers, and the component tree it builds from its hooks (toolbar, tab
 * bar, header, content and lanes), which it lays out in its bounds and draws.
 */
public abstract class EditorBase implements Disposable
{
    /** The editor's bounds, as the last viewport gave them. */
    protected Rect bounds = new Rect();
    /** The host of the edited document; set by initialize. */
    protected EditorHost document;
    /** The context the editor's views are made in; set by attach. */
    protected ViewOwner viewContext;

    protected EditorBase()
    {
    }

    /** Takes the host of the document the editor edits. */
    protected void initialize(final EditorHost editorHost)
    {
        // Checked only with assertions enabled; without them a null host makes getContentModel
        // return null.
        assert Preconditions.check(editorHost != null);
        this.document = editorHost;
    }

    /**
     * Attaches the editor to its context, container and session, and builds its components: the
     * toolbar and tab bar over the header, content and lanes.
     */
    protected void attach(final ViewOwner context, final TrackContainer container, final SessionBase sessionBase)
    {
        assert Preconditions.check(context != null && container != null && sessionBase != null);
        this.viewContext = context;
        // The fields are set before the hooks run, so the hooks can reach the container and
        // session through the getters.
        this.container = container;
        this.sessionBase = sessionBase;
        // The parts go top to bottom in this order: toolbar, tab bar, header, content, then the
        // lanes.
        this.root = LinearBox.vertical();
        addPart(createToolbar());
        addPart(createTabBar());
        addPart(createHeaderView());
        addPart(createContentView(sessionBase, context));
        // The lane column is filled by addLanes before it joins the root, and it is added after
        // the other parts, so it is always last.
        this.lanes = ParameterSnapshot6.create(1);
        addLanes(this.lanes);
        this.root.add(this.lanes);
    }

    private void addPart(final Object part)
    {
        // A null or non-Component part is skipped, so a hook can return null to leave its slot
        // out.
        if (part instanceof Component)
        {
            root.add((Component) part);
        }
    }

    /** The root of the editor's components; null before attach. */
    public Component getComponent()
    {
        return root;
    }

    protected ViewOwner getContext()
    {
        return viewContext;
    }

    public TrackContainer getContainer()
    {
        return container;
    }

    public SessionBase getSessionBase()
    {
        return sessionBase;
    }

    /** The model the editor shows: its container's model. */
    public Object getModel()
    {
        // Null before attach, when there is no container yet.
        return container == null ? null : container.getModel();
    }

    /** The container as the editor model it was attached with. */
    public EditorModel getAttachedModel()
    {
        // Null before attach; throws ClassCastException when the container is not an EditorModel.
        return (EditorModel) container;
    }

    /** The context the editor was attached in: the model of its primary views. */
    public Object getPrimaryModel()
    {
        return viewContext;
    }

    /** The theme the editor draws with. */
    public com.drarovan.flt.widget.theme.ThemeContext getPrimarySettings()
    {
        // Not cached: each call asks the application for its theme again.
        return com.drarovan.flt.app.Application.getInstance().getTheme();
    }

    /** The palette of the theme. */
    public TrackBank getTrackBank()
    {
        return getPrimarySettings().getTrackBank();
    }

    /** The model the editor's content edits through: the primary binder of the document's host. */
    public ActionBinder getContentModel()
    {
        // Null before initialize has given the host.
        return document == null ? null : document.getActionBinder();
    }

    /** Offers the action: it can be found again by its descriptor and shown in toolbars. */
    public void addItem(final ActionItem item)
    {
        assert Preconditions.check(item != null);
        // Keyed by descriptor: an item with a descriptor already present replaces the old one but
        // keeps its place in the order.
        items.put(item.getDescriptor(), item);
    }

    public void removeItem(final ActionItem item)
    {
        // Removes whatever item is held under this descriptor, even a different item that replaced
        // this one.
        items.remove(item.getDescriptor());
    }

    /** The action offered under the descriptor, or null. */
    public ActionItem getActionBinding(final ActionDescriptor descriptor)
    {
        return items.get(descriptor);
    }

    /** Runs the task when the shortcut of the descriptor is pressed. */
    protected void bindShortcut(final ActionDescriptor descriptor, final Runnable task)
    {
        assert Preconditions.check(descriptor != null && task != null);
        // A later binding for the same descriptor replaces the earlier task.
        shortcuts.put(descriptor, task);
    }

    /** Runs the task bound to the shortcut; false when none is bound. */
    public boolean performShortcut(final ActionDescriptor descriptor)
    {
        // An unbound descriptor, or null, gives false; exceptions from the task reach the caller.
        final Runnable task = shortcuts.get(descriptor);
        if (task == null)
        {
            return false;
        }
        task.run();
        return true;
    }

    /** Offers the items of the binder's list as the editor's actions. */
    protected void bindActions(final ActionBinder binder, final List<ActionItem> actions)
    {
        for (final ActionItem item : actions)
        {
            // Each item goes through addItem, so a later item replaces an earlier one with the
            // same descriptor.
            addItem(item);
        }
    }

    /** Ties a multi-layer panel's icon to the settings boolean: pressed while it is on. */
    protected static PropertyLink createMultiLayerPanel(final Component icon, final com.drarovan.ramona.core.BoolParameterRef setting)
    {
        // The link is returned, not kept, so dispose does not release it; the caller must release
        // it.
        return LaneHeaderBuilder.bindValue(icon, setting);
    }

    /** Makes the component's value follow the condition: a toggle's selection, else whether it is shown. */
    protected void bindValue(final Component component, final Condition source)
    {
        // Kept so that dispose can release the link.
        links.add(LaneHeaderBuilder.bindValue(component, source));
    }

    protected abstract TimelineHeader createHeaderView();

    protected abstract Component createToolbar();

    protected abstract TimelineContent createContentView(SessionBase sessionBase, ViewOwner viewOwner);

    protected abstract Component createTabBar();

    protected abstract ViewInfo getViewInfo();

    protected abstract GridRange getRange();

    public abstract ScrollState getScrollable();

    /** Keeps the header, so that it is laid out with the editor. */
    protected void registerHeader(final HeaderWidget header)
    {
        assert Preconditions.check(header != null);
        // Duplicates are not checked: a header registered twice is kept twice.
        headers.add(header);
    }

    public List<HeaderWidget> getHeaders()
    {
        return headers;
    }

    /** A column for content that links to take lanes. */
    protected Component createContentPanel()
    {
        return ParameterSnapshot6.create(1);
    }

    /** Fills the lane column; the base editor has no lanes of its own to append. */
    public void addLanes(final ParameterSnapshot6 lanePanel)
    {
        // Overrides append their lanes here; it runs once at attach and again on each
        // invalidateLanes.
        assert Preconditions.check(lanePanel != null);
    }

    /** Builds the lanes anew. */
    protected void invalidateLanes()
    {
        // Before attach there is no column, and nothing happens.
        if (lanes != null)
        {
            // The column is not cleared first, so an override has to handle the lanes it added on
            // an earlier call.
            addLanes(lanes);
            lanes.requestLayout();
        }
    }

    /** Adds the component the toolbar items belong to. */
    public void addToolbarItems(final Component component, final ToolbarItems toolbarItems)
    {
        toolbarItems.add(component);
    }

    /** Whether a drag or an edit is in progress. */
    public boolean isBusy()
    {
        return dragging;
    }

    protected void onModelChanged(final ModelChange modelChange)
    {
        // Only records the change; updateModel is what rebuilds the lanes.
        this.lastChange = modelChange;
    }

    /** Brings the editor up to the change: its lanes are built anew. */
    protected void updateModel(final ModelChange modelChange)
    {
        invalidateLanes();
    }

    public ModelChange getLastChange()
    {
        return lastChange;
    }

    /** Gives the root component the editor's bounds. */
    protected void layoutChildren()
    {
        if (root != null)
        {
            // The root gets only the size; before attach there is no root and nothing is laid out.
            root.setBounds(bounds.getWidth(), bounds.getHeight());
        }
    }

    /** Takes the viewport's bounds and lays the editor out in them. */
    protected void applyViewport(final Viewport viewport)
    {
        // The bounds are stored before layout so that layoutChildren reads the new size.
        this.bounds = viewport.getBounds();
        layoutChildren();
    }

    /** The components of the type directly in the root. */
    public <T> List<T> getChildren(final Class<T> type)
    {
        final List<T> found = new ArrayList<>();
        if (root != null)
        {
            for (final Component child : root.getChildComponents())
            {
                if (type.isInstance(child))
                {
                    found.add(type.cast(child));
                }
            }
        }
        return found;
    }

    /** The components of the type anywhere in the tree; hidden ones only with includeHidden. */
    public <T> List<T> getDescendants(final Class<T> type, final boolean includeHidden)
    {
        return ComponentUtil.findAll(this, type, includeHidden);
    }

    /** A drag moved; the editor is busy while the mouse is down. */
    public void onDragUpdate(final DocumentPainter painter, final double mouseX, final boolean isMouseDown, final boolean startDrag)
    {
        // Busy only while the mouse is down and the editor supports drags; the base never supports
        // them, so it stays idle.
        this.dragging = isMouseDown && supportsDrag();
    }

    /** An area from startX to endX was selected. */
    public void onSelectArea(final double startX, final double endX, final boolean changingSelection)
    {
        // Stored low to high: startX 120 and endX 40 give {40, 120}.
        this.selectedArea = new double[] {Math.min(startX, endX), Math.max(startX, endX)};
    }

    /** The last area selected, as start and end x, or null. */
    public double[] getSelectedArea()
    {
        return selectedArea;
    }

    protected boolean supportsDrag()
    {
        return false;
    }

    /** Paints the editor into the canvas of the window that shows it, on each repaint. */
    public void paintDisplay(final Canvas canvas)
    {
        updateDisplay(canvas);
    }

    /** Draws the editor's components. */
    protected void updateDisplay(final Canvas canvas)
    {
        if (root != null)
        {
            root.paint(canvas);
        }
    }

    /** Releases the editor's bindings, actions and shortcuts. */
    @Override
    public void dispose()
    {
        // Links are released before the lists are cleared, so none stays bound after dispose; the
        // headers and the component tree are left as they are.
        for (final PropertyLink link : links)
        {
            link.release();
        }
        links.clear();
        items.clear();
        shortcuts.clear();
    }

    private TrackContainer container;
    private SessionBase sessionBase;
    private LinearBox root;
    private ParameterSnapshot6 lanes;
    private ModelChange lastChange;
    private boolean dragging;
    private double[] selectedArea;
    private final List<HeaderWidget> headers = new ArrayList<>();
    private final Map<ActionDescriptor, ActionItem> items = new LinkedHashMap<>();
    private final Map<ActionDescriptor, Runnable> shortcuts = new LinkedHashMap<>();
    private final List<PropertyLink> links = new ArrayList<>();
}
