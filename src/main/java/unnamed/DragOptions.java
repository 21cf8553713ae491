package unnamed;

/**
 * Options of a drag started with {@code Display.startDrag}.
 */
public class DragOptions {
}
