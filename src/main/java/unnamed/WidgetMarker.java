package unnamed;

/**
 * Marker interface for widgets.
 */
public interface WidgetMarker extends WidgetBase
{
}
