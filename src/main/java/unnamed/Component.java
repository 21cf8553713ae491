package unnamed;

/**
 * A node that can be copied as a component of the model.
 */
public abstract class Component extends CopyView
{
    protected Component()
    {
    }

    public Component copyComponent()
    {
        return (Component) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a Context2.
     */
    public Context2 getContext()
    {
        return (Context2) getParameterSource();
    }
}
