package unnamed;

import com.drarovan.flt.widget.theme.PanelTheme;

/**
 * The panel of a clip editor: it shows the editor's model in its content, drawn with a panel
 * theme, and is ready once its build is finished.
 */
public abstract class EditorPanel extends LayoutPanel
{
    protected EditorPanel()
    {
    }

    /** Makes the panel a component with the default panel theme; runs before the panel builds its content. */
    protected void initBase()
    {
        initComponent();
        this.theme = PanelTheme.getDefault();
    }

    /** Marks the panel's build finished. */
    protected void finishInit()
    {
        // finishInit expects initBase to have set the theme already. The check runs only when
        // assertions are enabled.
        assert Preconditions.check(theme != null);
        this.finished = true;
    }

    @Override
    public boolean isInitialized()
    {
        // The panel counts as initialized only after finishInit has run and the base also reports
        // itself initialized.
        return finished && super.isInitialized();
    }

    public ClipEditorModel getModel()
    {
        return model;
    }

    protected void setModel(final ClipEditorModel model)
    {
        this.model = model;
    }

    /** The view that shows the clip's events. */
    public EditorView getView()
    {
        return view;
    }

    public void setView(final EditorView view)
    {
        this.view = view;
    }

    public Component getContent()
    {
        return content;
    }

    /** Shows the component as the panel's content, in place of the one before. */
    protected void setContent(final Component content)
    {
        // The old content is removed before the new one is added, so the panel has at most one
        // content child. Passing null clears the content.
        if (this.content != null)
        {
            removePanelChild(this.content);
        }
        this.content = content;
        if (content != null)
        {
            addPanelChild(content);
        }
    }

    /** The style the panel lays out with: its panel theme. */
    public PanelTheme getStyle()
    {
        return theme;
    }

    @Override
    public ComponentTheme getTheme()
    {
        // getTheme and getStyle return the same theme field.
        return theme;
    }

    private PanelTheme theme;
    private ClipEditorModel model;
    private EditorView view;
    private Component content;
    private boolean finished;
}
