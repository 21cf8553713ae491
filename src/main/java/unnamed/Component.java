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
}
