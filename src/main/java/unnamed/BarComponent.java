package unnamed;

/**
 * A bar holding a panel, drawn at a fixed number of rows high, tinted from its source.
 */
public class BarComponent extends SingleChildComponent
{
    public static BarComponent create(final ParameterSnapshot6 panel, final int rows)
    {
        // A bar needs a panel and at least one row.
        assert Preconditions.check(panel != null && rows > 0);
        final BarComponent bar = new BarComponent(panel, rows);
        // Initialised before it is handed out, so callers never see an unset bar.
        bar.initComponent();
        return bar;
    }

    protected BarComponent(final ParameterSnapshot6 panel, final int rows)
    {
        super(panel);
        this.rows = rows;
    }

    public int getRows()
    {
        return rows;
    }

    public void setSource(final Object source)
    {
        this.source = source;
        // A new source changes only the tint, so the bar is repainted, not laid out again.
        markDirty();
    }

    public Object getSource()
    {
        return source;
    }

    private final int rows;
    private Object source;
}
