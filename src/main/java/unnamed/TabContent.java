package unnamed;

/**
 * The header row of a tab group: its items laid out in a row with dividers, for a source of entries.
 */
public class TabContent extends ParameterSnapshot6 implements TabHeader
{
    public static TabContent create()
    {
        final TabContent content = new TabContent();
        content.initComponent();
        return content;
    }

    /** What the header lists, such as the tracks of an editor. */
    public void setSource(final Object source)
    {
        this.source = source;
        // A new source only marks the header dirty; it does not lay it out again.
        markDirty();
    }

    public Object getSource()
    {
        return source;
    }

    public void addItem(final Component item)
    {
        // Items show in the order they are added.
        add(item);
    }

    public void setLayout(final Dividers layout)
    {
        this.layout = layout;
        // A new layout needs a new layout pass.
        requestLayout();
    }

    public Dividers getLayout()
    {
        return layout;
    }

    private Object source;
    private Dividers layout;
}
