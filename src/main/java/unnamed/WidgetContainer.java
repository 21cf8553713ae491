package unnamed;

/**
 * The panel that holds timeline strips: it gives them their theme and repaints them on request.
 */
public interface WidgetContainer
{
    com.drarovan.flt.widget.core.timeline.TimelineTheme getTimelineTheme ();

    /**
     * The child is passed as a plain Object, so no type is checked here.
     */
    void requestRepaint (Object child);
}
