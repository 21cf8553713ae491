package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layout of cells, ports and channels, aligned and padded within its bounds; it owns the
 * components added to it.
 */
public class LayoutBuilder extends AlignedComponent
{
    /**
     * initComponent runs here, after construction; the constructor alone does not call it.
     */
    public static LayoutBuilder create()
    {
        final LayoutBuilder layout = new LayoutBuilder();
        layout.initComponent();
        return layout;
    }

    protected LayoutBuilder()
    {
    }

    /** Adds a cell after the others. */
    public void add(final Component cell)
    {
        // A null cell or the layout itself is refused, but only when assertions are enabled.
        assert Preconditions.check(cell != null && cell != this);
        cells.add(cell);
        adopt(cell);
        requestLayout();
    }

    /** Adds an item to the layout's ports; a port that is a component is also laid out as a cell. */
    public void addPort(final PortBase port)
    {
        assert Preconditions.check(port != null);
        ports.add(port);
        if (port instanceof Component)
        {
            // A port that is a component is also adopted and laid out as a cell; other ports are
            // only listed.
            add((Component) port);
        }
    }

    /** Adds a channel after the cells. */
    public void addChannel(final ChannelView channel)
    {
        // A channel is a plain cell; its stretch flag matters only in setBounds.
        add(channel);
    }

    public List<Component> getCells()
    {
        // Read-only views of the live lists; later adds show through them.
        return Collections.unmodifiableList(cells);
    }

    public List<PortBase> getPorts()
    {
        return Collections.unmodifiableList(ports);
    }

    public Padding getLayoutPadding()
    {
        return getContentPadding();
    }

    /** The cells, which the layout lays out and paints. */
    @Override
    public List<Component> getChildComponents()
    {
        return getCells();
    }

    /**
     * Lays the cells out side by side in the bounds less the padding, as a row of components is laid out: each cell gets its
     * own size, and a channel that stretches takes the width left, with the expanding cells, by their weights.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        final Padding padding = getContentPadding();
        // Padding larger than the bounds clamps to zero; for example, width 10 with left and right
        // padding 6 gives 0, not -2.
        final long innerWidth = Math.max(0, width - padding.getLeft() - padding.getRight());
        final long innerHeight = Math.max(0, height - padding.getTop() - padding.getBottom());
        // Cells are placed inside the padded area starting from 0, then shifted by the padding
        // below.
        layOutLine(cells, true, innerWidth, innerHeight, 0,
            cell -> cell instanceof ChannelView && ((ChannelView) cell).isStretch() || cell.isExpanding());
        for (final Component cell : cells)
        {
            // Cells that are not shown are not shifted.
            if (isShown(cell))
            {
                // Shifts by the left and top padding; for example, a cell at x 20 with left
                // padding 4 ends at 24.
                cell.setLocation(padding.getLeft() + cell.getLocationX(), padding.getTop() + cell.getLocationY());
            }
        }
    }

    private final List<Component> cells = new ArrayList<>();
    private final List<PortBase> ports = new ArrayList<>();
}
