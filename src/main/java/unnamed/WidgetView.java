package unnamed;

/**
 * A view that a widget shows.
 */
public interface WidgetView
{
}
