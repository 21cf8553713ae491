package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The quantize settings that apply while held, a widget of the kind {@link MomentaryQuantizeSettingsWidget}.
 */
public class MomentaryQuantizeSettings extends AbstractItem
{
    public MomentaryQuantizeSettings()
    {
    }

    /**
     * Every instance gives the one MomentaryQuantizeSettingsWidget descriptor as its parameter
     * source.
     */
    @Override
    public MomentaryQuantizeSettingsWidget getParameterSource()
    {
        return MomentaryQuantizeSettingsWidget.INSTANCE;
    }
}
