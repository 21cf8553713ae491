package unnamed;

import com.drarovan.base.geom.LongRect;

/**
 * A drop target around a component: content dragged over it that its provider accepts shows a
 * drop marker drawn by its painter, and a drop gives the insertion point the provider makes.
 */
public class InsertionPointBasedPlaceholder extends LayoutPanel
{
    /** Draws the drop marker for the dragged item on the placeholder. */
    public interface DropMarkerPainter
    {
        void paint(InsertionPointBasedPlaceholder placeholder, Object item, Object context);
    }

    public static InsertionPointBasedPlaceholder create(final Component content, final InsertionPointProvider provider)
    {
        // These null checks run only with assertions enabled; the protected constructor checks
        // nothing.
        assert Preconditions.check(content != null && provider != null);
        final InsertionPointBasedPlaceholder placeholder = new InsertionPointBasedPlaceholder(provider);
        // Content is added only after initComponent has set up the panel.
        placeholder.initComponent();
        placeholder.addPanelChild(content);
        return placeholder;
    }

    protected InsertionPointBasedPlaceholder(final InsertionPointProvider provider)
    {
        this.provider = provider;
    }

    public InsertionPointProvider getProvider()
    {
        return provider;
    }

    public void setPainter(final DropMarkerPainter painter)
    {
        this.painter = painter;
    }

    /**
     * Content is dragged over the placeholder: the marker is shown when the provider accepts it.
     */
    public boolean dragOver(final AutomationPoint item, final DropContext context)
    {
        // Cleared first, so a refused item, or one the painter draws nothing for, leaves no stale
        // marker.
        clearDropMarker();
        if (!provider.accepts(item))
        {
            return false;
        }
        if (painter != null)
        {
            painter.paint(this, item, context);
        }
        return true;
    }

    /** The content is dropped: where it goes in, or null when the provider does not accept it. */
    public InsertionPoint drop(final AutomationPoint item, final DropContext context)
    {
        clearDropMarker();
        // Asks accepts again, so a drop without a preceding dragOver still gets null for refused
        // content.
        return provider.accepts(item) ? provider.createInsertionPoint(item, context) : null;
    }

    /** The drop marker shown now, or null. */
    public LongRect getDropMarker()
    {
        return dropMarker;
    }

    public Color getDropMarkerColor()
    {
        return dropMarkerColor;
    }

    public void setDropMarker(final LongRect bounds, final Color color)
    {
        this.dropMarker = bounds;
        this.dropMarkerColor = color;
        markDirty();
    }

    public void clearDropMarker()
    {
        // Marks dirty only when a marker was shown, so repeated clears cause no repaint.
        if (dropMarker != null)
        {
            setDropMarker(null, null);
        }
    }

    private final InsertionPointProvider provider;
    private DropMarkerPainter painter;
    private LongRect dropMarker;
    private Color dropMarkerColor;
}
