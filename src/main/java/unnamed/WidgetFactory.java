package unnamed;

/**
 * Creates the widget that shows a value (a descriptor, a label text).
 */
public interface WidgetFactory
{
    /**
     * The value may be a descriptor or a label text, so it is taken as Object.
     */
    Component createWidget(Object value);
}
