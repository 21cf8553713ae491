package unnamed;

import com.drarovan.base.geom.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * A box that lays its components out in a row or a column with a gap between them. In a row the
 * first component takes the box's weight as its share of the width and the others share the rest;
 * in a column each component takes the full width and its natural height.
 */
public class ParameterSnapshot extends Component
{
    /** A row with the given gap between its components. */
    public static ParameterSnapshot create(final int gap)
    {
        return new ParameterSnapshot(gap, true);
    }

    /** A column with the given gap between its components. */
    public static ParameterSnapshot createSized(final int gap)
    {
        // row is false here, so the components stack top to bottom.
        return new ParameterSnapshot(gap, false);
    }

    /** A column of the given components with the given gap between them. */
    public static ParameterSnapshot createGroup(final int gap, final Component[] components)
    {
        final ParameterSnapshot group = createSized(gap);
        for (final Component component : components)
        {
            group.add(component);
        }
        // Lays out once all components are in, using the box's current bounds.
        group.layout();
        return group;
    }

    public static ParameterSnapshot of(final int gap, final Component[] components)
    {
        return createGroup(gap, components);
    }

    protected ParameterSnapshot()
    {
        this(0, false);
    }

    protected ParameterSnapshot(final int gap, final boolean row)
    {
        // Checked only when assertions are enabled.
        assert Preconditions.check(gap >= 0);
        this.gap = gap;
        this.row = row;
        initComponent();
    }

    /** Adds the component at the end of the box; it is owned by the box. */
    public void add(final Component component)
    {
        assert Preconditions.check(component != null);
        components.add(component);
        // adopt makes the box the component's owner; requestLayout then places it with the others.
        adopt(component);
        requestLayout();
    }

    /** The components of the row or column, in order. */
    @Override
    public java.util.List<Component> getChildComponents()
    {
        // A read-only view of the live list: later adds show through it, but callers cannot change
        // it.
        return java.util.Collections.unmodifiableList(components);
    }

    public float getWeight()
    {
        return weight;
    }

    /** The share of a row's width that its first component takes, between 0 and 1. */
    public void setWeight(final float weight)
    {
        // Only a row reads the weight; a column ignores it.
        assert Preconditions.check(weight >= 0.0F && weight <= 1.0F);
        this.weight = weight;
        requestLayout();
    }

    /** Lays the components out again in the box's bounds. */
    public void layout()
    {
        setBounds(getBoundsWidth(), getBoundsHeight());
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        final int count = components.size();
        if (count == 0)
        {
            return;
        }
        // Gaps sit only between components: 3 components with gap 10 take 20. The long cast keeps
        // a large gap times count from overflowing int.
        final long gaps = (long) gap * (count - 1);
        if (row)
        {
            // Never negative: a width smaller than the gaps leaves 0 for the components.
            final long free = Math.max(0, width - gaps);
            // For width 100, gap 10, 3 components and weight 0.5, free is 80, first is 40 and rest
            // is (80 - 40) / 2 = 20, placed at x 0, 50 and 80. A lone component takes all of free
            // whatever the weight.
            final long first = count == 1 ? free : Math.round(free * weight);
            // Integer division may leave a few pixels unused at the right end.
            final long rest = count == 1 ? 0 : (free - first) / (count - 1);
            for (int i = 0; i < count; i++)
            {
                components.get(i).setBounds(i == 0 ? first : rest, height);
                components.get(i).setLocation(i == 0 ? 0 : first + gap + (i - 1) * (rest + gap), 0);
            }
        }
        else
        {
            long top = 0;
            for (final Component component : components)
            {
                // A column ignores the box height: each component gets the full width and its
                // natural height, so the column can run past the bottom.
                component.setBounds(width, component.getNaturalSize().getHeight());
                component.setLocation(0, top);
                // top moves on by the height actually set, plus one gap.
                top += component.getBoundsHeight() + gap;
            }
        }
    }

    @Override
    protected Size getNaturalSize()
    {
        long width = 0;
        long height = 0;
        for (final Component component : components)
        {
            final Size size = component.getNaturalSize();
            width = row ? width + size.getWidth() : Math.max(width, size.getWidth());
            height = row ? Math.max(height, size.getHeight()) : height + size.getHeight();
        }
        // An empty box has no gaps, so its natural size is 0 by 0.
        final long gaps = components.isEmpty() ? 0 : (long) gap * (components.size() - 1);
        return row ? new Size(width + gaps, height) : new Size(width, height + gaps);
    }

    private final int gap;
    private final boolean row;
    private float weight = 0.5F;
    private final List<Component> components = new ArrayList<>();
}
