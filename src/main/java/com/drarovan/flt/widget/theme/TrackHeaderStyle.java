package com.drarovan.flt.widget.theme;

/**
 * How track headers are drawn: the label settings of their names.
 */
public class TrackHeaderStyle
{
    public TrackHeaderStyle(final LabelStyle settings)
    {
        // Required. The header names take their font and colour from it.
        assert Preconditions.check(settings != null);
        this.settings = settings;
    }

    public LabelStyle getSettings()
    {
        return settings;
    }

    private final LabelStyle settings;
}
