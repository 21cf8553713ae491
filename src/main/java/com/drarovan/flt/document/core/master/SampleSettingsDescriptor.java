package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of sample settings: the fields that the settings record their changes and notify
 * their listeners under; creates the settings.
 */
public class SampleSettingsDescriptor extends ParameterType
{
    /**
     * The shared descriptor of sample settings; the constructor is protected.
     */
    public static final SampleSettingsDescriptor INSTANCE = new SampleSettingsDescriptor("sample_settings", 0);

    protected SampleSettingsDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each field's key is built from a fixed name, so renaming one changes the key its changes are
     * recorded and notified under.
     */
    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey sampleFormatField()
    {
        return key("sample_format");
    }

    public DescriptorKey normalizeField()
    {
        return key("normalize");
    }

    public DescriptorKey offsetField()
    {
        return key("offset");
    }

    public DescriptorKey bitDepthField()
    {
        return key("bit_depth");
    }

    public DescriptorKey resampleQualityField()
    {
        return key("resample_quality");
    }

    public DescriptorKey interpolationModeField()
    {
        return key("interpolation_mode");
    }

    public DescriptorKey warpModeField()
    {
        return key("warp_mode");
    }

    public DescriptorKey reverseField()
    {
        return key("reverse");
    }

    public DescriptorKey loopField()
    {
        return key("loop");
    }

    public DescriptorKey pingPongField()
    {
        return key("ping_pong");
    }

    public DescriptorKey oneShotField()
    {
        return key("one_shot");
    }

    public DescriptorKey lockPitchField()
    {
        return key("lock_pitch");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a plain SampleSettings.
        return new SampleSettings();
    }
}
