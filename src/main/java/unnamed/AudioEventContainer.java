package unnamed;

/**
 * The events of an audio clip; they always take fades.
 */
public class AudioEventContainer extends EventContainer
{
    /**
     * Adds no state of its own beyond EventContainer.
     */
    public AudioEventContainer()
    {
    }
}
