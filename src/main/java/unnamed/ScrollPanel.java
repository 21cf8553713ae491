package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A panel that shows a part of its content and scrolls it horizontally and vertically as allowed.
 */
public class ScrollPanel extends LayoutPanel
{
    /** A scroll panel holding the content. */
    public static ScrollPanel wrap(final Component content)
    {
        assert Preconditions.check(content != null);
        final ScrollPanel panel = new ScrollPanel();
        // The panel is initialized before the content is attached to it.
        panel.initComponent();
        panel.content = content;
        // The content becomes a child of the panel, so it is laid out inside the panel.
        panel.addPanelChild(content);
        return panel;
    }

    protected ScrollPanel()
    {
        // Every change to the vertical offset triggers a new layout; there is no horizontal scroll
        // bar.
        verticalScrollBar.valueProperty().addListener(event -> requestLayout());
    }

    public Component getContent()
    {
        return content;
    }

    /** Shows the content in place of the one shown so far. */
    public void setContent(final Component content)
    {
        assert Preconditions.check(content != null);
        // The previous content is removed first, so the panel holds only one content child.
        if (this.content != null)
        {
            removePanelChild(this.content);
        }
        this.content = content;
        addPanelChild(content);
        requestLayout();
    }

    public boolean isHorizontalScrolling()
    {
        return horizontalScrolling;
    }

    public void setHorizontalScrolling(final boolean horizontalScrolling)
    {
        // Each call requests a layout even when the value is unchanged.
        this.horizontalScrolling = horizontalScrolling;
        requestLayout();
    }

    public boolean isVerticalScrolling()
    {
        return verticalScrolling;
    }

    public void setVerticalScrolling(final boolean verticalScrolling)
    {
        this.verticalScrolling = verticalScrolling;
        requestLayout();
    }

    public boolean isBorderVisible()
    {
        return borderVisible;
    }

    public void setBorderVisible(final boolean borderVisible)
    {
        this.borderVisible = borderVisible;
        // The border only affects painting, so marking the panel dirty is enough and no layout is
        // needed.
        markDirty();
    }

    public boolean isFitContent()
    {
        return fitContent;
    }

    /** Whether the content is fitted to the panel instead of taking the height it asks for. */
    public void setFitContent(final boolean fitContent)
    {
        this.fitContent = fitContent;
        requestLayout();
    }

    public ScrollBar getVerticalScrollBar()
    {
        return verticalScrollBar;
    }

    /**
     * Gives the content the panel's size in each direction that does not scroll (and in both when
     * fitted), and in a direction that scrolls the size it asks for (see getAskedSize), at least the
     * panel's.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        // Without content, the panel only sizes itself.
        if (content == null)
        {
            super.setBounds(width, height);
            return;
        }
        // Asked sizes are read before the panel resizes itself.
        final long contentWidth = content.getAskedSize(true);
        final long contentHeight = content.getAskedSize(false);
        super.setBounds(width, height);
        // For example, a 300x200 panel whose content asks for 500x150, scrolling both ways and not
        // fitted, gives the content 500x200.
        final long newWidth = horizontalScrolling && !fitContent ? Math.max(contentWidth, width) : width;
        final long newHeight = verticalScrolling && !fitContent ? Math.max(contentHeight, height) : height;
        content.setBounds(newWidth, newHeight);
    }

    /** The scroll offset of the content in one direction, in pixels. */
    public static class ScrollBar
    {
        /** The offset: a Number, 0 at the start. */
        public Property valueProperty()
        {
            return value;
        }

        /**
         * The offset starts at 0.0, the start of the content.
         */
        private final ValueProperty value = new ValueProperty(this, 0.0);
    }

    private Component content;
    private boolean horizontalScrolling = true;
    private boolean verticalScrolling = true;
    private boolean borderVisible = true;
    private boolean fitContent;
    private final ScrollBar verticalScrollBar = new ScrollBar();
}
