package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the voice parameter nodes ({@link VoiceParameter}); the first commit gives it no id of its own.
 */
public class VoiceParameterDescriptor extends ArchiveRefDescriptor
{
    /**
     * The one shared descriptor, with id 0.
     */
    public static final VoiceParameterDescriptor INSTANCE = new VoiceParameterDescriptor("voice_parameter", 0);

    /**
     * Protected so that subclasses can give their own name and id.
     */
    protected VoiceParameterDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each property method returns the key for its own name string.
     */
    public DescriptorKey voiceCountProperty()
    {
        return key("voice_count");
    }

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey positionProperty()
    {
        return key("position");
    }

    public DescriptorKey samplesProperty()
    {
        return key("samples");
    }

    public DescriptorKey labelProperty()
    {
        return key("label");
    }

    /**
     * Every node this descriptor creates is a new VoiceParameter.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new VoiceParameter();
    }
}
