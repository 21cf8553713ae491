package unnamed;

/**
 * Listener on a widget's painting and size.
 */
public interface WidgetListener
{
}
