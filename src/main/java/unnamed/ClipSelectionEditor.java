/*
 * Controls a ClipSelectionModel on behalf of an ArrangerEditorHost. attachView installs a launcher
 * view and a stop/record button binding only when the model's track is a StopRecButtonTrack.
 * addBindings adds a CLIPS command that reads the model's clips. The class also holds
 * launcher-side state: an activation flag, a focused track with its listeners, the selected item,
 * the selected tracks and a clip selection. setFocusedTrack notifies the focus listeners first and
 * the clip selection's change handlers second.
 */
package unnamed;

import java.util.Collection;

public class ClipSelectionEditor extends ModelControllerBase {
    private BoolValue flag;
    private final ArrangerEditorHost host;

    public ClipSelectionEditor(ClipSelectionModel model, ArrangerEditorHost host) {
        super(model);
        // Starts false. activate sets it to true and ignores its event, and deactivate sets it
        // back to false.
        this.flag = new BoolValue(false);
        this.host = host;
    }

    public ClipSelectionModel getModel() {
        return (ClipSelectionModel)super.getViewModel();
    }

    @Override
    public ArrangerEditorHost getOwner() {
        return this.host;
    }

    @Override
    public boolean supportsSelection() {
        return true;
    }

    @Override
    public void attachView(Component canvas) {
        ValueLike track = this.getModel().getTrack();
        if (track instanceof StopRecButtonTrack) {
            TrackClipLauncherView launcherView = (TrackClipLauncherView) ClipLauncherViews.createView(canvas, new TrackLauncherFactory(this, track));
            // If createView returns null, the binding is installed on the canvas itself.
            ComponentUtils.install(launcherView != null ? launcherView : canvas, new StopRecButtonBinding((StopRecButtonTrack)track));
        }

    }

    @Override
    protected void addBindings(Component entitySubject, ActionTarget selectionTarget, ActionTarget itemTarget, Collection<ActionItem> list) {
        super.addBindings(entitySubject, selectionTarget, itemTarget, list);
        list.add(ActionItem.createWithAction(ClipCommands.CLIPS, () -> this.getModel().getClips()));
    }

    public void activate(Event event) {
        this.flag.setBoolValue(true);
    }

    public void deactivate() {
        this.flag.setBoolValue(false);
    }

    @Override
    public ViewModel getViewModel() {
        return this.getModel();
    }

    @Override
    public SelectionModel getSelectionModel() {
        return this.getModel();
    }

    /** Calls the listener with the newly focused track each time the focus moves. */
    public void addFocusListener(final Object owner, final java.util.function.Consumer<Object> listener) {
        // Only the listener is stored. The owner is checked by the assert but kept nowhere.
        assert owner != null && listener != null;
        this.focusListeners.add(listener);
    }

    public Object getFocusedTrack() {
        return this.focusedTrack;
    }

    /** Moves the focus to the track: the focus listeners and the selection's change handlers hear of it. */
    public void setFocusedTrack(Object track) {
        Object oldTrack = this.focusedTrack;
        // Compares by identity, so setting the same track again notifies no one.
        if (track == oldTrack) {
            return;
        }
        this.focusedTrack = track;
        // Iterates over a copy, so a listener that adds listeners during the callback does not
        // cause a ConcurrentModificationException.
        for (java.util.function.Consumer<Object> listener : new java.util.ArrayList<>(this.focusListeners)) {
            listener.accept(track);
        }
        // The change event carries both the new track and the old one.
        this.selection.fireSelectionChanged(new SelectionChange(this, track, oldTrack));
    }

    /** The item last selected in the launcher (a clip slot or a track). */
    public SelectionValue getSelectedItem() {
        return this.selectedItem;
    }

    /** The list of the tracks selected in the launcher. */
    public SelectionValue getSelectedTracks() {
        return this.selectedTracks;
    }

    /** The clips selected on the model's track. */
    public ClipSelection getSelection() {
        return this.selection;
    }

    /**
     * focusedTrack starts null, selectedItem starts holding null, and selectedTracks starts with
     * an empty list.
     */
    private final java.util.List<java.util.function.Consumer<Object>> focusListeners = new java.util.ArrayList<>();
    private Object focusedTrack;
    private final SelectionValue selectedItem = new SelectionValue(null);
    private final SelectionValue selectedTracks = new SelectionValue(new java.util.ArrayList<>());
    private final ClipSelection selection = new ClipSelection(new java.util.ArrayList<>(), null, 0.0);
}
