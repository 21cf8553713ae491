package unnamed;

/**
 * How a panel responds to the pointer and the keyboard.
 */
public interface Behavior
{
    /** Whether the panel takes pointer and key input. */
    boolean isInteractive();
}
