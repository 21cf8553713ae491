package unnamed;

import java.util.Collection;

/**
 * Clip selection controller whose flag tracks activation and is false on construction.
 */
public class ClipSelectionEditor extends ModelControllerBase {
    private BoolValue flag;
    private final ArrangerEditorHost host;

    public ClipSelectionEditor(ClipSelectionModel model, ArrangerEditorHost host) {
        super(model);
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
        // Launcher wiring applies only to stop-record tracks; when no view is created, the binding
        // is installed on the canvas instead.
        if (track instanceof StopRecButtonTrack) {
            TrackClipLauncherView launcherView = (TrackClipLauncherView) ClipLauncherViews.createView(canvas, new TrackLauncherFactory(this, track));
            ComponentUtils.install(launcherView != null ? launcherView : canvas, new StopRecButtonBinding((StopRecButtonTrack)track));
        }

    }

    @Override
    protected void addBindings(Component entitySubject, ActionTarget selectionTarget, ActionTarget itemTarget, Collection<ActionItem> list) {
        super.addBindings(entitySubject, selectionTarget, itemTarget, list);
        // The CLIPS command returns the model's clips rather than changing anything.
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
}
