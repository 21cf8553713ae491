package unnamed;

/**
 * The kinds of signal a device takes in and gives out.
 */
public enum DeviceIoMode
{
    /**
     * The only mode: audio in, audio out.
     */
    AUDIO_TO_AUDIO
}
