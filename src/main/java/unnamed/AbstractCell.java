package unnamed;

import com.drarovan.base.geom.Rect;

/**
 * Base of the cells: a component that takes its bounds from its parent component and may be clipped
 * to nothing along either axis; each change of a clipping flag is passed to its hook.
 */
public abstract class AbstractCell extends BaseNode2
{
    protected boolean horizClippable;

    protected boolean vertClippable;

    private boolean clipped;

    protected AbstractCell()
    {
    }

    /** Prepares the cell: not clippable along either axis. */
    protected void initBase()
    {
        // The fields are set directly, so neither change hook runs here.
        horizClippable = false;
        vertClippable = false;
        clipped = false;
    }

    /** Sets the cell up; unlike the node's init it has no invariants to fail. */
    @Override
    protected void init()
    {
        initialize();
    }

    /** The cell's bounds: those of its parent component, when that is the source of its bounds. */
    public Rect getBounds()
    {
        final Component parent = getParentComponent();
        // Bounds come only from the direct parent; otherwise the result is an empty Rect, never
        // null.
        return parent != null && isBoundsSource(parent) ? parent.getRect() : new Rect();
    }

    /** The parent of the cell when it is a component, else null. */
    public Component getParentComponent()
    {
        final Object parent = getParent();
        return parent instanceof Component ? (Component) parent : null;
    }

    /** Whether the cell takes its bounds from the component: only from its own parent. */
    protected boolean isBoundsSource(final Component component)
    {
        return component != null && component == getParent();
    }

    public boolean isHorizClippable()
    {
        return horizClippable;
    }

    public final void setHorizClippable(final boolean value)
    {
        // The hook runs only on a real change, and after the field is updated, so it sees the new
        // value.
        if (value != horizClippable)
        {
            horizClippable = value;
            onHorizClippableChanged(value);
        }
    }

    public boolean isVertClippable()
    {
        return vertClippable;
    }

    public final void setVertClippable(final boolean value)
    {
        if (value != vertClippable)
        {
            vertClippable = value;
            onVertClippableChanged(value);
        }
    }

    protected void onHorizClippableChanged(final boolean value)
    {
        // Checks that the hook is called after the field already holds the new value.
        assert Preconditions.check(value == horizClippable);
    }

    protected void onVertClippableChanged(final boolean value)
    {
        assert Preconditions.check(value == vertClippable);
    }

    /** Works out again whether the cell is clipped to nothing along an axis. */
    protected void refreshClipping()
    {
        final Rect bounds = getBounds();
        // Only an exact zero counts as clipped; a negative width or height does not.
        clipped = bounds.getWidth() == 0 || bounds.getHeight() == 0;
    }

    /** Whether the cell takes no room along an axis since the last refresh. */
    public boolean isClipped()
    {
        // Stays stale until refreshClipping runs, since a change of bounds alone does not update
        // it.
        return clipped;
    }
}
