package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A panel that shows a component for each item of a list, in rows of a number of columns, and
 * makes them anew when the list changes.
 */
public class ListPanel extends LayoutPanel
{
    public static ListPanel create()
    {
        final ListPanel panel = new ListPanel();
        panel.initComponent();
        return panel;
    }

    protected ListPanel()
    {
    }

    public int getColumnCount()
    {
        return columnCount;
    }

    public void setColumnCount(final int columnCount)
    {
        assert Preconditions.check(columnCount > 0);
        this.columnCount = columnCount;
        requestLayout();
    }

    public TargetRef getRowStyle()
    {
        return rowStyle;
    }

    /** The colour the rows are drawn with. */
    public void setRowStyle(final TargetRef rowStyle)
    {
        this.rowStyle = rowStyle;
        markDirty();
    }

    /** Makes the component of an item. */
    public void setItemFactory(final Function<Object, Component> itemFactory)
    {
        this.itemFactory = itemFactory;
        rebuild();
    }

    /** The items shown; the panel follows their changes. */
    public void setItems(final ActiveItemList items)
    {
        if (this.items != null)
        {
            this.items.removeValueListener(itemsListener);
        }
        this.items = items;
        if (items != null)
        {
            items.addValueListener(itemsListener);
        }
        rebuild();
    }

    /** The components made for the items, in the items' order. */
    public List<Component> getItemComponents()
    {
        return new ArrayList<>(itemComponents);
    }

    private void rebuild()
    {
        for (final Component child : itemComponents)
        {
            removePanelChild(child);
        }
        itemComponents.clear();
        if (items == null || itemFactory == null)
        {
            return;
        }
        for (final Object item : items.getItems())
        {
            final Component child = itemFactory.apply(item);
            if (child != null)
            {
                itemComponents.add(child);
                addPanelChild(child);
            }
        }
    }

    /** Lays the components out in rows of the column count, sharing the width and height out. */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        if (itemComponents.isEmpty())
        {
            return;
        }
        final int rows = (itemComponents.size() + columnCount - 1) / columnCount;
        int index = 0;
        for (final Component child : itemComponents)
        {
            child.setBounds(width / columnCount, height / rows);
            child.setLocation(index % columnCount * (width / columnCount), index / columnCount * (height / rows));
            index++;
        }
    }

    private int columnCount = 1;
    private TargetRef rowStyle;
    private Function<Object, Component> itemFactory;
    private ActiveItemList items;
    private final List<Component> itemComponents = new ArrayList<>();
    private final ValueListener itemsListener = event -> rebuild();
}
