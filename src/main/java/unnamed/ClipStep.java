package unnamed;

import com.drarovan.base.geom.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A grid of the components that its provider builds, one for each item of its source, filled row
 * by row into the given number of columns.
 */
public class ClipStep extends Component
{
    public static ClipStep create()
    {
        final ClipStep step = new ClipStep();
        // initComponent runs only after the constructor has finished, so create is how a ready
        // step is obtained.
        step.initComponent();
        return step;
    }

    protected ClipStep()
    {
    }

    public int getColumns()
    {
        return columns;
    }

    public void setColumns(final int columns)
    {
        // At least one column: setBounds divides by it and getNaturalSize takes remainders by it.
        assert Preconditions.check(columns > 0);
        this.columns = columns;
        requestLayout();
    }

    /** Sets what builds the component of an item; the items present are built again. */
    public void setProvider(final Function<Object, Component> provider)
    {
        assert Preconditions.check(provider != null);
        this.provider = provider;
        rebuild();
    }

    /** Sets the items to show, built by the provider. */
    public void setSource(final List<?> source)
    {
        assert Preconditions.check(source != null);
        // A copy, so later changes to the caller's list show only once the source is set again.
        this.source = new ArrayList<>(source);
        rebuild();
    }

    @Override
    public List<Component> getChildComponents()
    {
        return Collections.unmodifiableList(cells);
    }

    private void rebuild()
    {
        // Old cells are disowned before new ones are built, so no cell stays owned after it leaves
        // the grid.
        for (final Component cell : cells)
        {
            disown(cell);
        }
        cells.clear();
        // With no provider yet the grid stays empty; setting one builds the items.
        if (provider != null)
        {
            for (final Object item : source)
            {
                final Component cell = provider.apply(item);
                // Items the provider builds nothing for are left out, so there can be fewer cells
                // than items.
                if (cell != null)
                {
                    cells.add(cell);
                    adopt(cell);
                }
            }
        }
        requestLayout();
    }

    /** Gives each cell an equal share of the width and its own natural height within its row. */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // Integer division: a width of 100 over 3 columns gives cells of 33, leaving 1 unused.
        final long cellWidth = width / columns;
        for (final Component cell : cells)
        {
            cell.setBounds(cellWidth, cell.getNaturalSize().getHeight());
        }
    }

    @Override
    protected Size getNaturalSize()
    {
        long width = 0;
        long height = 0;
        long rowHeight = 0;
        for (int i = 0; i < cells.size(); i++)
        {
            final Size size = cells.get(i).getNaturalSize();
            // Widest cell times the cells in a full row, or fewer when there are fewer cells:
            // cells 40 wide, 3 columns and 2 cells give 80.
            width = Math.max(width, size.getWidth() * Math.min(columns, cells.size()));
            rowHeight = Math.max(rowHeight, size.getHeight());
            // A row closes after every columns-th cell or at the last one, adding its tallest
            // cell: 2 columns with heights 10, 20, 15 give 20 + 15 = 35.
            if ((i + 1) % columns == 0 || i == cells.size() - 1)
            {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        return new Size(width, height);
    }

    private int columns = 1;
    private Function<Object, Component> provider;
    private List<Object> source = new ArrayList<>();
    private final List<Component> cells = new ArrayList<>();
}
