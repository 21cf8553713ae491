package unnamed;

/**
 * Gives the timeline view that a widget shows.
 */
public interface TimelineViewProvider
{
    /**
     * The view the widget shows; its strips observe its settings.
     */
    TimelineView getTimelineView ();
}
