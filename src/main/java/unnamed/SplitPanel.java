/*
 * Splits the panel's room along its orientation between a first and a second part: the second
 * takes a size from getSecondSize and sits at the far end, and the first fills the rest from the
 * origin. The split value, the splitter mode, the fallback proportion and the minimum second size
 * together decide that size. setFirst and setSecond register the parts as panel children, and
 * changing the split value or the hidden flag asks for a new layout, which calls setBounds again.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A panel split in two parts with a divider; the split value sets the second part's size or
 * proportion, as the splitter mode says.
 */
public class SplitPanel extends LayoutPanel
{
    public static SplitPanel create(final Orientation orientation)
    {
        final SplitPanel panel = new SplitPanel(orientation);
        panel.initComponent();
        return panel;
    }

    /** A split panel holding the two components. */
    public static SplitPanel createWith(final Orientation orientation, final Component first, final Component second)
    {
        final SplitPanel panel = create(orientation);
        panel.setFirst(first);
        panel.setSecond((PortBase) second);
        return panel;
    }

    protected SplitPanel(final Orientation orientation)
    {
        assert Preconditions.check(orientation != null);
        this.orientation = orientation;
        // The parts' sizes are derived from these two properties only during layout, so a change
        // has to request a layout before it shows.
        splitValue.addListener(event -> requestLayout());
        secondHidden.addListener(event -> requestLayout());
    }

    public Orientation getOrientation()
    {
        return orientation;
    }

    public Component getFirst()
    {
        return first;
    }

    public void setFirst(final Component first)
    {
        // The old part is removed before the new one is added, so the panel's child list only ever
        // holds the current parts.
        if (this.first != null)
        {
            removePanelChild(this.first);
        }
        this.first = first;
        if (first != null)
        {
            addPanelChild(first);
        }
    }

    public Component getSecond()
    {
        return second;
    }

    /** The second part: a component that can be placed in the panel. */
    public void setSecond(final PortBase second)
    {
        // setSecond takes a PortBase but stores and lays out a Component, so the argument must
        // also be a Component.
        assert Preconditions.check(second == null || second instanceof Component);
        if (this.second != null)
        {
            removePanelChild(this.second);
        }
        this.second = (Component) second;
        if (second != null)
        {
            addPanelChild(this.second);
        }
    }

    public boolean isResizable()
    {
        return resizable;
    }

    public void setResizable(final boolean resizable)
    {
        this.resizable = resizable;
    }

    public boolean isCollapsible()
    {
        return collapsible;
    }

    public void setCollapsible(final boolean collapsible)
    {
        this.collapsible = collapsible;
    }

    public int getResizePolicy()
    {
        return resizePolicy;
    }

    /** Which part takes the room gained or lost when the panel is resized. */
    public void setResizePolicy(final int resizePolicy)
    {
        this.resizePolicy = resizePolicy;
        requestLayout();
    }

    public SplitterMode getSplitterMode()
    {
        return splitterMode;
    }

    public void setSplitterMode(final SplitterMode splitterMode)
    {
        assert Preconditions.check(splitterMode != null);
        this.splitterMode = splitterMode;
        requestLayout();
    }

    public int getMinimumSecondSize()
    {
        return minimumSecondSize;
    }

    public void setMinimumSecondSize(final int minimumSecondSize)
    {
        assert Preconditions.check(minimumSecondSize >= 0);
        this.minimumSecondSize = minimumSecondSize;
        requestLayout();
    }

    public double getProportion()
    {
        return proportion;
    }

    /** The second part's proportion while the split value is unset. */
    public void setProportion(final double proportion)
    {
        assert Preconditions.check(proportion >= 0 && proportion <= 1);
        this.proportion = proportion;
        requestLayout();
    }

    /** The second part's size or proportion: a Number, or null for the panel's own. */
    public Property splitValueProperty()
    {
        return splitValue;
    }

    /** Whether the divider is shown: a Boolean. */
    public Property dividerVisibleProperty()
    {
        return dividerVisible;
    }

    /** Whether the second part is hidden, giving the first all the room: a Boolean. */
    public Property secondHiddenProperty()
    {
        return secondHidden;
    }

    /** The size the second part takes of the given room. */
    public long getSecondSize(final long room)
    {
        // A hidden or absent second part takes no room, which gives the first part all of it.
        if (second == null || Boolean.TRUE.equals(secondHidden.getValue()))
        {
            return 0L;
        }
        final Object value = splitValue.getValue();
        final long size;
        if (splitterMode == SplitterMode.SPLITTER_SETS_SECOND_PROPORTION)
        {
            // In proportion mode a Number split value is a fraction of the room; for example, with
            // no split value, a proportion of 0.5 and a room of 800, the size is round(800 * 0.5)
            // = 400.
            final double share = value instanceof Number ? ((Number) value).doubleValue() : proportion;
            size = Math.round(room * share);
        }
        else
        {
            // In size mode the split value is a length; without one, the second part keeps its
            // current extent along the orientation.
            size = value instanceof Number ? ((Number) value).longValue()
                : orientation.isVertical() ? second.getBoundsHeight() : second.getBoundsWidth();
        }
        // The minimum is applied before the room limit, so the room wins: with a room of 300 and a
        // minimum of 500 the size is 300, and a split value of 1000 in a room of 800 gives 800.
        return Math.min(room, Math.max(minimumSecondSize, size));
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        final long room = orientation.isVertical() ? height : width;
        // The second size is taken before super.setBounds, because in size mode it may read the
        // second part's current bounds, which the parent's column layout is about to overwrite.
        final long secondSize = getSecondSize(room);
        // The parent stacks the shown children in a column; the bounds set below then replace that
        // column layout for both parts.
        super.setBounds(width, height);
        if (first != null)
        {
            if (orientation.isVertical())
            {
                first.setBounds(width, room - secondSize);
            }
            else
            {
                first.setBounds(room - secondSize, height);
            }
            first.setLocation(0, 0);
        }
        if (second != null)
        {
            if (orientation.isVertical())
            {
                second.setBounds(width, secondSize);
                // The second part is aligned to the far end, so in a vertical panel 800 high with
                // a second size of 200, it sits at 600 and the first part takes 0 to 600.
                second.setLocation(0, room - secondSize);
            }
            else
            {
                second.setBounds(secondSize, height);
                second.setLocation(room - secondSize, 0);
            }
        }
    }

    private final Orientation orientation;
    /**
     * It starts as null, so until a Number is set the mode's fallback is used: the proportion in
     * proportion mode, the part's current extent in size mode.
     */
    private final ValueProperty splitValue = new ValueProperty(this, null);
    private final ValueProperty dividerVisible = new ValueProperty(this, Boolean.TRUE);
    private final ValueProperty secondHidden = new ValueProperty(this, Boolean.FALSE);
    private Component first;
    private Component second;
    private boolean resizable = true;
    private boolean collapsible;
    private int resizePolicy;
    private SplitterMode splitterMode = SplitterMode.SPLITTER_SETS_SECOND_SIZE;
    private int minimumSecondSize;
    private double proportion = 0.5;
}
