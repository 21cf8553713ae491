package unnamed;

/**
 * What the pointer drags: something that may be dropped or not.
 */
public interface DragObject
{
    /**
     * True when the dragged thing may be dropped.
     */
    boolean isDroppable();
}
