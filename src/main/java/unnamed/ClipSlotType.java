package unnamed;

/**
 * A slot of the clip launcher.
 */
public interface ClipSlotType
{
    /** True for a slot that holds clips. */
    boolean isClipSlot();
}
