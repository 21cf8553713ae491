package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.Margin;
import com.drarovan.base.geom.Margins;

/**
 * A group of note lanes that share margins.
 */
public class NoteLaneGroup extends ParameterSnapshot6
{
    public NoteLaneGroup(final Margins margins)
    {
        assert Preconditions.check(margins != null);
        this.margins = margins;
        initComponent();
        // The mode is set only after initComponent.
        setMode(1);
    }

    public Margins getMargins()
    {
        return margins;
    }

    public void setMargins(final Margins margins)
    {
        this.margins = margins;
        // New margins take effect only at the next layout, hence the request; unlike the
        // constructor, this setter does not refuse null.
        requestLayout();
    }

    /** The components of the type directly in the group. */
    public <T> List<T> getChildren(final Class<T> type)
    {
        final List<T> found = new ArrayList<>();
        for (final Component child : getChildComponents())
        {
            // isInstance also matches subclasses of the type; deeper descendants are not searched.
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    /**
     * The initializer runs before the constructor body, which always replaces these zero margins.
     */
    private Margins margins = new Margins(new Margin(0, 0, 0, 0));
}
