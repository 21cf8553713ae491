package unnamed;

import java.util.List;

/**
 * Links an editor's content to the take lanes of its model: the content with the toolbar beside
 * it, the lanes shown or not, stacked or side by side.
 */
public class TakeLaneLink extends Component
{
    public static TakeLaneLink create(final EditorBase editor, final EditorModel model, final Component content,
            final ToolbarBuilder toolbar, final boolean showLanes, final boolean vertical)
    {
        // This check runs only with assertions on; the constructor itself accepts nulls.
        assert Preconditions.check(editor != null && model != null && content != null && toolbar != null);
        final TakeLaneLink link = new TakeLaneLink(editor, model, content, toolbar, showLanes, vertical);
        link.initComponent();
        return link;
    }

    protected TakeLaneLink(final EditorBase editor, final EditorModel model, final Component content,
            final ToolbarBuilder toolbar, final boolean showLanes, final boolean vertical)
    {
        this.editor = editor;
        this.model = model;
        this.content = content;
        this.toolbar = toolbar;
        this.showLanes = showLanes;
        this.vertical = vertical;
    }

    public EditorBase getEditor()
    {
        return editor;
    }

    public EditorModel getModel()
    {
        return model;
    }

    public boolean isShowLanes()
    {
        return showLanes;
    }

    public boolean isVertical()
    {
        return vertical;
    }

    /** Where the link takes its look from, such as the theme's track header settings. */
    public void setSource(final Object source)
    {
        this.source = source;
        // A new source marks the link dirty without laying it out again.
        markDirty();
    }

    public Object getSource()
    {
        return source;
    }

    /** The toolbar and the content share the bounds: stacked when vertical, else side by side (see layOutLine). */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // Spacing is 0; !vertical selects the side-by-side layout when the link is not vertical.
        layOutLine(getChildComponents(), !vertical, width, height, 0);
    }

    /** The toolbar and the content, stacked when vertical, else side by side. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        // Uses the same orientation and spacing as setBounds, so the natural size matches the
        // layout.
        return lineSize(getChildComponents(), !vertical, 0);
    }

    @Override
    public List<Component> getChildComponents()
    {
        // A new list on every call, toolbar always first; List.of throws if the toolbar or content
        // is null.
        return List.of(toolbar, content);
    }

    private final EditorBase editor;
    private final EditorModel model;
    private final Component content;
    private final ToolbarBuilder toolbar;
    private final boolean showLanes;
    private final boolean vertical;
    private Object source;
}
