package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of a mixer channel's parameters ({@link Device4}): the keys of its active, enabled,
 * muted, soloed, write mode, read mode and recording properties.
 */
public class MixerChannel extends Context2
{
    /**
     * The shared descriptor of mixer channels.
     */
    public static final MixerChannel INSTANCE = new MixerChannel("mixer_channel", 0);

    protected MixerChannel(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must match the class createInstance makes; both are Device4.
        return Device4.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Each channel node this descriptor makes is a Device4, unless a subclass overrides this
        // method.
        return new Device4();
    }

    /**
     * Each of these keys is looked up by its name on every call.
     */
    public DescriptorKey getActiveField()
    {
        return key("active");
    }

    public DescriptorKey getEnabledField()
    {
        return key("enabled");
    }

    public DescriptorKey getMutedField()
    {
        return key("muted");
    }

    public DescriptorKey getSoloedField()
    {
        return key("soloed");
    }

    public DescriptorKey getWriteModeField()
    {
        return key("write_mode");
    }

    public DescriptorKey getReadModeField()
    {
        return key("read_mode");
    }

    public DescriptorKey getRecordingField()
    {
        return key("recording");
    }
}
