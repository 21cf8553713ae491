package unnamed;

/**
 * A slot that may hold an object, such as a launcher slot holding a clip.
 */
public interface ObjectSlot
{
    /** The object in the slot, or null when the slot is empty. */
    ColoredObject getContent();
}
