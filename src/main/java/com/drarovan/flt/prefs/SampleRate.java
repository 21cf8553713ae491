package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Choice;

import unnamed.ChoiceEntry;

/**
 * Sample rates offered for export; CURRENT keeps the rate the project plays at.
 */
public enum SampleRate implements Choice
{
    /**
     * CURRENT carries 0 hertz, which getLabel shows as "Current" instead of a number.
     */
    CURRENT(0),
    RATE_44100(44100),
    RATE_48000(48000),
    RATE_88200(88200),
    RATE_96000(96000),
    RATE_192000(192000);

    private final int hertz;

    private SampleRate(int hertz)
    {
        this.hertz = hertz;
    }

    /**
     * The rate in hertz, 0 for CURRENT.
     */
    public int getHertz()
    {
        return hertz;
    }

    public String getLabel()
    {
        if (hertz == 0)
            return "Current";
        // Whole kilohertz print as an integer, others with decimals. For example, 48000 gives "48
        // kHz" and 44100 gives "44.1 kHz".
        return hertz % 1000 == 0 ? hertz / 1000 + " kHz" : hertz / 1000.0 + " kHz";
    }

    /**
     * Shows this rate's label in the entry.
     */
    public void applyTo(ChoiceEntry entry)
    {
        entry.setLabel(getLabel());
    }
}
