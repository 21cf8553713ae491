package unnamed;

/**
 * WAV audio files.
 */
public class WavFileType extends FileType
{
    /**
     * The one shared type; the private constructor allows no other.
     */
    public static final WavFileType INSTANCE = new WavFileType();

    private WavFileType()
    {
        super("wav");
    }
}
