package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Context3;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the channel strips: the fields of their members. A strip owns its ports, timing,
 * audio links, meter, modulator, automation and lane; it shares the colours, gain and routing,
 * which belong to the theme, and its level, whose key is that of the level of every parameter kind.
 */
public class ChannelStripContext extends Context3
{
    /**
     * The one descriptor of channel strips.
     */
    public static final ChannelStripContext INSTANCE = new ChannelStripContext("channel_strip", 0);

    protected ChannelStripContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the class that createInstance builds; both give ChannelStrip.
        return ChannelStrip.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ChannelStrip();
    }

    public ReferenceProperty inputProperty()
    {
        return field("input");
    }

    public ReferenceProperty outputProperty()
    {
        return field("output");
    }

    public ReferenceProperty controlProperty()
    {
        return field("control");
    }

    public ReferenceProperty timingProperty()
    {
        return field("timing");
    }

    public ReferenceProperty leftAudioProperty()
    {
        return field("left_audio");
    }

    public ReferenceProperty rightAudioProperty()
    {
        return field("right_audio");
    }

    public ReferenceProperty mixAudioProperty()
    {
        return field("mix_audio");
    }

    /**
     * Volume, pan, send routing and mute are the only fields passed SHARED; the others are asked
     * for without a strength.
     */
    public ReferenceProperty volumeProperty()
    {
        return field("volume", ReferenceStrength.SHARED);
    }

    public ReferenceProperty panProperty()
    {
        return field("pan", ReferenceStrength.SHARED);
    }

    public ReferenceProperty sendRoutingProperty()
    {
        return field("send_routing", ReferenceStrength.SHARED);
    }

    public ReferenceProperty muteProperty()
    {
        return field("mute", ReferenceStrength.SHARED);
    }

    public ReferenceProperty meterProperty()
    {
        return field("meter");
    }

    public ReferenceProperty modulatorProperty()
    {
        return field("modulator");
    }

    public ReferenceProperty automationProperty()
    {
        return field("automation");
    }

    public ReferenceProperty laneProperty()
    {
        return field("lane");
    }
}
