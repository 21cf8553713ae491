package unnamed;

/**
 * The on/off state a toggle button shows and switches.
 */
public interface ToggleSource
{
    boolean isToggled();

    /**
     * Switches the state the toggle button shows.
     */
    void setToggled(boolean toggled);
}
