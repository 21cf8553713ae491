package unnamed;

/**
 * The handle by which a drag of a component starts: the component, the point and the kind of
 * pointer event it started with, and the context it takes place in.
 */
public class DragHandle
{
    public DragHandle(final Component component, final double x, final double y, final EventKind kind,
        final DragContext context)
    {
        // Component and kind are checked for null only with assertions on; context is not checked.
        assert Preconditions.check(component != null && kind != null);
        this.component = component;
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.context = context;
    }

    public Component getComponent()
    {
        return component;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public EventKind getKind()
    {
        return kind;
    }

    public DragContext getContext()
    {
        return context;
    }

    private final Component component;
    private final double x;
    private final double y;
    private final EventKind kind;
    private final DragContext context;
}
