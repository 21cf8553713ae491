package unnamed;

/**
 * Master settings: buffer size, voice count and name.
 */
public interface MasterSettingsInterface
{
    /**
     * This interface sets no bounds on these values.
     */
    int getBufferSize();

    void setBufferSize(int bufferSize);

    int getVoiceCount();

    void setVoiceCount(int voiceCount);

    String getName();

    void setName(String name);
}
