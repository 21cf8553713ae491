package unnamed;

/**
 * A node that can be copied as a panel of the widget tree.
 */
public abstract class Panel extends AbstractItem
{
    protected Panel()
    {
    }

    public Panel copyPanel()
    {
        // The copy must be a Panel, or the cast throws ClassCastException.
        return (Panel) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a PanelKind.
     */
    public PanelKind getPanelKind()
    {
        return (PanelKind) getParameterSource();
    }
}
