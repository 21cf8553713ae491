package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the MIDI parameters ({@link ParameterView3}): the keys of their pitch bend mode,
 * MIDI channel, raw value, enabled and muted flags.
 */
public class ParamDomain extends DomainRef2 implements ContextRef3, ContextRef2, DomainRef, DomainView
{
    /**
     * The one shared descriptor, registered under id 0; the protected constructor lets a subclass
     * reuse it with its own name and id.
     */
    public static final ParamDomain INSTANCE = new ParamDomain("midi_parameter", 0);

    protected ParamDomain(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return ParameterView3.class;
    }

    /**
     * Makes a new ParamNodeView3 on each call; it must stay of the class getInstanceClass reports.
     */
    @Override
    protected AbstractNode createInstance()
    {
        return new ParameterView3();
    }

    public DescriptorKey getPitchBendField()
    {
        return key("pitch_bend");
    }

    public DescriptorKey getMidiChannelField()
    {
        return key("midi_channel");
    }

    public DescriptorKey getRawIntField()
    {
        return key("raw_int");
    }

    public DescriptorKey getEnabledField()
    {
        return key("enabled");
    }

    public DescriptorKey getMutedField()
    {
        return key("muted");
    }
}
