package unnamed;

/**
 * A voice parameter as its users, descriptor and copies see it.
 */
public interface VoiceParameterModel
{
    /**
     * Each listened value has its own add and remove pair; a listener added is removed with the
     * matching call.
     */
    int getVoiceCount();

    void addVoiceCountListener(ValueListener listener);

    void removeVoiceCountListener(ValueListener listener);

    String getName();

    int getPosition();

    void addPositionListener(ValueListener listener);

    void removePositionListener(ValueListener listener);

    float[] getSamples();

    void addSamplesListener(ValueListener listener);

    void removeSamplesListener(ValueListener listener);

    /**
     * Receives a change as two ints and a float.
     */
    void onParameterChange(int i1, int i2, float f);

    void reset();

    void init();

    ArchiveRefDescriptor getArchiveRefDescriptor();

    ArchiveRef copyArchiveRef();

    ClipView getClip();

    DeviceView copyDeviceView();

    ConfigFactory getConfigFactory();

    BaseObject8 copyBaseObject();

    Controller getController();

    HandleRef copyHandleRef();
}
