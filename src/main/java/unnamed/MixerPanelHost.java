package unnamed;

/**
 * A panel of the mixer whose content scrolls.
 */
public interface MixerPanelHost
{
    /** Scrolls the content by the number of steps, forward when positive. */
    void scrollBy(int steps);
}
