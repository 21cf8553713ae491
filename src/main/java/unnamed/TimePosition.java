package unnamed;

/**
 * A position that the edit cursor can stand at: on an item, on a span of a track, on a grid cell
 * or on a note. Its type names the kind of position in messages.
 */
public interface TimePosition
{
    /** The kind of position, as its class. */
    default Class<?> getType()
    {
        return getClass();
    }

    default Class<?> getKind()
    {
        // Both give the runtime class unless an implementation overrides one.
        return getType();
    }
}
