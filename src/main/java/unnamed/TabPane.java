package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * Tabs with icons of which one is shown at a time, shown again when a tab is added or selected; the
 * selected index is a property that others can follow or bind.
 */
public class TabPane extends TabGroup
{
    public static TabPane create()
    {
        final TabPane pane = new TabPane();
        pane.initComponent();
        pane.setMode(1);
        return pane;
    }

    protected TabPane()
    {
        selectedIndex.addListener(event ->
        {
            // The value must be a Number; anything else set on the property fails the cast here.
            setIndex(((Number) selectedIndex.getValue()).intValue());
            // Every index change rebuilds, whether it came from select, from setSelectedIndex or
            // from a binding.
            build();
        });
    }

    /** Adds the tab and shows the selected one. */
    @Override
    public TabItem addTab(final String title, final Component content)
    {
        final TabItem tab = super.addTab(title, content);
        // The rebuild shows the new tab in the row at once.
        build();
        return tab;
    }

    /** The index of the selected tab, an Integer. */
    public Property selectedIndexProperty()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(final int index)
    {
        selectedIndex.setValue(index);
    }

    /** Selects the tab through the selected index, which others follow. */
    @Override
    protected void select(final int index)
    {
        // Going through the property lets bound properties and listeners see the change before the
        // pane is rebuilt.
        setSelectedIndex(index);
    }

    public int getTabSpacing()
    {
        return tabSpacing;
    }

    public void setTabSpacing(final int tabSpacing)
    {
        this.tabSpacing = tabSpacing;
    }

    public boolean isAnimated()
    {
        return animated;
    }

    public void setAnimated(final boolean animated)
    {
        this.animated = animated;
    }

    public TabStyle getStyle()
    {
        return style;
    }

    /** The style, which is also the theme the tabs are drawn with where it is one. */
    public void setStyle(final TabStyle style)
    {
        this.style = style;
        // A style that is not a TabTheme, null among them, leaves the earlier theme in place.
        if (style instanceof TabTheme)
        {
            setTheme((TabTheme) style);
        }
    }

    private final Property selectedIndex = new ValueProperty(this, 0);
    private int tabSpacing;
    private boolean animated = true;
    private TabStyle style;
}
