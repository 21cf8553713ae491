package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType9;

/**
 * Descriptor of master parameters: the keys their properties are recorded and notified under.
 */
public class MasterParameterDescriptor extends ParameterType9
{
    /**
     * The single shared descriptor of all master parameters.
     */
    public static final MasterParameterDescriptor INSTANCE = new MasterParameterDescriptor();

    private MasterParameterDescriptor()
    {
        super("master_parameters", 0);
    }

    /**
     * Key names are the property names in snake case, for example gain_db for the gain in decibels
     * and send_level for the send level.
     */
    public DescriptorKey indexProperty()
    {
        return key("index");
    }

    public DescriptorKey panProperty()
    {
        return key("pan");
    }

    public DescriptorKey gainDbProperty()
    {
        return key("gain_db");
    }

    public DescriptorKey midiValueProperty()
    {
        return key("midi_value");
    }

    public DescriptorKey channelProperty()
    {
        return key("channel");
    }

    public DescriptorKey sendLevelProperty()
    {
        return key("send_level");
    }

    public DescriptorKey priorityProperty()
    {
        return key("priority");
    }

    public DescriptorKey rateProperty()
    {
        return key("rate");
    }

    public DescriptorKey tempoProperty()
    {
        return key("tempo");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a fresh MasterParameters.
        return new MasterParameters();
    }
}
