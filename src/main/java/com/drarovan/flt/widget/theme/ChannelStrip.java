package com.drarovan.flt.widget.theme;

/**
 * The channel strip that {@link ChannelStripContext} creates and that copies of channel strips are.
 */
public class ChannelStrip extends AbstractChannelStrip
{
    /**
     * This argument-free constructor is the one ChannelStripContext.createInstance calls.
     */
    public ChannelStrip()
    {
    }
}
