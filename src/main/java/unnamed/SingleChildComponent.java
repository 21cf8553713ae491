package unnamed;

import java.util.List;

/**
 * Base of the components that hold one child, which fills their bounds.
 */
public abstract class SingleChildComponent extends Component
{
    protected SingleChildComponent(final Component child)
    {
        // The child must not be null: setBounds and List.of both use it.
        this.child = child;
    }

    protected Component getChild()
    {
        return child;
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // The child always takes exactly this component's size.
        child.setBounds(width, height);
    }

    @Override
    public List<Component> getChildComponents()
    {
        return List.of(child);
    }

    private final Component child;
}
