package unnamed;

/**
 * The data offered by a drag and drop session.
 */
public class DragData {
}
