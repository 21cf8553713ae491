package unnamed;

/**
 * The status line of an editor: it shows the zoom step of the editor it belongs to.
 */
public class StatusView extends TextLabel
{
    public static StatusView create(final EditorModel model, final EditorBase editor)
    {
        assert Preconditions.check(model != null && editor != null);
        final StatusView view = new StatusView(model, editor);
        view.initComponent();
        // Starts with empty text. The zoom step shows only after the first applyZoom, though
        // getZoomStep returns 0 before it.
        view.setText("");
        return view;
    }

    protected StatusView(final EditorModel model, final EditorBase editor)
    {
        this.model = model;
        this.editor = editor;
    }

    public EditorModel getModel()
    {
        return model;
    }

    public EditorBase getEditor()
    {
        return editor;
    }

    public int getZoomStep()
    {
        return zoomStep;
    }

    /** Takes the editor's zoom step and shows it. */
    public void applyZoom(final int step)
    {
        this.zoomStep = step;
        // Shows the step as given: step 3 reads "Zoom 3", and a negative step is shown as it is.
        setText("Zoom " + step);
    }

    private final EditorModel model;
    private final EditorBase editor;
    private int zoomStep;
}
