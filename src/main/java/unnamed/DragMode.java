package unnamed;

/**
 * The modifier mode a drag or click is made in.
 */
public enum DragMode
{
    /**
     * The only mode, so every drag and click is made in it.
     */
    DEFAULT
}
