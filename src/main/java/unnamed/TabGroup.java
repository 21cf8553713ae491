package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of which one is selected at a time; build() gives the header over the selected tab's content.
 */
public class TabGroup extends ParameterSnapshot6
{
    public static TabGroup create()
    {
        final TabGroup group = new TabGroup();
        group.initComponent();
        group.setMode(1);
        return group;
    }

    public TabItem addTab(final String title, final Component content)
    {
        final TabItem tab = new TabItem(title, content);
        tabs.add(tab);
        return tab;
    }

    public List<TabItem> getTabs()
    {
        return tabs;
    }

    public int getIndex()
    {
        return index;
    }

    /** Selects the tab at the index. */
    public void setIndex(final int index)
    {
        // Only negative indices are rejected; an index past the last tab passes here, and build
        // then shows no content.
        assert Preconditions.check(index >= 0);
        this.index = index;
    }

    /** Selects the tab whose item in the row of tabs lies under the point, in the group's coordinates. */
    public void selectAt(final double x, final double y)
    {
        // This assumes build has run: the first child is the row of labels, and with no children
        // this throws.
        final Component row = getChildComponents().get(0);
        for (int i = 0; i < tabs.size(); i++)
        {
            final Component item = tabs.get(i).getHeaderItem();
            // The point is moved first into the row's coordinates, then into the item's own.
            if (item.getRect().contains(x - row.getLocationX() - item.getLocationX(), y - row.getLocationY() - item.getLocationY()))
            {
                // There is no break, so when items overlap the last one that matches is selected.
                select(i);
            }
        }
    }

    /** Selects the tab at the index and shows its content. */
    protected void select(final int index)
    {
        setIndex(index);
        // build replaces all children, so the content of the new tab is shown at once.
        build();
    }

    public void setTheme(final TabTheme theme)
    {
        this.theme = theme;
    }

    public TabTheme getTheme()
    {
        return theme;
    }

    public void setHeader(final TabHeader header)
    {
        this.header = header;
    }

    public void setClosable(final boolean closable)
    {
        this.closable = closable;
    }

    public boolean isClosable()
    {
        return closable;
    }

    /** Fills the group: a row of the tabs' labels or icons over the selected tab's content. */
    public Component build()
    {
        // Children are rebuilt from scratch on every call, so earlier content never stays.
        removeAll();
        final LinearBox labels = LinearBox.horizontal();
        for (final TabItem tab : tabs)
        {
            labels.add(tab.getHeaderItem());
        }
        add(labels);
        // An index past the last tab shows only the row of labels, with no content.
        if (index < tabs.size())
        {
            add(tabs.get(index).getContent());
        }
        return this;
    }

    public TabHeader getHeader()
    {
        return header;
    }

    private final List<TabItem> tabs = new ArrayList<>();
    private int index;
    private TabTheme theme;
    private TabHeader header;
    private boolean closable = true;
}
