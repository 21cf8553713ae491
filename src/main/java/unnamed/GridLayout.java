package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A component that lays its children out in cells of columns and rows.
 */
public class GridLayout extends Component
{
    public static GridLayout create()
    {
        final GridLayout grid = new GridLayout();
        grid.initComponent();
        return grid;
    }

    protected GridLayout()
    {
    }

    /** Puts the component into the cell, in place of the one there. */
    public void add(final Component component, final int column, final int row)
    {
        // Indices must not be negative: the key packs the column into the low 32 bits, and a
        // negative column would spill into the row bits.
        assert Preconditions.check(component != null && column >= 0 && row >= 0);
        cells.put(key(column, row), component);
        // The counts only grow, so a later cell at a lower index leaves them unchanged.
        columns = Math.max(columns, column + 1);
        rows = Math.max(rows, row + 1);
        requestLayout();
    }

    /** The component in the cell, or null. */
    public Component getComponentAt(final int column, final int row)
    {
        return cells.get(key(column, row));
    }

    public int getColumnCount()
    {
        return columns;
    }

    public int getRowCount()
    {
        return rows;
    }

    /** The components in the cells. */
    @Override
    public java.util.List<Component> getChildComponents()
    {
        return new java.util.ArrayList<>(cells.values());
    }

    /** Shares the bounds evenly among the columns and rows: each cell's component takes its cell. */
    @Override
    public void setBounds(final long width, final long height)
    {
        // Cells get whole divisions: 100 wide over 3 columns gives each cell 33, leaving 1 unused.
        // With no cells the loop and its division never run.
        super.setBounds(width, height);
        for (final Component component : cells.values())
            component.layoutAll(width / columns, height / rows);
    }

    /** Paints the grid, then each cell's component at its cell. */
    @Override
    public void paintAll(final com.drarovan.graphics.Canvas canvas)
    {
        paint(canvas);
        for (final Map.Entry<Long, Component> cell : cells.entrySet())
        {
            canvas.save();
            // The low half of the key is the column, the high half the row.
            canvas.translate((int) (long) cell.getKey() * (getBoundsWidth() / columns),
                (cell.getKey() >>> 32) * (getBoundsHeight() / rows));
            cell.getValue().paintAll(canvas);
            canvas.restore();
        }
    }

    private static long key(final int column, final int row)
    {
        return ((long) row << 32) | column;
    }

    private final Map<Long, Component> cells = new HashMap<>();

    private int columns;

    private int rows;
}
