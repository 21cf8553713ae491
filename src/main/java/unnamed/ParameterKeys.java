package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of voice parameters ({@link Parameter45}) and delay parameters: creates the former and
 * gives the keys of their properties and the fields of the track and module they own.
 */
public class ParameterKeys extends DomainRef2
{
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final ParameterKeys INSTANCE = new ParameterKeys();

    private ParameterKeys()
    {
        // Registered under this name with id 0.
        super("parameter_keys", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a voice parameter.
        return new Parameter45();
    }

    public DescriptorKey voiceCountKey()
    {
        return key("voice_count");
    }

    public DescriptorKey unisonCountKey()
    {
        return key("unison_count");
    }

    public DescriptorKey enabledKey()
    {
        return key("enabled");
    }

    /**
     * The track and module are field descriptors rather than plain keys, held strongly so the
     * parameter owns them.
     */
    public FieldDescriptor trackKey()
    {
        return trackKey;
    }

    /**
     * Each plain key is asked for by name on every call; the descriptor keeps no field for it.
     */
    public DescriptorKey activeKey()
    {
        return key("active");
    }

    public DescriptorKey delayTypeKey()
    {
        return key("delay_type");
    }

    public DescriptorKey objectValueKey()
    {
        return key("object_value");
    }

    public DescriptorKey bypassedKey()
    {
        return key("bypassed");
    }

    public DescriptorKey velocityKey()
    {
        return key("velocity");
    }

    public DescriptorKey modeKey()
    {
        return key("mode");
    }

    public DescriptorKey priorityKey()
    {
        return key("priority");
    }

    public FieldDescriptor moduleKey()
    {
        return moduleKey;
    }

    /**
     * Made once with this descriptor as owner, so the accessor returns the same object on every
     * call.
     */
    private final FieldDescriptor trackKey = new FieldDescriptor(this, "track", ReferenceStrength.STRONG);

    private final FieldDescriptor moduleKey = new FieldDescriptor(this, "module", ReferenceStrength.STRONG);
}
