package unnamed;

/**
 * The kind of pointer event a widget area receives.
 */
public enum EventKind
{
    /**
     * Each pointer event a widget area receives is exactly one of these kinds.
     */
    CLICK,
    DOUBLE_CLICK,
    DRAG
}
