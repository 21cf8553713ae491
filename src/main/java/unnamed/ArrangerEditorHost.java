/*
 * Wraps a document that must provide a DocumentEditor and builds two views over it: an
 * ActionBinder as the primary view and an ArrangerSelectionController as the secondary view. Only
 * timeline documents also get time, lane and fade controllers. Attach and detach go to both views,
 * primary first. The document's isActive flag picks which view serves the active view and the
 * menus. addAllBindings merges the actions both views collect, matched by descriptor, and then
 * appends the document's default action.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DocumentEditor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ArrangerEditorHost implements SelectionProvider, Lifecycle, Keyed, Selectable, ActionProvider, EditorHost {
    private final DocumentEditor documentEditor;
    private final Document document;
    private final ActionBinder primaryView;
    private final ArrangerSelectionController secondaryView;
    private TimeController timeController;
    private LaneController laneController;
    private LaneController fadeController;

    public ArrangerEditorHost(Document document) {
        // The editor must be present. The check is a Java assert, so it only runs when assertions
        // are enabled.
        DocumentEditor editor = (DocumentEditor)document.lookup(DocumentEditor.class);
        assert Checks.check(editor != null);

        this.documentEditor = editor;
        this.document = document;
        // Both factory methods receive this host while it is still being built, so an override
        // must not rely on the three timeline controllers, which are still null at that point.
        this.primaryView = this.createActionBinder(document);
        this.secondaryView = this.createSelectionController(document);
        // For any other document the time, lane and fade controllers stay null, and their getters
        // return null.
        if (document instanceof TimelineDocument) {
            this.timeController = this.createTimeController((TimelineDocument)document);
            this.laneController = this.createLaneController((TimelineDocument)document);
            this.fadeController = this.createFadeController((TimelineDocument)document);
        }

    }

    @Override
    public void onAttach() {
        this.primaryView.onAttach();
        this.secondaryView.onAttach();
    }

    @Override
    public void onDetach() {
        this.primaryView.onDetach();
        this.secondaryView.onDetach();
    }

    public Document getDocument() {
        return this.document;
    }

    @Override
    public boolean owns(Object target) {
        // Compares by identity, so only the two view instances this host created count as owned.
        return target == this.secondaryView || target == this.primaryView;
    }

    @Override
    public ContextKey getActiveView() {
        return this.getActiveController().getActiveView();
    }

    @Override
    public void populateMenu(MenuSource menu, Component entitySubject) {
        SelectionControllerBase controller = this.getActiveController();
        // When no controller is returned, the menu source is added straight to the component.
        if (controller != null) {
            controller.populateMenu(menu, entitySubject);
        } else {
            entitySubject.add(menu);
        }

    }

    protected TimeController createTimeController(TimelineDocument document) {
        return new TimeController(document);
    }

    protected LaneController createLaneController(TimelineDocument document) {
        return new LaneController(document.getLaneModel());
    }

    protected LaneController createFadeController(TimelineDocument document) {
        return new LaneController(document.getFadeModel());
    }

    protected ArrangerSelectionController createSelectionController(Document document) {
        return new ArrangerSelectionController(this);
    }

    protected ActionBinder createActionBinder(Document document) {
        return new ActionBinder(this);
    }

    public TimeController getTimeController() {
        return this.timeController;
    }

    public LaneController getLaneController() {
        return this.laneController;
    }

    public LaneController getFadeController() {
        return this.fadeController;
    }

    /** The binder an editor's actions run through: the primary view. */
    @Override
    public ActionBinder getActionBinder() {
        return this.getPrimaryView();
    }

    public ActionBinder getPrimaryView() {
        return this.primaryView;
    }

    public ArrangerSelectionController getSecondaryView() {
        return this.secondaryView;
    }

    /**
     * While the document reports itself active, the secondary selection view handles menus and the
     * active view; otherwise the primary binder does.
     */
    public SelectionControllerBase getActiveController() {
        return this.isTimelineActive() ? this.getSecondaryView() : this.getPrimaryView();
    }

    public boolean isTimelineActive() {
        return this.getDocument().isActive();
    }

    public BoolSetting getEnabledSetting() {
        return this.document.getEnabledSetting();
    }

    public BoolSetting getVisibleSetting() {
        return this.document.getRoot().getVisibleSetting();
    }

    /**
     * Works in two passes. Example: the primary view yields [A, B] and the secondary view yields
     * [B', C], where B' shares B's descriptor. The first pass adds merge(A, null), then merge(B,
     * B'), and drops B' from the secondary list. The second pass adds merge(null, C). Last comes
     * the default action. Primary order therefore comes first, then any leftover secondary
     * actions.
     */
    public void addAllBindings(Component entitySubject, ActionTarget selectionTarget, ActionTarget itemTarget, ActionTarget aspectTarget) {
        List<ActionItem> staticActions = new ArrayList<>();
        this.primaryView.collectBindings(entitySubject, selectionTarget, aspectTarget, staticActions);
        List<ActionItem> viewSpecificActions = new ArrayList<>();
        this.secondaryView.collectBindings(entitySubject, itemTarget, aspectTarget, viewSpecificActions);
        Iterator<ActionItem> iterator = staticActions.iterator();

        while(iterator.hasNext()) {
            ActionItem baseAction = iterator.next();
            ActionDescriptor descriptor = baseAction.getDescriptor();
            ActionItem override = findItem(viewSpecificActions, descriptor);
            if (override != null) {
                // Dropping the matched entry keeps the second pass from adding that descriptor a
                // second time.
                viewSpecificActions.remove(override);
            }

            ActionItem merged = ActionMerger.merge(descriptor, baseAction, override, this);
            this.addItem(entitySubject, merged);
        }

        iterator = viewSpecificActions.iterator();

        while(iterator.hasNext()) {
            ActionItem baseAction = iterator.next();
            ActionDescriptor descriptor = baseAction.getDescriptor();
            // Normally null, because matched entries were removed in the first pass. It is
            // non-null only when the secondary list held the same descriptor more than once.
            ActionItem toPlay01 = findItem(staticActions, descriptor);
            ActionItem merged = ActionMerger.merge(descriptor, toPlay01, baseAction, this);
            this.addItem(entitySubject, merged);
        }

        Document document = this.getDocument();
        // Always added last, whatever the two views contributed, and it runs the document's
        // executeDefaultAction.
        this.addItem(entitySubject, ActionItem.createWithAction(DocumentKey.DEFAULT_ACTION, document::executeDefaultAction));
    }

    private void addItem(Component entitySubject, ActionItem item) {
        entitySubject.add(item);
    }

    /**
     * Does a linear search that compares descriptors by reference and returns the first match. It
     * returns null for an empty collection or when nothing matches.
     */
    private static ActionItem findItem(Collection<ActionItem> bindings, ActionDescriptor target) {
        assert Checks.check(target != null);

        Iterator<ActionItem> iterator = bindings.iterator();

        ActionItem binding;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            binding = iterator.next();
        } while(binding.getDescriptor() != target);

        return binding;
    }


    public PointHit findPoint(int x, int y) {
        return this.getDocument().findPoint(x, y);
    }
}
