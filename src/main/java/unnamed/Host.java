package unnamed;

/**
 * The model behind a selection of device-side items (devices, chains, layers, scenes, projects).
 */
public class Host
{
    public Host()
    {
    }

    private com.drarovan.ramona.core.AbstractNode node;

    private Selection selection;

    private ChangeListener changeListener;

    public com.drarovan.ramona.core.AbstractNode getNode()
    {
        return node;
    }

    public void setNode(final com.drarovan.ramona.core.AbstractNode node)
    {
        this.node = node;
    }

    public Selection getSelection()
    {
        return selection;
    }

    public void setSelection(final Selection selection)
    {
        this.selection = selection;
    }

    public ChangeListener getChangeListener()
    {
        return changeListener;
    }

    public void setChangeListener(final ChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }
}
