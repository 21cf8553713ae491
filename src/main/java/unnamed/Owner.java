package unnamed;

/**
 * The clip that holds a note, with the slot it plays from.
 */
public interface Owner
{
    int getSlot();
}
