package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.NodeType;

/**
 * Descriptor of master settings: the keys of buffer size, voice count and name.
 */
public class MasterSettingsType extends NodeType
{
    /**
     * The single shared descriptor of master settings.
     */
    public static final MasterSettingsType INSTANCE = new MasterSettingsType();

    private MasterSettingsType()
    {
        super("master_settings", 0);
    }

    public DescriptorKey getBufferSizeField()
    {
        return key("buffer_size");
    }

    public DescriptorKey getVoiceCountField()
    {
        return key("voice_count");
    }

    public DescriptorKey getNameField()
    {
        return key("name");
    }

    /**
     * Nodes created here start with the sizes that the MasterSettings constructor sets.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new MasterSettings();
    }
}
