package unnamed;

/**
 * A view registered with a {@link PlotHandler}: told to repaint when the handler's content goes
 * stale, and asked for the width it last painted at.
 */
public interface PlotListener
{
    void markDirty();

    /**
     * Read after invalidation. The widest size across all views sizes every surface.
     */
    int getLastSize();
}
