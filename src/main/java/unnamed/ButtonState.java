package unnamed;

/**
 * The state a button is drawn in.
 */
public enum ButtonState
{
    NORMAL, MOUSEOVER, PRESSED
}
