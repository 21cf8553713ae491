package unnamed;

/**
 * Base of the widget types.
 */
public interface WidgetBase {
}
