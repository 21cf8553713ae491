package unnamed;

import com.drarovan.graphics.PaintSurface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the plot views of an owner and the plot content of each surface they paint on. Once
 * invalidated, the content is rebuilt at the widest size the views report, on the next lookup.
 */
public class PlotHandler
{
    private final List<PlotListener> listeners = new ArrayList<>();
    private final Map<PaintSurface, PlotItem> items = new HashMap<>();
    /**
     * Starts stale, so the first lookup sizes the content.
     */
    private boolean stale = true;

    public void register(final PlotListener listener)
    {
        // Duplicates fail the assertion. A new view may be wider, so the content is marked stale.
        assert Preconditions.check(listener != null && !listeners.contains(listener));
        listeners.add(listener);
        stale = true;
    }

    public void unregister(final PlotListener listener)
    {
        listeners.remove(listener);
    }

    public boolean isRegistered(final PlotListener listener)
    {
        return listeners.contains(listener);
    }

    /**
     * The content for the surface, made on first use; stale content is resized to the views' widths.
     */
    public PlotItem lookup(final PaintSurface surface)
    {
        // A surface first seen while the content is fresh keeps size 0. PlotPainter reads size 0
        // as the full view width.
        final PlotItem item = items.computeIfAbsent(surface, s -> new PlotItem(0));
        if (stale)
        {
            int size = 0;
            // The list is copied so that a listener which registers or unregisters during the loop
            // does not break the iteration.
            for (final PlotListener listener : new ArrayList<>(listeners))
            {
                // The widest view sizes every surface. Views at 300 and 480 make every item 480.
                // With no views the size is 0.
                size = Math.max(size, listener.getLastSize());
            }
            for (final PlotItem each : items.values())
            {
                each.setSize(size);
            }
            stale = false;
        }
        return item;
    }

    /**
     * Marks the content stale and asks every registered view to repaint.
     */
    public void invalidate()
    {
        stale = true;
        for (final PlotListener listener : new ArrayList<>(listeners))
        {
            listener.markDirty();
        }
    }

    public boolean isStale()
    {
        return stale;
    }
}
