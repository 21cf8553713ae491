package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Components laid over one another, each given the whole of the array's bounds.
 */
public class ComponentArray extends Component
{
    /**
     * Children are added and adopted in array order, so later ones lie over earlier ones. A null
     * child is caught only when assertions are enabled.
     */
    public static ComponentArray stack(final Component[] children)
    {
        final ComponentArray array = new ComponentArray();
        // The array is initialised before any child is added or adopted.
        array.initComponent();
        for (final Component child : children)
        {
            assert Preconditions.check(child != null);
            array.children.add(child);
            array.adopt(child);
        }
        return array;
    }

    protected ComponentArray()
    {
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        for (final Component child : children)
        {
            // Every child gets the full width and height, so children overlap rather than share
            // the area.
            child.setBounds(width, height);
        }
    }

    @Override
    public List<Component> getChildComponents()
    {
        // A read-only view; children are only added through stack.
        return Collections.unmodifiableList(children);
    }

    private final List<Component> children = new ArrayList<>();
}
