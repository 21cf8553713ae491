package unnamed;

/**
 * A toggle that shows an item's on/off state with an indicator.
 */
public class ToggleWidget extends Component implements ContentWidget
{
    public static ToggleWidget create()
    {
        final ToggleWidget toggle = new ToggleWidget();
        toggle.initComponent();
        // The indicator is made after initComponent and is the only child that getChildComponents
        // reports.
        toggle.indicator = ToggleIndicator.create();
        return toggle;
    }

    protected ToggleWidget()
    {
    }

    public ModelItem getItem()
    {
        return item;
    }

    /** The item whose state the toggle shows. */
    public void bind(final ModelItem item)
    {
        this.item = item;
        // Only marks the widget for repaint; a null item is stored as given.
        markDirty();
    }

    public ToggleIndicator getIndicator()
    {
        return indicator;
    }

    @Override
    public java.util.List<Component> getChildComponents()
    {
        return java.util.Collections.singletonList(indicator);
    }

    private ModelItem item;
    private ToggleIndicator indicator;
}
