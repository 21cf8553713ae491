package unnamed;

/**
 * Slices a clip at its audio events.
 */
public class AudioEventSliceMode extends SliceMode
{
    /**
     * Adds no state of its own beyond SliceMode.
     */
    public AudioEventSliceMode()
    {
    }
}
